/*
 * Pager adapter that gives one tab per TypeIndexBean.DataBean in the list, titled with that
 * entry's name. Every page is a new ColumnMovieFragment with menu_type "0", whatever its position.
 * setList swaps the list and can flag a refresh, which the next getCount call applies.
 */
package cn.eltalin.amj.adapter.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.eltalin.amj.activity.main.ColumnMovieFragment;
import cn.eltalin.amj.bean.TypeIndexBean;

import java.util.List;

public class HomeAdapter extends FragmentStatePagerAdapter {
    private List<TypeIndexBean.DataBean> list;
    private FragmentManager fm;
    private Fragment fragment;

    private boolean updateData;

    public void setList(List<TypeIndexBean.DataBean> list, boolean updateData) {
        this.list = list;
        this.updateData = updateData;
    }

    public HomeAdapter(FragmentManager fm, List<TypeIndexBean.DataBean> list) {
        super(fm);
        this.list = list;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("menu_type", "0");
        fragment = new ColumnMovieFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The flag is cleared before notifyDataSetChanged, so a getCount call made while the pager
        // handles the change does not notify again.
        if (updateData) {
            updateData = false;
            this.notifyDataSetChanged();
        }
        // A null list yields zero pages.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }
}
