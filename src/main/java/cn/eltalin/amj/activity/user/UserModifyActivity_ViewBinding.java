/*
 * Fills UserModifyActivity's view fields from ids under a root view. It routes clicks on fourteen
 * views, from back and user_exit to the info rows, the edit bar and the logo row, into the single
 * onViewClicked. The one-argument constructor uses the window's decor view as root. Each clickable
 * view is also kept in a private field so unbind can detach its listener. unbind nulls every field
 * the constructor set and throws if called a second time.
 */
package cn.eltalin.amj.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class UserModifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is what makes a repeated unbind throw.
   */
  private UserModifyActivity target;

  /**
   * Fourteen click targets, one per setOnClickListener call below. Each needs a matching clear in
   * unbind, or its listener keeps the activity reachable.
   */
  private View viewBack;
  private View viewUserExit;
  private View viewEditBack;
  private View viewEditSave;
  private View viewInfoNameLayout;
  private View viewInfoPassLayout;
  private View viewInfoSexLayout;
  private View viewInfoEmailLayout;
  private View viewInfoQqLayout;
  private View viewInfoPhoneLayout;
  private View viewInfoVersionLayout;
  private View viewInfoCacheLayout;
  private View viewInfoSave;
  /**
   * The logo row has a click handler but no field in the activity.
   */
  private View viewInfoLogoLayout;

  @UiThread
  public UserModifyActivity_ViewBinding(UserModifyActivity target) {
    // Binding with this constructor before setContentView finds no views, and the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserModifyActivity_ViewBinding(final UserModifyActivity target, View source) {
    this.target = target;

    View view;
    // Lookups stop at the first missing or mistyped view, leaving the fields and listeners set
    // before it in place.
    target.listHeader = Utils.findRequiredViewAsType(source, R.id.list_header, "field 'listHeader'", LinearLayout.class);
    // Looking the view up once and then casting lets the same object serve as both the back field
    // and the listener host.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Debouncing is shared by all views bound this way, so a tap on one row right after a tap on
    // another can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a typed lookup and no listener.
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeTitle'", TextView.class);
    target.infoLogo = Utils.findRequiredViewAsType(source, R.id.info_logo, "field 'infoLogo'", ImageView.class);
    target.infoNameTxt = Utils.findRequiredViewAsType(source, R.id.info_name_txt, "field 'infoNameTxt'", TextView.class);
    target.infoSexTxt = Utils.findRequiredViewAsType(source, R.id.info_sex_txt, "field 'infoSexTxt'", TextView.class);
    target.infoPassTxt = Utils.findRequiredViewAsType(source, R.id.info_pass_txt, "field 'infoPassTxt'", TextView.class);
    target.infoEmailTxt = Utils.findRequiredViewAsType(source, R.id.info_email_txt, "field 'infoEmailTxt'", TextView.class);
    target.infoQqTxt = Utils.findRequiredViewAsType(source, R.id.info_qq_txt, "field 'infoQqTxt'", TextView.class);
    target.infoPhoneTxt = Utils.findRequiredViewAsType(source, R.id.info_phone_txt, "field 'infoPhoneTxt'", TextView.class);
    target.infoVersionTxt = Utils.findRequiredViewAsType(source, R.id.info_version_txt, "field 'infoVersionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_exit, "field 'userExit' and method 'onViewClicked'");
    target.userExit = Utils.castView(view, R.id.user_exit, "field 'userExit'", TextView.class);
    viewUserExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoCacheTxt = Utils.findRequiredViewAsType(source, R.id.info_cache_txt, "field 'infoCacheTxt'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", TextView.class);
    // The edit bar's back and save views are wired like the screen's own back view, each to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.edit_back, "field 'editBack' and method 'onViewClicked'");
    target.editBack = Utils.castView(view, R.id.edit_back, "field 'editBack'", ImageView.class);
    viewEditBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_save, "field 'editSave' and method 'onViewClicked'");
    target.editSave = Utils.castView(view, R.id.edit_save, "field 'editSave'", TextView.class);
    viewEditSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    // infoTelLayout and infoEditLayout are bound as fields only; clicks on them are not routed.
    target.infoTelLayout = Utils.findRequiredViewAsType(source, R.id.info_tel_layout, "field 'infoTelLayout'", LinearLayout.class);
    target.infoEditLayout = Utils.findRequiredViewAsType(source, R.id.info_edit_layout, "field 'infoEditLayout'", LinearLayout.class);
    // castView checks the type. If info_name_layout became, say, a FrameLayout, binding would
    // throw with a message naming field 'infoNameLayout'.
    view = Utils.findRequiredView(source, R.id.info_name_layout, "field 'infoNameLayout' and method 'onViewClicked'");
    target.infoNameLayout = Utils.castView(view, R.id.info_name_layout, "field 'infoNameLayout'", LinearLayout.class);
    viewInfoNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_pass_layout, "field 'infoPassLayout' and method 'onViewClicked'");
    target.infoPassLayout = Utils.castView(view, R.id.info_pass_layout, "field 'infoPassLayout'", LinearLayout.class);
    viewInfoPassLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sex_layout, "field 'infoSexLayout' and method 'onViewClicked'");
    target.infoSexLayout = Utils.castView(view, R.id.info_sex_layout, "field 'infoSexLayout'", LinearLayout.class);
    viewInfoSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_email_layout, "field 'infoEmailLayout' and method 'onViewClicked'");
    target.infoEmailLayout = Utils.castView(view, R.id.info_email_layout, "field 'infoEmailLayout'", LinearLayout.class);
    viewInfoEmailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_qq_layout, "field 'infoQqLayout' and method 'onViewClicked'");
    target.infoQqLayout = Utils.castView(view, R.id.info_qq_layout, "field 'infoQqLayout'", LinearLayout.class);
    viewInfoQqLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_phone_layout, "field 'infoPhoneLayout' and method 'onViewClicked'");
    target.infoPhoneLayout = Utils.castView(view, R.id.info_phone_layout, "field 'infoPhoneLayout'", LinearLayout.class);
    viewInfoPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every other row, the version and cache rows call the same onViewClicked with the
    // clicked view, which is all the handler gets to tell the rows apart.
    view = Utils.findRequiredView(source, R.id.info_version_layout, "field 'infoVersionLayout' and method 'onViewClicked'");
    target.infoVersionLayout = Utils.castView(view, R.id.info_version_layout, "field 'infoVersionLayout'", LinearLayout.class);
    viewInfoVersionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_cache_layout, "field 'infoCacheLayout' and method 'onViewClicked'");
    target.infoCacheLayout = Utils.castView(view, R.id.info_cache_layout, "field 'infoCacheLayout'", LinearLayout.class);
    viewInfoCacheLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // infoSave is typed as TextView, so any TextView subclass in the layout passes the cast.
    view = Utils.findRequiredView(source, R.id.info_save, "field 'infoSave' and method 'onViewClicked'");
    target.infoSave = Utils.castView(view, R.id.info_save, "field 'infoSave'", TextView.class);
    viewInfoSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted text lists only the method because no field is filled for this view.
    view = Utils.findRequiredView(source, R.id.info_logo_layout, "method 'onViewClicked'");
    viewInfoLogoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserModifyActivity target = this.target;
    // A second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-eight fields set in the constructor are nulled, including those without
    // listeners.
    target.listHeader = null;
    target.back = null;
    target.typeTitle = null;
    target.infoLogo = null;
    target.infoNameTxt = null;
    target.infoSexTxt = null;
    target.infoPassTxt = null;
    target.infoEmailTxt = null;
    target.infoQqTxt = null;
    target.infoPhoneTxt = null;
    target.infoVersionTxt = null;
    target.userExit = null;
    target.infoCacheTxt = null;
    target.editTitle = null;
    target.editBack = null;
    target.editSave = null;
    target.editInput = null;
    target.infoTelLayout = null;
    // Layout fields lose their reference here too, whether or not they carry a listener.
    target.infoEditLayout = null;
    target.infoNameLayout = null;
    target.infoPassLayout = null;
    target.infoSexLayout = null;
    target.infoEmailLayout = null;
    target.infoQqLayout = null;
    target.infoPhoneLayout = null;
    target.infoVersionLayout = null;
    target.infoCacheLayout = null;
    target.infoSave = null;

    // Listeners are detached in declaration order; each private view field is then nulled, so this
    // binding holds no views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUserExit.setOnClickListener(null);
    viewUserExit = null;
    viewEditBack.setOnClickListener(null);
    viewEditBack = null;
    viewEditSave.setOnClickListener(null);
    viewEditSave = null;
    viewInfoNameLayout.setOnClickListener(null);
    viewInfoNameLayout = null;
    viewInfoPassLayout.setOnClickListener(null);
    viewInfoPassLayout = null;
    viewInfoSexLayout.setOnClickListener(null);
    viewInfoSexLayout = null;
    viewInfoEmailLayout.setOnClickListener(null);
    viewInfoEmailLayout = null;
    viewInfoQqLayout.setOnClickListener(null);
    viewInfoQqLayout = null;
    viewInfoPhoneLayout.setOnClickListener(null);
    viewInfoPhoneLayout = null;
    viewInfoVersionLayout.setOnClickListener(null);
    viewInfoVersionLayout = null;
    viewInfoCacheLayout.setOnClickListener(null);
    viewInfoCacheLayout = null;
    viewInfoSave.setOnClickListener(null);
    viewInfoSave = null;
    // The logo row is cleared here too even though the activity never held it.
    viewInfoLogoLayout.setOnClickListener(null);
    viewInfoLogoLayout = null;
  }
}
