/*
 * Runs the account settings screen. It fills rows from the locally stored profile and lets the
 * user edit nickname, email, QQ and phone in a sliding panel, then sends all displayed values
 * through the presenter when the save row is tapped. Password changes, avatar uploads, profile
 * refetches and version checks call mServiceApi directly, and each shows and hides loadingDialog
 * itself. An avatar goes from gallery or camera to CropActivity, then through onActivityResult to
 * a multipart upload, and finally to a profile refetch that calls init again. The shared field
 * flag tells the edit panel and init which row was tapped last. This screen also clears the cache,
 * downloads and installs a newer APK, and logs out.
 */
package cn.eltalin.amj.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.LoadingDialog;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.base.BaseMvpActivity;
import cn.eltalin.amj.bean.UserIndexBean;
import cn.eltalin.amj.bean.UserLogoBean;
import cn.eltalin.amj.bean.UserPassBean;
import cn.eltalin.amj.bean.VerIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.UserModifyContract;
import cn.eltalin.amj.model.UserModifyModel;
import cn.eltalin.amj.presenter.user.UserModifyPresenter;
import cn.eltalin.amj.utils.BaseUtils;
import cn.eltalin.amj.utils.DataCleanManager;
import cn.eltalin.amj.utils.GlideUtils;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the view side of the contract. The presenter drives only the bulk profile update,
 * while the other network calls build their observers here.
 */
public class UserModifyActivity extends BaseMvpActivity<UserModifyPresenter> implements UserModifyContract.IView {

    private static final int INSTALL_TOKEN = 1;
    private static final String TAG = "UserModifyActivity";

