/*
 * Wires UserPayActivity to its layout. Each view id is looked up under a root view, cast to its
 * declared type and stored in the activity's field. Ten of these views also get a click listener
 * that forwards to the activity's single onViewClicked(View). The raw View behind each clickable
 * id is kept in a field of this object, so unbind can remove its listener after the activity's
 * fields are cleared. The binding must be built after the layout is in place, and unbind works
 * once; a second call throws.
 */
package cn.eltalin.amj.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.NonScrollGridView;

public class UserPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone, and
   * unbind uses that to detect a second call.
   */
  private UserPayActivity target;

  /**
   * Raw views that carry click listeners. They are kept apart from the activity's typed fields so
   * unbind can still reach them to remove each listener after those fields are nulled.
   */
  private View viewBtnCion;
  private View viewBtnAlipay;
  private View viewBtnWx;
  private View viewBtnCardLink;
  private View viewBtnPayCionSubmit;
  private View viewUserPayList;
  private View viewIvBack;
  private View viewRbPayTypeCard;
  private View viewUserPayCv;
  private View viewBtnPayCardSubmit;

  @UiThread
  public UserPayActivity_ViewBinding(UserPayActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. If
    // this runs before the content view is set, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPayActivity_ViewBinding(final UserPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once, cast for the activity's field and kept
    // here for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class. A layout change therefore shows up here
    // instead of as a later null.
    target.cionList = Utils.findRequiredViewAsType(source, R.id.cion_list, "field 'cionList'", NonScrollGridView.class);
    // For clickable ids the lookup and the cast are split. The uncast View can then be saved in
    // viewBtnCion while the activity receives the TextView.
    view = Utils.findRequiredView(source, R.id.btn_cion, "field 'btnCion' and method 'onViewClicked'");
    target.btnCion = Utils.castView(view, R.id.btn_cion, "field 'btnCion'", TextView.class);
    viewBtnCion = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once more after
    // an accepted click. That gate is shared by every such listener, so a fast tap on two of these
    // views in a row triggers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view ends in this same onViewClicked. It receives the tapped view so it
        // can branch on which one it was.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", TextView.class);
    viewBtnAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", TextView.class);
    viewBtnWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_link, "field 'btnCardLink' and method 'onViewClicked'");
    target.btnCardLink = Utils.castView(view, R.id.btn_card_link, "field 'btnCardLink'", TextView.class);
    viewBtnCardLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_cion_submit, "field 'btnPayCionSubmit' and method 'onViewClicked'");
    // The two submit ids are cast to Button and the other clickable ids to TextView or ImageView.
    // A layout whose widget is not of that type fails at this cast.
    target.btnPayCionSubmit = Utils.castView(view, R.id.btn_pay_cion_submit, "field 'btnPayCionSubmit'", Button.class);
    viewBtnPayCionSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, like the grids, option text, layouts and edit fields further down.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_pay_list, "field 'userPayList' and method 'onViewClicked'");
    target.userPayList = Utils.castView(view, R.id.user_pay_list, "field 'userPayList'", TextView.class);
    viewUserPayList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipList = Utils.findRequiredViewAsType(source, R.id.vip_list, "field 'vipList'", NonScrollGridView.class);
    target.vipOption = Utils.findRequiredViewAsType(source, R.id.vip_option, "field 'vipOption'", TextView.class);
    // The back image is cast to ImageView. As with the other clickable views, its tap is only
    // forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_pay_layout, "field 'llPayPayLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_pay_type_card, "field 'rbPayTypeCard' and method 'onViewClicked'");
    target.rbPayTypeCard = Utils.castView(view, R.id.rb_pay_type_card, "field 'rbPayTypeCard'", TextView.class);
    viewRbPayTypeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_pay_cv, "field 'userPayCv' and method 'onViewClicked'");
    target.userPayCv = Utils.castView(view, R.id.user_pay_cv, "field 'userPayCv'", TextView.class);
    viewUserPayCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayCionLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_cion_layout, "field 'llPayCionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_card_submit, "field 'btnPayCardSubmit' and method 'onViewClicked'");
    target.btnPayCardSubmit = Utils.castView(view, R.id.btn_pay_card_submit, "field 'btnPayCardSubmit'", Button.class);
    viewBtnPayCardSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardKh = Utils.findRequiredViewAsType(source, R.id.et_card_kh, "field 'etCardKh'", EditText.class);
    target.etCardPass = Utils.findRequiredViewAsType(source, R.id.et_card_pass, "field 'etCardPass'", EditText.class);
    target.payCvLayout = Utils.findRequiredViewAsType(source, R.id.pay_cv_layout, "field 'payCvLayout'", LinearLayout.class);
    target.llPayCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_card_layout, "field 'llPayCardLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be cleared before anything else is touched; a
    // repeat call then fails at the null check.
    UserPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it no longer holds the view tree after unbinding.
    target.cionList = null;
    target.btnCion = null;
    target.btnAlipay = null;
    target.btnWx = null;
    target.btnCardLink = null;
    target.btnPayCionSubmit = null;
    target.tvTitle = null;
    target.userPayList = null;
    target.vipList = null;
    target.vipOption = null;
    target.ivBack = null;
    target.llPayPayLayout = null;
    target.rbPayTypeCard = null;
    target.userPayCv = null;
    target.llPayCionLayout = null;
    target.btnPayCardSubmit = null;
    target.etCardKh = null;
    target.etCardPass = null;
    target.payCvLayout = null;
    target.llPayCardLayout = null;

    // Removing each listener cuts the path from the view back to the activity, which the listener
    // holds through its captured target. The saved view field is then nulled too.
    viewBtnCion.setOnClickListener(null);
    viewBtnCion = null;
    viewBtnAlipay.setOnClickListener(null);
    viewBtnAlipay = null;
    viewBtnWx.setOnClickListener(null);
    viewBtnWx = null;
    viewBtnCardLink.setOnClickListener(null);
    viewBtnCardLink = null;
    viewBtnPayCionSubmit.setOnClickListener(null);
    viewBtnPayCionSubmit = null;
    viewUserPayList.setOnClickListener(null);
    viewUserPayList = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRbPayTypeCard.setOnClickListener(null);
    viewRbPayTypeCard = null;
    viewUserPayCv.setOnClickListener(null);
    viewUserPayCv = null;
    viewBtnPayCardSubmit.setOnClickListener(null);
    viewBtnPayCardSubmit = null;
  }
}
