/*
 * A bottom navigation bar with four tabs, in order home, film, tv and user, each made of an icon,
 * a label and a clickable container from one inflated layout. A tap on a container is mapped by
 * its id to a SELECT_ constant. If that differs from the stored state, setSelect greys out all
 * four tabs, marks the chosen icon selected and colors its label, and then the registered listener
 * gets the new position. Calling setSelect directly highlights a tab without notifying the
 * listener. The film and tv labels may be replaced at construction by strings read from shared
 * preferences.
 */
package cn.eltalin.amj.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.utils.JalenLog;
import cn.eltalin.amj.utils.SharedPreferencesUtil;

@SuppressWarnings("WeakerAccess")
public class MainButtomView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "MainButtomView";
    private View mRootView = null;
    @SuppressWarnings({"WeakerAccess", "unused"})
    ImageView menuHome;
    @SuppressWarnings({"WeakerAccess", "unused"})
    TextView txtHome;
    @SuppressWarnings({"WeakerAccess", "unused"})
    LinearLayout menuHomeLayout;

    @SuppressWarnings({"WeakerAccess", "unused"})
    ImageView menuFilm;
    @SuppressWarnings("unused")
    TextView txtFilm;
    @SuppressWarnings("unused")
    LinearLayout menuFilmLayout;

    @SuppressWarnings("unused")
    ImageView menuTv;
    @SuppressWarnings("unused")
    TextView txtTv;
    @SuppressWarnings("unused")
    LinearLayout menuTvLayout;

    @SuppressWarnings("unused")
    ImageView menuUser;
    @SuppressWarnings("unused")
    TextView txtUser;
    @SuppressWarnings("unused")
    LinearLayout menuUserLayout;

    /**
     * Positions of the tabs, in order home, film, tv, user. Both setSelectColor and the listener
     * use these values.
     */
    public final static int SELECT_MAIN = 0;
    public final static int SELECT_Film = 1;
    public final static int SELECT_Tv = 2;
    public final static int SELECT_USER = 3;
    /**
     * Holds -1 until the first selection, because -1 matches none of the SELECT_ constants.
     */
    private int selectState;            //  当前按钮步骤
    private MainBottomOnClickLister mMainBottomOnClickLister = null;

    /**
     * Unlike the other constructors, this one neither inflates the layout nor binds the child
     * views.
     */
    public MainButtomView(Context context) {
        super(context);
    }

    public MainButtomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate adds the layout as children and returns this view
        // itself, so the later lookups search this view's own children.
        mRootView = LayoutInflater.from(context).inflate(R.layout.bottom_menu, this, true);
        InitBindView(context, attrs);
    }

    public MainButtomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootView = LayoutInflater.from(context).inflate(R.layout.bottom_menu, this, true);
        InitBindView(context, attrs);
    }

    private void InitBindView(Context context, AttributeSet attrs) {
        // Starting at -1 makes the first setSelect with any position from 0 to 3 pass its equality
        // check.
        selectState = -1;
        menuHome = mRootView.findViewById(R.id.menu_home);
        txtHome = mRootView.findViewById(R.id.txt_home);
        menuHomeLayout = mRootView.findViewById(R.id.menu_home_layout);

        menuFilm = mRootView.findViewById(R.id.menu_film);
        txtFilm = mRootView.findViewById(R.id.txt_film);
        menuFilmLayout = mRootView.findViewById(R.id.menu_film_layout);

        menuTv = mRootView.findViewById(R.id.menu_tv);
        txtTv = mRootView.findViewById(R.id.txt_tv);
        menuTvLayout = mRootView.findViewById(R.id.menu_tv_layout);

        menuUser = mRootView.findViewById(R.id.menu_user);
        txtUser = mRootView.findViewById(R.id.txt_user);
        menuUserLayout = mRootView.findViewById(R.id.menu_user_layout);

        // An empty or missing stored name keeps the label text from the layout.
        String film_name = SharedPreferencesUtil.getString("menu_film_name");
        String tv_name = SharedPreferencesUtil.getString("menu_tv_name");
        if (!TextUtils.isEmpty(film_name))
            txtFilm.setText(film_name);
        JalenLog.e(TAG, "InitBindView: " + film_name);
        if (!TextUtils.isEmpty(tv_name))
            txtTv.setText(tv_name);

        // Clicks are taken on the whole container of each tab, not only on the icon, and onClick
        // tells the four containers apart by id.
        menuHomeLayout.setOnClickListener(this);
        menuFilmLayout.setOnClickListener(this);
        menuTvLayout.setOnClickListener(this);
        menuUserLayout.setOnClickListener(this);
    }

    /**
     * Does nothing when the position is already the current one. Otherwise it resets every tab and
     * then highlights one; for example, going from 0 to 2 greys home and marks the tv icon
     * selected with a colorPrimary label. A value outside 0 to 3 is still stored but leaves all
     * tabs grey.
     */
    public void setSelect(int _Pos) {
        if (_Pos == selectState) return;
        selectState = _Pos;
        setBase();
        setSelectColor(_Pos);
    }

    private void setBase() {
        menuHome.setSelected(false);
        txtHome.setTextColor(getResources().getColor(R.color.color666));

        menuFilm.setSelected(false);
        txtFilm.setTextColor(getResources().getColor(R.color.color666));

        menuTv.setSelected(false);
        txtTv.setTextColor(getResources().getColor(R.color.color666));

        menuUser.setSelected(false);
        txtUser.setTextColor(getResources().getColor(R.color.color666));
    }

    private void setSelectColor(int _Pos) {
        if (_Pos == SELECT_MAIN) {
            menuHome.setSelected(true);
            txtHome.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (_Pos == SELECT_Film) {
            menuFilm.setSelected(true);
            txtFilm.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (_Pos == SELECT_Tv) {
            menuTv.setSelected(true);
            txtTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (_Pos == SELECT_USER) {
            menuUser.setSelected(true);
            txtUser.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * The equality check comes before setSelect, so the listener fires only on a real change.
     * Tapping the tab that is already current does nothing.
     */
    private void setOnClickResult(int pos) {
        if (pos == selectState) return;
        setSelect(pos);
        if (mMainBottomOnClickLister != null)
            mMainBottomOnClickLister.selectState(pos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_home_layout:
                setOnClickResult(SELECT_MAIN);
                break;
            case R.id.menu_film_layout:
                setOnClickResult(SELECT_Film);
                break;
            case R.id.menu_tv_layout:
                setOnClickResult(SELECT_Tv);
                break;
            case R.id.menu_user_layout:
                setOnClickResult(SELECT_USER);

                break;
        }
    }

    /**
     * Returns -1 until a tab has been selected.
     */
    public int getSelectState() {
        return selectState;
    }

    public void setMainBottomOnClickLister(MainBottomOnClickLister _MainBottomOnClickLister) {
        this.mMainBottomOnClickLister = _MainBottomOnClickLister;
    }

    /**
     * Called with the new position, one of the SELECT_ constants, after the highlight has already
     * been updated.
     */
    public interface MainBottomOnClickLister {
        void selectState(int _Pos);
    }
}
