/*
 * Binds the views of a TypeMovieFragment layout to the fragment's fields and routes taps on the
 * two ad banner views to its onAdBannerClicked handler; unbind undoes all of it. The constructor
 * looks up each view under the given source view and fails with a descriptive error if an id is
 * missing or has the wrong type. The two clickable views are also kept in this object so unbind
 * can detach their listeners. Create one binding per inflated view tree, on the UI thread, and
 * call unbind once; a second call throws.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TypeMovieFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as released and makes a repeat unbind throw.
   */
  private TypeMovieFragment target;

  /**
   * Kept only so unbind can remove the click listener set here, because the fragment's own field
   * for this view is nulled first.
   */
  private View viewLlAdBannerLayout;
  private View viewIvAdBanner;

  @UiThread
  public TypeMovieFragment_ViewBinding(final TypeMovieFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description names both the
    // field and the method so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.ll_ad_banner_layout, "field 'mLlAdBannerLayout' and method 'onAdBannerClicked'");
    target.mLlAdBannerLayout = Utils.castView(view, R.id.ll_ad_banner_layout, "field 'mLlAdBannerLayout'", LinearLayout.class);
    viewLlAdBannerLayout = view;
    // The debouncing listener ignores further clicks until its re-enable has been posted to the
    // main thread, so a rapid double tap calls onAdBannerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdBannerClicked();
      }
    });
    // Both banner views go to the same handler, so a tap on the image and a tap on its surrounding
    // layout behave the same.
    view = Utils.findRequiredView(source, R.id.iv_ad_banner, "field 'mIvAdBanner' and method 'onAdBannerClicked'");
    target.mIvAdBanner = Utils.castView(view, R.id.iv_ad_banner, "field 'mIvAdBanner'", ImageView.class);
    viewIvAdBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdBannerClicked();
      }
    });
    // The remaining views have no click bindings, and findRequiredViewAsType does the lookup and
    // the type check in one call.
    target.typeListLayout = Utils.findRequiredViewAsType(source, R.id.type_list_layout, "field 'typeListLayout'", LinearLayout.class);
    target.scrollMoreTips = Utils.findRequiredViewAsType(source, R.id.scroll_more_tips, "field 'scrollMoreTips'", TextView.class);
    target.hsvTypeContent = Utils.findRequiredViewAsType(source, R.id.hsv_type_content, "field 'hsvTypeContent'", HorizontalScrollView.class);
    target.gvVideoType = Utils.findRequiredViewAsType(source, R.id.gv_video_type, "field 'gvVideoType'", GridView.class);
    target.hsvAreaContent = Utils.findRequiredViewAsType(source, R.id.hsv_area_content, "field 'hsvAreaContent'", HorizontalScrollView.class);
    target.gvVideoArea = Utils.findRequiredViewAsType(source, R.id.gv_video_area, "field 'gvVideoArea'", GridView.class);
    target.hsvDescContent = Utils.findRequiredViewAsType(source, R.id.hsv_desc_content, "field 'hsvDescContent'", HorizontalScrollView.class);
    target.gvVideoDesc = Utils.findRequiredViewAsType(source, R.id.gv_video_desc, "field 'gvVideoDesc'", GridView.class);
    target.hsvTimeContent = Utils.findRequiredViewAsType(source, R.id.hsv_time_content, "field 'hsvTimeContent'", HorizontalScrollView.class);
    target.gvVideoTime = Utils.findRequiredViewAsType(source, R.id.gv_video_time, "field 'gvVideoTime'", GridView.class);
    target.hsvLanguageContent = Utils.findRequiredViewAsType(source, R.id.hsv_language_content, "field 'hsvLanguageContent'", HorizontalScrollView.class);
    target.gvVideoLanguage = Utils.findRequiredViewAsType(source, R.id.gv_video_language, "field 'gvVideoLanguage'", GridView.class);
    target.llVideoTypeContent = Utils.findRequiredViewAsType(source, R.id.ll_video_type_content, "field 'llVideoTypeContent'", LinearLayout.class);
    target.srlVideoListContent = Utils.findRequiredViewAsType(source, R.id.srl_video_list_content, "field 'srlVideoListContent'", SmartRefreshLayout.class);
    target.rvShowVideoList = Utils.findRequiredViewAsType(source, R.id.rv_show_video_list, "field 'rvShowVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object lives on; any later use of them fails with a NullPointerException instead of touching
    // a detached layout.
    target.mLlAdBannerLayout = null;
    target.mIvAdBanner = null;
    target.typeListLayout = null;
    target.scrollMoreTips = null;
    target.hsvTypeContent = null;
    target.gvVideoType = null;
    target.hsvAreaContent = null;
    target.gvVideoArea = null;
    target.hsvDescContent = null;
    target.gvVideoDesc = null;
    target.hsvTimeContent = null;
    target.gvVideoTime = null;
    target.hsvLanguageContent = null;
    target.gvVideoLanguage = null;
    target.llVideoTypeContent = null;
    target.srlVideoListContent = null;
    target.rvShowVideoList = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped; otherwise the views would keep the fragment reachable.
    viewLlAdBannerLayout.setOnClickListener(null);
    viewLlAdBannerLayout = null;
    viewIvAdBanner.setOnClickListener(null);
    viewIvAdBanner = null;
  }
}