    /**
     * These views are filled by ButterKnife.bind(this) in onCreate; the click handler below is
     * wired by the same call.
     */
    @BindView(R.id.list_header)
    LinearLayout listHeader;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.type_title)
    TextView typeTitle;
    @BindView(R.id.info_logo)
    ImageView infoLogo;
    @BindView(R.id.info_name_txt)
    TextView infoNameTxt;
    @BindView(R.id.info_sex_txt)
    TextView infoSexTxt;
    @BindView(R.id.info_pass_txt)
    TextView infoPassTxt;
    @BindView(R.id.info_email_txt)
    TextView infoEmailTxt;
    @BindView(R.id.info_qq_txt)
    TextView infoQqTxt;
    @BindView(R.id.info_phone_txt)
    TextView infoPhoneTxt;
    @BindView(R.id.info_version_txt)
    TextView infoVersionTxt;
    @BindView(R.id.user_exit)
    TextView userExit;
    @BindView(R.id.info_cache_txt)
    TextView infoCacheTxt;
    @BindView(R.id.edit_title)
    TextView editTitle;
    @BindView(R.id.edit_back)
    ImageView editBack;
    @BindView(R.id.edit_save)
    TextView editSave;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.info_tel_layout)
    LinearLayout infoTelLayout;
    @BindView(R.id.info_edit_layout)
    LinearLayout infoEditLayout;
    @BindView(R.id.info_name_layout)
    LinearLayout infoNameLayout;
    @BindView(R.id.info_pass_layout)
    LinearLayout infoPassLayout;
    @BindView(R.id.info_sex_layout)
    LinearLayout infoSexLayout;
    @BindView(R.id.info_email_layout)
    LinearLayout infoEmailLayout;
    @BindView(R.id.info_qq_layout)
    LinearLayout infoQqLayout;
    @BindView(R.id.info_phone_layout)
    LinearLayout infoPhoneLayout;
    @BindView(R.id.info_version_layout)
    LinearLayout infoVersionLayout;
    @BindView(R.id.info_cache_layout)
    LinearLayout infoCacheLayout;
    @BindView(R.id.info_save)
    TextView infoSave;
    /**
     * Holds the row the user tapped last: "name", "pass", "email", "qq", "phone" or "logo". It
     * starts empty, so showEdit does nothing until a row sets it. Only row clicks change it, so
     * after an avatar pick it stays "logo" until another editable row is tapped.
     */
    private String flag = "";

    /**
     * Read once from the application component when the activity is created. Every direct request
     * in this class uses it.
     */
    private final ServiceApi mServiceApi = AmjApplication.getEltalinApplication().getAppComponent().getServiceApi();

    /**
     * Assigned in init. It is shown before each direct request and hidden from that request's
     * callbacks.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int setLayout() {
        return R.layout.activity_user_modify;
    }

    @Override
    public void init() {
        // Runs again from getNewUserInfo after an avatar upload, so it must tolerate being called
        // more than once.
        loadingDialog = LoadingDialog.getInstance(this);
        UserIndexBean userInfo = UserUtils.getUserInfo();
        // With no stored profile, nothing is filled and the rows keep their layout defaults.
        if (userInfo != null) {
            UserIndexBean.DataBean.UserBean user = userInfo.getData().getUser();
            // An empty picture URL leaves the avatar view as it is rather than loading nothing
            // into it.
            if (!TextUtils.isEmpty(user.getPic())) {
                GlideUtils.circleImage(this, user.getPic(), infoLogo);
            }
            // After an avatar upload flag is "logo", so only the picture is refreshed here. The
            // text rows may hold edits from saveEdit that are not yet submitted, and returning
            // early keeps them from being overwritten with stored values.
            if (flag.equals("logo"))
                return;

            infoNameTxt.setText(user.getNichen());
            infoSexTxt.setText(user.getSex());
            infoEmailTxt.setText(user.getEmail());
            infoQqTxt.setText(user.getQq());
            infoPhoneTxt.setText(user.getTel());
            infoVersionTxt.setText("当前版本：" + BaseUtils.getAppVersionName(this));
            // "0M" is what the row shows if computing the cache size throws.
            String cacheSize = "0M";
            try {
                cacheSize = DataCleanManager.getTotalCacheSize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            infoCacheTxt.setText(cacheSize);
        }
    }

    @Override
    public UserModifyPresenter getPresenter(AppComponent appComponent) {

        // Builds the presenter over a model that uses the component's ServiceApi, and passes this
        // activity as its view.
        return new UserModifyPresenter(new UserModifyModel(appComponent.getServiceApi()), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop the subscriptions it holds for its own requests.
        mPresenter.unSubscribe();
    }

    /**
     * The contract's loading and error hooks are left empty; the direct requests in this class use
     * loadingDialog and toasts instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void dismissLoadingHasNoMore() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void updateSuccess() {
        // Shown after the presenter's bulk update succeeds.
        ToastUtils.showShort(this, "修改成功");
        // Discards the locally stored profile, since it no longer matches what the server now
        // holds.
        UserUtils.clearUserInfo(this);
    }

    @Override
    public void updateFailed(String msg) {
        ToastUtils.showShort(this, "修改失败：" + msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view or click handler is used.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.info_logo_layout, R.id.info_name_layout, R.id.edit_save,
            R.id.info_pass_layout, R.id.info_sex_layout, R.id.info_email_layout, R.id.info_qq_layout,
            R.id.info_phone_layout, R.id.info_version_layout, R.id.info_cache_layout, R.id.user_exit,
            R.id.info_save, R.id.edit_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.info_logo_layout:
                // Set before the picker opens so that the later init call from getNewUserInfo
                // refreshes only the avatar.
                flag = "logo";
                upload_logo();
                break;
            case R.id.info_name_layout:
                flag = "name";
                showEdit("昵称");
                break;
            case R.id.edit_back:
                // Closes the panel without copying the input anywhere. The text is cleared the
                // next time showEdit opens the panel.
                infoEditLayout.setAnimation(AnimationUtils.makeOutAnimation(UserModifyActivity.this, true));
                infoEditLayout.setVisibility(View.GONE);
                break;
            case R.id.edit_save:
                saveEdit();
                break;
            case R.id.info_pass_layout:
                flag = "pass";
                showEdit("密码");
                break;
            // Sex is picked from an action sheet, not the edit panel, so flag is left unchanged
            // here.
            case R.id.info_sex_layout:
                changeSex();
                break;
            case R.id.info_email_layout:
                flag = "email";
                showEdit("邮箱");
                break;
            case R.id.info_qq_layout:
                flag = "qq";
                showEdit("QQ");
                break;
            case R.id.info_phone_layout:
                flag = "phone";
                showEdit("手机");
                break;
            case R.id.info_version_layout:
                requestCheckAppUpdate();
                break;
            case R.id.info_cache_layout:
                deleteCache();
                break;
            // Sends every row's current text in one request, including edits made through saveEdit
            // and changeSex.
            case R.id.info_save:
                updateUserInfo();
                break;
            case R.id.user_exit:
                // Clears the session and closes this screen.
                UserUtils.logout(this);
                finish();
                break;
        }
    }

    /**
     * Builds the update from the visible row labels rather than the stored profile, so whatever
     * the user last confirmed locally is what gets sent. With no user id or token it opens
     * LoginActivity and sends nothing.
     */
    private void updateUserInfo() {
        String UserId = UserUtils.getUserId();
        String UserToken = UserUtils.getUserToken();
        if(TextUtils.isEmpty(UserId)||TextUtils.isEmpty(UserToken)){
            startActivity(new Intent(UserModifyActivity.this, LoginActivity.class));
            return;
        }
        String nichen = infoNameTxt.getText().toString();
        String tel = infoPhoneTxt.getText().toString();
        String email = infoEmailTxt.getText().toString();
        String qq = infoQqTxt.getText().toString();

        // Maps the label to a code: "男" gives 1 and "女" gives 2; any other text, including empty,
        // stays 0. For "女" the first line yields 0 and the second overrides it with 2.
        int sex = infoSexTxt.getText().toString().equals("男") ? 1 : 0;
        sex = infoSexTxt.getText().toString().equals("女") ? 2 : sex;
        // The arguments go in the order nickname, email, QQ, phone, which differs from the order
        // the values were read above.
        mPresenter.requestEditUserInfo(UserId, UserToken, nichen, email, qq, tel, sex);
    }

    /**
     * Reconfigures the shared panel for the field named by flag; title only fills the heading and
     * the hint.
     */
    private void showEdit(String title) {
        // With no row chosen, the panel stays hidden.
        if (TextUtils.isEmpty(flag))
            return;
        // Only the password edit shows infoTelLayout and masks the input. Every other field
        // restores plain text input, so the mask does not carry over from a previous password
        // edit.
        if (flag.equals("pass")) {
            infoTelLayout.setVisibility(View.VISIBLE);
            editInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            infoTelLayout.setVisibility(View.GONE);
            editInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The panel slides in from the right; the close paths slide it out to the right.
        infoEditLayout.setAnimation(AnimationUtils.makeInAnimation(UserModifyActivity.this, false));
        infoEditLayout.setVisibility(View.VISIBLE);
        editTitle.setText("修改" + title);
        // Clears text left over from the previous field so it cannot be saved into the wrong row.
        editInput.setText("");
        editInput.setHint("请输入" + title);
    }

    /**
     * Changes only the sex label. The server is updated when the save row triggers updateUserInfo.
     */
    private void changeSex() {

        AlertView mAlertViewExt = new AlertView("会员性别", null, "取消", null, new String[]{"男", "女"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is "男" and 1 is "女"; any other position, such as the cancel button,
                // leaves the label unchanged.
                if (position == 0) {
                    infoSexTxt.setText("男");
                } else if (position == 1) {
                    infoSexTxt.setText("女");
                }
            }
        });
        mAlertViewExt.show();
    }

    private void upload_logo() {

        // Position 0 picks from the gallery and 1 takes a photo; cancel does nothing.
        AlertView mAlertViewExt = new AlertView("上传头像", null, "取消", null, new String[]{"从相册选择", "拍照"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    selectAndUploadAvatar(true);
                } else if (position == 1) {
                    selectAndUploadAvatar(false);
                }
            }
        });
        mAlertViewExt.show();
    }

    /**
     * Asks the server for its latest version and compares it with the installed one. A newer
     * server version leads to alertTest, otherwise an "up to date" alert is shown.
     */
    private void requestCheckAppUpdate() {
        loadingDialog.show();
        // The request runs on the IO scheduler and its callbacks on the main thread, so the
        // dialogs and alerts can be touched directly.
        DisposableObserver<VerIndexBean> disposableObserver = mServiceApi.checkNewVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VerIndexBean>() {
                    @Override
                    public void onNext(@NonNull VerIndexBean verIndexBean) {
                        // Code 0 means the response carries version data; any other code is
                        // treated as an error.
                        if (verIndexBean.getCode() == 0) {
                            String currentVer = BaseUtils.getAppVersionName(UserModifyActivity.this);
                            // If the installed version name cannot be read, no comparison or alert
                            // is made.
                            if (TextUtils.isEmpty(currentVer))
                                return;
                            // A positive result from compareVersion(server, current) triggers the
                            // update prompt; zero or negative shows the up-to-date alert.
                            if (BaseUtils.compareVersion(verIndexBean.getData().getVer(), currentVer) > 0) {
                                alertTest(verIndexBean.getData().getUpurl());
                            } else {
                                AlertView mAlertViewExt = new AlertView("版本更新", "已是最新版本", null,
                                        new String[]{"确定"}, null, UserModifyActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                    }
                                });
                                mAlertViewExt.show();
                            }
                        } else {
                            // The error path only hides the loading dialog, so a failed check
                            // shows no message.
                            onError(new ApiException(verIndexBean.getCode(), verIndexBean.getMsg()));
                        }
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingDialog.hide();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.hide();
                    }
                });
        CompositeDisposable compositeDisposable = new CompositeDisposable(disposableObserver);
    }

    /**
     * Asks the user whether to update. On "立即更新" (position 0), a URL that contains ".apk" anywhere
     * is downloaded in-app by showDownloadDialog. Any other URL is handed to ACTION_VIEW, usually
     * opening a browser. For example, a URL ending in "amj.apk" downloads, while a plain web page
     * URL opens externally.
     */
    public void alertTest(final String upurl) {
        AlertView mAlertViewExt = new AlertView("更新提示", "APP有了新版本，建议立即更新，以获得更好的体验", "下次再说",
                new String[]{"立即更新"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (upurl.indexOf(".apk") != -1) {
                        showDownloadDialog(upurl);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(upurl));
                        startActivity(intent);
                    }
                }
            }
        });
        mAlertViewExt.show();
    }

    /**
     * Asks for confirmation before clearing. On "确定" it clears all cache and then measures the
     * size again, so the row shows what actually remains rather than an assumed zero.
     */
    private void deleteCache() {
        AlertView mAlertViewExt = new AlertView("温馨提示", "确定要清除缓存吗？", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    DataCleanManager.clearAllCache(UserModifyActivity.this);
                    // "0M" is shown if the new size cannot be computed.
                    String cacheSize = "0M";
                    try {
                        cacheSize = DataCleanManager.getTotalCacheSize(UserModifyActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    infoCacheTxt.setText(cacheSize);
                }
            }
        });
        // The sheet can be dismissed by touching outside it; the dismiss listener does nothing.
        mAlertViewExt.setCancelable(true).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        mAlertViewExt.show();
    }

    /**
     * Copies the panel input into the row chosen by flag after an empty check; nothing is sent to
     * the server until the save row is tapped. The text is not trimmed here, so whitespace-only
     * input passes the checks. For "pass" the work is delegated to updatePassword, which sends the
     * request at once.
     */
    private void saveEdit() {
        String text = editInput.getEditableText().toString();
        switch (flag) {
            case "name":
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortInCenter(UserModifyActivity.this, "请填写会员昵称");
                    return;
                }
                infoNameTxt.setText(text);
                break;
            case "email":
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortInCenter(UserModifyActivity.this, "请填写邮箱");
                    return;
                }
                infoEmailTxt.setText(text);
                break;
            case "qq":
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortInCenter(UserModifyActivity.this, "请填写QQ");
                    return;
                }
                infoQqTxt.setText(text);
                break;
            case "phone":
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortInCenter(UserModifyActivity.this, "请填写手机号");
                    return;
                }
                infoPhoneTxt.setText(text);
                break;
            case "pass":
                updatePassword();
                break;
        }
        // Only the four local fields close the panel here. The password panel stays open until the
        // server confirms, and any other flag value leaves the panel as it is.
        if (flag.equals("name") || flag.equals("email") || flag.equals("qq") || flag.equals("phone")) {
            infoEditLayout.setAnimation(AnimationUtils.makeOutAnimation(UserModifyActivity.this, true));
            infoEditLayout.setVisibility(View.GONE);
        }

        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Sends the trimmed input as the new password straight to the server. If the id or token is
     * missing it logs out and tells the user the login has expired, without sending anything.
     */
    private void updatePassword() {
        String password = editInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortInCenter(UserModifyActivity.this, "请输入新密码");
            return;
        }
        String UserId = UserUtils.getUserId();
        String UserToken = UserUtils.getUserToken();
        if (TextUtils.isEmpty(UserId) || TextUtils.isEmpty(UserToken)) {
            UserUtils.logout(this);
            ToastUtils.showShortInCenter(UserModifyActivity.this, "登录已失效，请重新登录");
            return;
        }
        loadingDialog.show();
        DisposableObserver<UserPassBean> disposableObserver = mServiceApi.updateUserPass(UserId, UserToken, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserPassBean>() {
                    @Override
                    public void onNext(@NonNull UserPassBean bean) {
                        if (bean.getCode() == 0) {
                            // The response carries a new token, and it replaces the stored one so
                            // later requests authenticate with it.
                            UserUtils.setUserToken(bean.getToken());
                            // The panel closes only on success; on failure it stays open so the
                            // user can retry.
                            infoEditLayout.setAnimation(AnimationUtils.makeOutAnimation(UserModifyActivity.this, true));
                            infoEditLayout.setVisibility(View.GONE);
                            ToastUtils.showShortInCenter(UserModifyActivity.this, "密码修改成功");
                        } else {
                            // Any non-zero code goes through onError, which shows the same
                            // network-loss toast used for real network failures.
                            onError(new ApiException(bean.getCode(), bean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Hides the dialog on failure, because onComplete is not called after
                        // onError.
                        if (loadingDialog != null) {
                            loadingDialog.hide();
                        }
                        ToastUtils.showShortInCenter(UserModifyActivity.this, "失去网络连接");

                    }

                    @Override
                    public void onComplete() {
                        if (loadingDialog != null) {
                            loadingDialog.hide();
                        }
                    }
                });
        CompositeDisposable compositeDisposable = new CompositeDisposable(disposableObserver);
    }

    /*
     * isSelection 为 true 时从相册选择，否则拍照*/
    private void selectAndUploadAvatar(boolean isSelection) {
        if (isSelection) {
            // The gallery result comes back to onActivityResult under TO_SYSTEM_PHOTO and goes on
            // to crop.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(intent, "请选择图片"), TO_SYSTEM_PHOTO);
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        // The camera capture reports a path string, which is parsed into a Uri and sent to the
        // same crop step as gallery picks.
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        crop(Uri.parse(result));
                    }
                })
                .start();
    }

    /**
     * Request code for CropActivity; onActivityResult also requires the result code RESULT_CROP
     * before it uploads.
     */
    private final int TO_CROP_PICTURE = 1001;

    private void crop(Uri sourceUri) {
        // A null source, such as a gallery result with no data Uri, ends the flow without opening
        // the cropper.
        if (sourceUri == null)
            return;
        Intent intent = new Intent(this, CropActivity.class);
        intent.setData(sourceUri);
        startActivityForResult(intent, TO_CROP_PICTURE);
    }

    /*
     * 上传用户头像*/
    private void uploadAvatar(String originalPath) throws IOException {
        // Uploads the file at this path, then refetches the profile so the new avatar URL is
        // stored and shown.
        File imageFile = new File(originalPath);
        // Reports the path when the cropped file cannot be found and skips the request.
        if (!imageFile.exists()) {
            ToastUtils.showShort(this, "文件不存在:" + originalPath);
            return;
        }
        String UserId = UserUtils.getUserId();
        String UserToken = UserUtils.getUserToken();
        // With no session it logs out and stops, so no unauthenticated upload is sent.
        if (TextUtils.isEmpty(UserId) || TextUtils.isEmpty(UserToken)) {
            UserUtils.logout(this);
            ToastUtils.showShort(this, "用户未登录");
            return;
        }
        loadingDialog.show();
        // The image goes in a part named "file" that keeps its file name; the id and token are
        // sent as separate text parts of the same multipart body.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), reqFile);
        RequestBody userIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), UserUtils.getUserId());
        RequestBody userTokenPart = RequestBody.create(MediaType.parse("multipart/form-data"), UserUtils.getUserToken());

        DisposableObserver<UserLogoBean> disposableObserver_add = mServiceApi.uploadUserLogo(userIdPart, userTokenPart, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserLogoBean>() {
                    @Override
                    public void onNext(@NonNull UserLogoBean userLogoBean) {
                        // On success the stale stored profile is dropped and refetched. Because
                        // flag is still "logo", the resulting init call updates only the avatar.
                        if (userLogoBean.getCode() == 0) {
                            UserUtils.clearUserInfo(UserModifyActivity.this);
                            getNewUserInfo();
                        } else {
                            // Sends a non-zero code to onError, which hides the dialog and toasts
                            // the server message.
                            onError(new ApiException(userLogoBean.getCode(), userLogoBean.getMsg()));
                        }
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingDialog.hide();
                        ToastUtils.showShort(UserModifyActivity.this, "上传失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.hide();
                    }
                });
        CompositeDisposable compositeDisposable_add = new CompositeDisposable(disposableObserver_add);
    }

    /**
     * Request code for the gallery chooser started in selectAndUploadAvatar.
     */
    private final int TO_SYSTEM_PHOTO = 1004;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery result is accepted whenever data is present, whatever the result code. A crop
        // result is used only with RESULT_CROP.
        if (requestCode == TO_SYSTEM_PHOTO && data != null) {
            crop(data.getData());
        } else if (requestCode == TO_CROP_PICTURE && resultCode == CropActivity.RESULT_CROP) {
            Uri uri = data.getData();
            if (uri == null)
                return;
            // uploadAvatar needs a filesystem path, so the content Uri returned by the cropper is
            // resolved to one first.
            String absolutePath = BaseUtils.getRealFilePathFromUri(this, uri);
            try {
                uploadAvatar(absolutePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 获取用户信息*/
    private void getNewUserInfo() {
        // Fetches the profile with the stored id and token.
        DisposableObserver<UserIndexBean> disposableObserver = mServiceApi.getUserIndex(UserUtils.getUserId(), UserUtils.getUserToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserIndexBean>() {
                    @Override
                    public void onNext(@NonNull UserIndexBean userIndexBean) {
                        if (userIndexBean.getCode() == 0) {
                            // Stores the fresh profile and marks it current, then runs init so the
                            // screen shows the new avatar.
                            UserUtils.saveUserInfo(userIndexBean);
                            UserUtils.setNeedToRefresh(false);
                            init();
                        } else {
                            onError(new ApiException(userIndexBean.getCode(), userIndexBean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error message is shown as a toast; for a non-zero code it is the
                        // server message carried by ApiException.
                        ToastUtils.showShort(UserModifyActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        CompositeDisposable compositeDisposable_refreshTokenRx = new CompositeDisposable(disposableObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; onPause ends it, so the two calls must
        // stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // Kept under the app's own files directory, where no other app can write.
    private static final String FILE_PATH = "eltalin_amj/";
    /**
     * A path relative to getFilesDir() that is shared by the downloader and installApp, so both
     * read and write the same file.
     */
    private static final String FILE_NAME = FILE_PATH + "amj.apk";
    private ProgressDialog progressDialog;
    /**
     * Set by showDownloadDialog just before the task starts; doInBackground reads this field
     * rather than taking a parameter.
     */
    private String apk_url = "";

    /**
     * Stores the URL, prepares a horizontal progress dialog that does not close on outside
     * touches, and starts the download. The task shows the dialog in onPreExecute.
     */
    public void showDownloadDialog(final String apk_url) {
        this.apk_url = apk_url;
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("下载更新...");
        progressDialog.setIcon(R.drawable.app_desktop_icon);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        new downloadAsyncTask().execute();
    }

    /**
     * Downloads apk_url into FILE_NAME and reports progress in whole percent. The result is 1 on
     * success and null after any exception, which onPostExecute uses to choose between installing
     * and a failure toast.
     */
    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            HttpURLConnection urlConnection = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(apk_url);
                urlConnection = (HttpURLConnection) url.openConnection();
                in = urlConnection.getInputStream();
                // getContentLength returns -1 when the server sends no length.
                long totleBytes = urlConnection.getContentLength();
                File dir = new File(getFilesDir(), FILE_PATH);
                if (!dir.exists()) {
                    // A single mkdir is enough because the parent is the app's files directory,
                    // which already exists.
                    dir.mkdir();
                }
                out = new FileOutputStream(new File(getFilesDir(), FILE_NAME));
                long total_length = 0;
                // Reads up to 1 MiB per call; the loop writes only the len bytes actually
                // returned.
                byte[] buffer = new byte[1024 * 1024];
                while (true) {
                    int len = in.read(buffer);
                    if (len == -1) {//已经读取完毕
                        break;
                    }
                    out.write(buffer, 0, len);
                    total_length += len;
                    // Percent is bytes so far over total times 100, truncated to an int. For
                    // example, 1,048,576 of 4,000,000 bytes gives 26.2, so 26 is published.
                    publishProgress((int) ((total_length / (float) totleBytes) * 100));
                    // Stops once the declared length is reached. When the length is unknown, only
                    // end of stream ends the loop.
                    if (totleBytes > 0 && total_length >= totleBytes) {
                        break;
                    }
                }
                out.flush();
                // Success is returned only after every byte is written and flushed; the finally
                // block still closes the streams and the connection.
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only after an exception, which signals a failed download.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Receives the percent published by doInBackground, on the main thread.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            progressDialog.dismiss();
            // A null result means the download threw; the user gets the failure toast and no
            // install starts.
            if (integer == null) {
                ToastUtils.showShort(UserModifyActivity.this, getString(R.string.app_download_failed));
                return;
            }
            installApp();
        }

    }

    /**
     * Hands the downloaded APK to the system installer. If the file is missing it returns without
     * any message.
     */
    private void installApp() {
        File file = new File(getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent();
//        执行动作
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
//        执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//如果需要授予写uri的权限即为Intent.FLAG_GRANT_WRITE_URI_PERMISSION
//            cn.eltalin.amj.fileProvider 对应 AndroidManifest.xml 里 provider 标签的 authorities
            Uri fileUri = FileProvider.getUriForFile(UserModifyActivity.this, "cn.eltalin.amj.fileProvider", file);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept the plain file Uri.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

}
