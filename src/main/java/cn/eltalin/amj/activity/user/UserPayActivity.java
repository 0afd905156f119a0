/*
 * Lets a signed-in user pay, either with a prepaid card number and password or by choosing a VIP
 * package and paying through Alipay, WeChat or coin balance. onCreate fetches package prices and
 * the card purchase link with getPayInit, and initData builds the two-column package grid from
 * them with the first package preselected. All taps go through one click handler: the pay-type
 * buttons set payType, the submit buttons call requestCardPay or requestPay, and the two tab
 * buttons swap the card and package panels. The shared loading dialog is shown before each request
 * and hidden on every outcome. A successful card payment, or a server-accepted payment on a
 * channel other than Alipay or WeChat, closes the screen with result BUY_SUCCESS; Alipay and
 * WeChat instead open the returned pay URL in a web view.
 */
package cn.eltalin.amj.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.LoadingDialog;
import cn.eltalin.amj.adapter.user.RechargeAdapter;
import cn.eltalin.amj.base.BaseActivity;
import cn.eltalin.amj.bean.PayAddBean;
import cn.eltalin.amj.bean.PayCardBean;
import cn.eltalin.amj.bean.PayInitBean;
import cn.eltalin.amj.bean.PayParamBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.utils.DisplayUtil;
import cn.eltalin.amj.utils.JalenLog;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;
import cn.eltalin.amj.widgets.NonScrollGridView;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserPayActivity extends BaseActivity {
    private static final String TAG = "UserPayActivity";
    /**
     * Credentials sent with every request; read in onCreate and read again on each onResume.
     */
    String mUserId;
    String mUserToken;

    @BindView(R.id.cion_list)
    NonScrollGridView cionList;
    @BindView(R.id.btn_cion)
    TextView btnCion;
    @BindView(R.id.btn_alipay)
    TextView btnAlipay;
    @BindView(R.id.btn_wx)
    TextView btnWx;
    @BindView(R.id.btn_card_link)
    TextView btnCardLink;
    @BindView(R.id.btn_pay_cion_submit)
    Button btnPayCionSubmit;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.user_pay_list)
    TextView userPayList;
    @BindView(R.id.vip_list)
    NonScrollGridView vipList;

    @BindView(R.id.vip_option)
    TextView vipOption;


    @BindView(R.id.iv_back)
    ImageView ivBack;


    @BindView(R.id.ll_pay_pay_layout)
    LinearLayout llPayPayLayout;
    @BindView(R.id.rb_pay_type_card)
    TextView rbPayTypeCard;
    @BindView(R.id.user_pay_cv)
    TextView userPayCv;
    @BindView(R.id.ll_pay_cion_layout)
    LinearLayout llPayCionLayout;
    @BindView(R.id.btn_pay_card_submit)
    Button btnPayCardSubmit;
    @BindView(R.id.et_card_kh)
    EditText etCardKh;
    @BindView(R.id.et_card_pass)
    EditText etCardPass;

    /**
     * Card purchase page URL taken from the init response; it stays empty until that arrives, and
     * the link button refuses to open while it is empty.
     */
    private String card_link = "";
    /**
     * Package entries behind vipList; after initData or any tap exactly one has its flag set, and
     * the submit handler uses the first flagged entry it finds.
     */
    private List<PayParamBean> vipListData = new ArrayList<>();
    private List<PayParamBean> payTypeData = new ArrayList<>();
    /**
     * When false, submit requires a selected package and sends type "vip"; when true it sends type
     * "cion" with flag and day left at 0.
     */
    private boolean isCionPay = false;
    /**
     * Payment channel sent with requestPay; changePayType updates it together with the button
     * highlight.
     */
    private String payType = "alipay";
    @BindView(R.id.pay_cv_layout)
    LinearLayout payCvLayout;
    @BindView(R.id.ll_pay_card_layout)
    LinearLayout llPayCardLayout;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog goes up before the layout is set so it covers the wait for the init request,
        // whose observer hides it.
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.show();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pay);
        ButterKnife.bind(this);
        UserUtils.setNeedToRefresh(true);
        mUserId = UserUtils.getUserId();
        mUserToken = UserUtils.getUserToken();
        // The package grid and card_link are filled only if this request succeeds.
        requestInitData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mUserId = UserUtils.getUserId();
        mUserToken = UserUtils.getUserToken();
        JalenLog.e(TAG, "onResume: "+ mUserToken +"---"+ mUserId);
        // Checked on every resume, the first display included, so the screen closes whenever
        // either credential is empty.
        if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mUserToken)) {
            ToastUtils.showShortInCenter(UserPayActivity.this, "用户未登录");
            finish();
        }
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.btn_alipay, R.id.btn_card_link, R.id.btn_cion, R.id.btn_pay_card_submit, R.id.btn_pay_cion_submit, R.id.btn_wx, R.id.iv_back,R.id.rb_pay_type_card, R.id.user_pay_cv, R.id.user_pay_list, 2131230811, 2131231388})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_alipay:
               changePayType("alipay");
                break;
                //点卡购买页
            case R.id.btn_card_link:
                if (!TextUtils.isEmpty(card_link)) {
                   requestPayPage("点卡购买页",card_link);
                } else {
                   ToastUtils.showShort(UserPayActivity.this,"未获取到购买页地址");
                }
                break;
                //币币
            case R.id.btn_cion:
               changePayType("cionpay");
                break;
                //点卡支付
            case R.id.btn_pay_card_submit:
                requestCardPay();
                break;
                //币币支付
            case R.id.btn_pay_cion_submit:
                // flag carries the chosen package's value as an integer and day its length; both
                // stay 0 for a coin top-up. Example: a selected package with value "68" and day 30
                // leads to requestPay("vip", 68, 30, payType).
                int flag = 0;
                int day = 0;
                String type = "cion";
                if (!isCionPay) {
                    type = "vip";
                for(int i = 0; i < vipListData.size(); i++) {
                    if (vipListData.get(i).isFlag()) {
                        // Integer.valueOf throws NumberFormatException if the server's value is
                        // not a whole number.
                        flag = Integer.valueOf(vipListData.get(i).getValue());
                        day = vipListData.get(i).getDay();
                        break;
                    }
                }
                // Rejects an empty list (init not loaded yet) as well as entries whose value or
                // day is below 1.
                if (flag <1 || day <1) {
                    ToastUtils.showShortInCenter(UserPayActivity.this, "请选择要升级的vip套餐");
                    return;
                }
            }
            requestPay(type, flag, day, payType);
                break;
                //微信支付
            case R.id.btn_wx:
                changePayType("wxpay");
                break;
            case R.id.iv_back:
                finish();
                break;
                //点卡支付 页
            case R.id.rb_pay_type_card:
                // Card tab: highlight it, clear the package tab's highlight, and show only the
                // card panel; the user_pay_cv case below is its mirror image.
                userPayCv.setTextColor(getResources().getColor(R.color.colornormal));
                userPayCv.setBackgroundResource(0);
                rbPayTypeCard.setTextColor(getResources().getColor(R.color.color_red));
                rbPayTypeCard.setBackgroundResource(R.mipmap.leftbackgroup_red);
                payCvLayout.setVisibility(View.GONE);
                llPayCardLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.user_pay_cv:
                rbPayTypeCard.setTextColor(getResources().getColor(R.color.colornormal));
                rbPayTypeCard.setBackgroundResource(0);
                userPayCv.setTextColor(getResources().getColor(R.color.color_red));
                userPayCv.setBackgroundResource(R.mipmap.leftbackgroup_red);
                llPayCardLayout.setVisibility(View.GONE);
                payCvLayout.setVisibility(View.VISIBLE);
                break;
                //充值记录
            case R.id.user_pay_list:
                startActivity(new Intent(UserPayActivity.this, UserPayListActivity.class));
                break;
        }
    }

    /**
     * Resets all three buttons to the unselected look first, then highlights the one matching
     * payType; an unknown value leaves none highlighted but is still stored.
     */
    private void changePayType(String payType) {
        btnAlipay.setTextColor(getResources().getColor(R.color.colornormal));
        btnWx.setTextColor(getResources().getColor(R.color.colornormal));
        btnCion.setTextColor(getResources().getColor(R.color.colornormal));
        btnAlipay.setBackgroundResource(R.drawable.type_sort_no);
        btnWx.setBackgroundResource(R.drawable.type_sort_no);
        btnCion.setBackgroundResource(R.drawable.type_sort_no);

        if (payType.equals("alipay")) {
            btnAlipay.setBackgroundResource(R.drawable.type_sort_ok);
            btnAlipay.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (payType.equals("wxpay")) {
            btnWx.setBackgroundResource(R.drawable.type_sort_ok);
            btnWx.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        if (payType.equals("cionpay")) {
            btnCion.setBackgroundResource(R.drawable.type_sort_ok);
            btnCion.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        this.payType = payType;
    }

    private void requestCardPay() {
        String cardNo = etCardKh.getText().toString();
        String cardPass = etCardPass.getText().toString();
        // A blank card number or password stops here with a toast, before the dialog is shown or
        // any request is sent.
        if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(cardPass)) {
            ToastUtils.showShort(UserPayActivity.this, "卡号或卡密不能为空");
            return;
        }
        loadingDialog.show();
        Disposable disposable = mAppComponent.getServiceApi()
                .payCard(mUserId, mUserToken, cardNo, cardPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PayCardBean>() {
                    @Override
                    public void onNext(PayCardBean cardBean) {
                        if (cardBean.getCode() == 0) {
                            // Uses the application context because buySuccess finishes this
                            // activity right afterwards.
                            ToastUtils.showShort(mAppComponent.getApplication(), "充值成功");
                           buySuccess();
                        } else {
                            ToastUtils.showShortInCenter(UserPayActivity.this, cardBean.getMsg());
                            // Calls this observer's own onError directly so a rejected card is
                            // logged and the dialog hidden the same way as a transport failure;
                            // the stream itself is not ended by this call.
                            onError(new ApiException(cardBean.getCode(), cardBean.getMsg()));
                        }
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.hide();
                        Logger.e(e, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.hide();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Hands BUY_SUCCESS to whichever screen started this one for a result, then closes.
     */
    private void buySuccess() {
        setResult(BUY_SUCCESS);
        finish();
    }

    public static final int BUY_SUCCESS = 2001;
    /**
     * Asks the server to create an order for the given type, value, day count and channel.
     */
    private void requestPay(final String type, int flag, int day, final String pay) {
        loadingDialog.show();
        Disposable disposable = mAppComponent.getServiceApi()
                .getPayAdd(mUserId, mUserToken, type, flag, day, pay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PayAddBean>() {
                    @Override
                    public void onNext(PayAddBean addBean) {
                        if (addBean.getCode() == 0) {
                            //微信或者支付宝跳转，币币支付成功后提示跳转
                            if ("wxpay".equals(pay) || "alipay".equals(pay)) {
                                requestPayPage("购买支付页面", addBean.getData().getPayurl());
                            } else {
                                ToastUtils.showShort(UserPayActivity.this, addBean.getMsg());
                                buySuccess();
                            }
                            Logger.json(addBean.toString());
                        } else {
                            // A non-zero code goes through onError, which toasts the server's
                            // message because the error is an ApiException.
                            onError(new ApiException(addBean.getCode(), addBean.getMsg()));
                        }
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, e.getMessage());
                        // Network and parsing errors are only logged, not shown to the user.
                        if (e instanceof ApiException) {
                            ToastUtils.showShort(UserPayActivity.this, ((ApiException) e).getErrMessage());
                        }
                        loadingDialog.hide();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.hide();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Opens WebviewActivity with the page passed under the "url" and "title" extras keys.
     */
    private void requestPayPage(String title, String url) {
        Intent intent = new Intent(this, WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void requestInitData() {
        JalenLog.e(TAG, "requestInitData: "+ mUserId +"---"+ mUserToken);
        Disposable disposable = mAppComponent.getServiceApi()
                .getPayInit(mUserId, mUserToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PayInitBean>() {
                    @Override
                    public void onNext(PayInitBean initBean) {
                        if (initBean.getCode() == 0) {
                            initData(initBean);
                            JalenLog.e(TAG, "onNext: "+ initBean.toString());
                        } else {
                            // A failed init only hides the dialog, so the grid and card_link both
                            // stay empty.
                            onError(new ApiException(initBean.getCode(), initBean.getMsg()));
                        }
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.hide();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.hide();
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    /**
     * Builds one package for each entry of the cion list and pairs it by index with the vip price
     * list, so the vip list must be at least as long as cion or get(i) throws.
     */
    private void initData(PayInitBean initBean) {
        List<String> cion = initBean.getCion();
        new PayParamBean();
        for(int i = 0; i < cion.size(); i++) {
            // Title and day count depend only on position: 0 gives 1 day, 1 gives 30, 2 gives half
            // a year (180) and 3 gives one year (365); any index from 4 up falls back to 1 day.
            // Example: index 2 with vip price 98 yields the name 半年/98元 and day 180.
            String title = "1天";
            int day = 1;
            if( i == 1) {
                title = "30天";
                day = 30;
            }
            if( i == 2) {
                title = "半年";
                day = 180;
            }
            if( i == 3) {
                title = "一年";
                day = 365;
            }

        PayParamBean vip = new PayParamBean();
        vip.setName(title + "/" +initBean.getVip().get(i) +"元");
        vip.setValue(cion.get(i)+"");
        vip.setDay(day);
        vip.setFlag(false);
        // Preselects the first package so submitting without a tap still has a choice.
        if (i == 0) vip.setFlag(true);
        vipListData.add(vip);
        }

        initBean.getType();
        card_link = initBean.getCardlink();

        // Fixed grid of two 90dp columns with no spacing.
        changeGridView(this, vipList, 2, 90, 0);

        // 创建GridView的适配器
        final RechargeAdapter vipRAdapter = new RechargeAdapter(vipListData,this);

        // 将GridView和ADAPTER绑定在一起
        vipList.setAdapter(vipRAdapter);
        // Clears every flag, sets the tapped one and redraws, which keeps exactly one package
        // selected.
        vipList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for(int i = 0; i < vipListData.size(); i++) {
                    vipListData.get(i).setFlag(false);
                }
                vipListData.get(position).setFlag(true);
                vipRAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Sizes the grid to exactly numColumns items wide and uses NO_STRETCH so the columns keep that
     * width. Example: if dip2px turns 90 into 270 and spacing is 0, the grid is (270 + 0) * 2 =
     * 540px wide.
     */
    public void changeGridView(Context ct, GridView gv, int numColumns, int width, int spacing) {
        int size = numColumns; // 定义列数
        // 转换为对应的像素值
        int itemWidth = DisplayUtil.dip2px(ct, width);
        int spacingPx = DisplayUtil.dip2px(ct, spacing);
        int gridviewWidth = (itemWidth + spacingPx) * size;
        // 设置GRIDVIEW属性
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gv.setLayoutParams(params);
        gv.setColumnWidth(itemWidth); // 设置列宽
        gv.setHorizontalSpacing(spacingPx); // 设置列间距
        gv.setStretchMode(GridView.NO_STRETCH);
        gv.setNumColumns(size); // 设置列数量=列数
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
