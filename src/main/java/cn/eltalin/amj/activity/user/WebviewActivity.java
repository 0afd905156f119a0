/*
 * Shows a web page full-screen under a title bar, taking the page address and an optional title
 * from the launching intent's extras. onCreate shows the loading dialog and fills the title, then
 * initWebView builds the WebView in code, adds it to the container, enables JavaScript and DOM
 * storage, exposes JSContract to page script as "contact" and loads the address. MyWebviewClient
 * sends app-scheme links to other apps and keeps every other link in this view, adding or removing
 * the bridge by host. It also shows the loading dialog when a page starts and hides it when the
 * page finishes. Page script calls the bridge to store a token and its expiry, report a result
 * code, or load a payment address with a Referer header. onDestroy blanks, detaches and destroys
 * the WebView.
 */
package cn.eltalin.amj.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.LoadingDialog;
import cn.eltalin.amj.base.BaseActivity;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 带标题的webview界面
 */
public class WebviewActivity extends BaseActivity {

    /**
     * Parent for the WebView, which is created in code rather than declared in the layout; bound
     * together with the two views below by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.fl_web_view_container)
    FrameLayout mFlWebViewContainer;
    @BindView(R.id.web_back)
    ImageView mWebBack;
    @BindView(R.id.web_title)
    TextView mWebTitle;

    /**
     * Created in initWebView and set back to null in onDestroy; the page client and the bridge
     * both load pages through this field.
     */
    WebView mWebView;
    /**
     * Address from the "url" extra; stays null when the intent has no extras. Its host decides
     * which later pages keep the bridge.
     */
    private String mUrl;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        //绑定ButterKnife
        ButterKnife.bind(this);
        // Shown before the page is requested, so the screen stays covered until the first
        // onPageFinished hides it.
        loadingDialog= LoadingDialog.getInstance(this);
        loadingDialog.show();

        // Without extras the title keeps the layout text and mUrl stays null.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String title =  bundle.getString("title");
            // An empty or missing title leaves the layout's default text in place.
            if (!TextUtils.isEmpty(title)){
                mWebTitle.setText(title);
            }
            mUrl = bundle.getString("url");
        }
        // Must come after the extras are read, since initWebView loads mUrl.
        initWebView();

    }

    /**
     * Both the back icon and the title close the screen.
     */
    @OnClick({R.id.web_back, R.id.web_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.web_back:
            case R.id.web_title:
                finish();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Built with the application context, so the view holds no reference to this activity;
        // index 0 places it beneath any other children of the container.
        mWebView=new WebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        mFlWebViewContainer.addView(mWebView,0);
        //声明WebSettings子类
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setSupportZoom(false); // 不支持手动放大缩小
        webSettings.setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 自适应大小
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //允许使用Javascript访问window.open()
        webSettings.setJavaScriptEnabled(true);  //允许使用Javascript
        webSettings.setDomStorageEnabled(true);  //设置可以使用LocalStorage
        //将JSContract映射为contact
        mWebView.addJavascriptInterface(new JSContract(),"contact");
        mWebView.setWebViewClient(new MyWebviewClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Replaces the shown page with an empty document first, so the page is unloaded before
            // history is cleared and the view is torn down.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            //移除容器里面的view，否则会造成内存的泄漏
            mFlWebViewContainer.removeView(mWebView);
            //销毁WebView
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to the Umeng analytics agent; paired with the onPause call below, so
        // each visit has both a start and an end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 设置Url不跳转系统浏览器
     */
    private class MyWebviewClient extends WebViewClient {
        /**
         * 监听页面url地址是否有更改
         * 应用协议的地址交给intent处理，其余地址在当前WebView中加载。
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // A null address is left to the WebView's default handling by returning false.
            if (url == null){ return false; }
            try {
                // Links with these app or contact schemes are passed to whichever app handles
                // them, through ACTION_VIEW; returning true keeps this view from trying to load
                // them itself.
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("alipayqr://") //支付宝
                        || url.startsWith("mailto:")  //邮箱
                        || url.startsWith("tel:") //电话
                        || url.startsWith("mqqapi://")) {//qq
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else {
                    // Only pages of the host that this screen was opened on keep the JS bridge.
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())) mWebView.addJavascriptInterface(new JSContract(), "contact");
                    else mWebView.removeJavascriptInterface("contact");
                    // Loads the address here and returns true, so every non-app link stays inside
                    // this view.
                    mWebView.loadUrl(url);
                    return true;
                }
            }catch (Exception e){
                // Any failure, such as no app being able to handle the intent, shows a toast and
                // still returns true, so the link is dropped.
                ToastUtils.showShort(WebviewActivity.this, "无法打开该链接");
                return true;
            }
        }



        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //页面完成加载完成时，取消加载对话框
            loadingDialog.hide();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //页面开始加载时，显示加载对话框
            loadingDialog.show();
        }
    }


    /**
     * 检测加载进度变化
     */
    private class MyWebChromeClient extends  WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * WebView and JS 交互
     */
    private class JSContract {

        /**
         * Called by page script as contact.getToken; stores the token and its expiry through
         * UserUtils, then closes the screen.
         */
        @JavascriptInterface //java中的方法被js调用时需加上该注解
        public void getToken(String token,int expiresIn){
            //接受和处理数据
            ToastUtils.showShort(mAppComponent.getApplication(), "恭喜您，评论登录成功");
            UserUtils.setCYToken(token);
            UserUtils.setCYExpiresIn(expiresIn);

            finish();
        }

        @JavascriptInterface
        public void getcode(String str){
            Logger.e("getcode:str= %s", str);
            // Only the exact string "ok" counts as success and closes the screen; any other value,
            // null included, only shows the failure toast.
            if ("ok".equals(str)) {
                ToastUtils.showShort(mAppComponent.getApplication(), "恭喜您，充值完成");
                finish();
            } else {
                ToastUtils.showShort(mAppComponent.getApplication(), "抱歉，充值失败");
            }
        }

        @JavascriptInterface
        public void geturl(final String pay, String ref) {
            Logger.e("geturl:pay= %s , ref = %s", pay,ref);
            final Map<String, String> header = new HashMap<>();
            header.put("Referer", ref);

            // JavascriptInterface methods are called on a thread other than the UI thread, while
            // WebView calls belong on the UI thread, so the load is posted with runOnUiThread; pay
            // is final so the Runnable can use it.
            runOnUiThread(new Runnable() {
                public void run() {
                    mWebView.loadUrl(pay, header);
                }
            });
        }

    }

}
