package cn.eltalin.amj.adapter.down;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the download screen, in the order of the list: in progress, then done.
 */
public class DownloadAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept as passed, not copied. Positions given to getItem must stay below its size.
     */
    private List<Fragment> fragments;

    public DownloadAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps fragments it has created and asks here only for positions it
        // has none for. Replacing a list entry later does not replace an existing page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
