/*
 * Shows one form that switches between login and registration, and hands the entered values to a
 * LoginPresenter or a RegisterPresenter. Both presenters are built in onCreate over the app's
 * service API. They report back through the view callbacks: a registration success starts a login
 * with the same fields. A login success stores the uid and token through UserUtils, sets the
 * refresh flag, returns RESULT_OK and finishes. The isRegister flag decides which path submit
 * takes and which labels and fields are shown, and both presenters are unsubscribed in onDestroy.
 */
package cn.eltalin.amj.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.base.BaseActivity;
import cn.eltalin.amj.bean.UserLogBean;
import cn.eltalin.amj.bean.UserRegBean;
import cn.eltalin.amj.contract.LoginContract;
import cn.eltalin.amj.contract.RegisterContract;
import cn.eltalin.amj.model.LoginModel;
import cn.eltalin.amj.model.RegisterModel;
import cn.eltalin.amj.presenter.user.LoginPresenter;
import cn.eltalin.amj.presenter.user.RegisterPresenter;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;

/**
 * Login with name and password; the same form registers (with an e-mail) and then logs in.
 * Finishes with RESULT_OK once the login is kept.
 */
public class LoginActivity extends BaseActivity implements LoginContract.ILoginView, RegisterContract.IRegisterView {
    @BindView(R.id.type_title)
    TextView typeTitle;
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pass)
    EditText etLoginPass;
    @BindView(R.id.et_login_email)
    EditText etLoginEmail;
    @BindView(R.id.btn_login_submit)
    Button btnLoginSubmit;
    @BindView(R.id.tv_login_switch)
    TextView tvLoginSwitch;

    private LoginPresenter mLoginPresenter;
    private RegisterPresenter mRegisterPresenter;
    /**
     * False means login mode. Only the switch link flips it, and it selects both the labels shown
     * and the path submit takes.
     */
    private boolean isRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding needs the layout set just above; before it the annotated fields are still null.
        ButterKnife.bind(this);
        mLoginPresenter = new LoginPresenter(new LoginModel(mAppComponent.getServiceApi()), this);
        mRegisterPresenter = new RegisterPresenter(new RegisterModel(mAppComponent.getServiceApi()), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are created in onCreate, so both are released here whichever mode was
        // used.
        mLoginPresenter.unSubscribe();
        mRegisterPresenter.unSubscribe();
    }

    @OnClick({R.id.back, R.id.btn_login_submit, R.id.tv_login_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_login_submit:
                submit();
                break;
            case R.id.tv_login_switch:
                isRegister = !isRegister;
                typeTitle.setText(isRegister ? R.string.login_register : R.string.login_login);
                btnLoginSubmit.setText(isRegister ? R.string.login_register : R.string.login_login);
                tvLoginSwitch.setText(isRegister ? R.string.login_to_login : R.string.login_to_register);
                // Text typed in every field is kept across switches; only the email field's
                // visibility changes.
                etLoginEmail.setVisibility(isRegister ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void submit() {
        // Trimming makes blank input count as empty, so a name of three spaces gets the
        // empty-field toast and no request.
        String name = etLoginName.getText().toString().trim();
        String pass = etLoginPass.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            ToastUtils.showShortInCenter(this, "账号或密码不能为空");
            return;
        }
        // In login mode the email field is ignored even when it holds text.
        if (!isRegister) {
            mLoginPresenter.loginByPsw(name, pass);
            return;
        }
        String email = etLoginEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShortInCenter(this, "请填写邮箱");
            return;
        }
        mRegisterPresenter.register(name, pass, email);
    }

    @Override
    public void loginSuccess(UserLogBean userLogBean) {
        // The login is stored and the refresh flag set before RESULT_OK is returned, so the caller
        // can read them when it gets the result.
        UserUtils.saveLogin(userLogBean.getData().getUid(), userLogBean.getData().getToken());
        UserUtils.setNeedToRefresh(true);
        ToastUtils.showShort(getApplicationContext(), "登录成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A new account logs in at once with the name and password just registered.
     */
    @Override
    public void registerSuccess(UserRegBean userRegBean) {
        ToastUtils.showShort(this, "注册成功");
        // Reads the fields again rather than keeping the registered values, so an edit made while
        // registration ran is what gets logged in.
        mLoginPresenter.loginByPsw(etLoginName.getText().toString().trim(), etLoginPass.getText().toString().trim());
    }

    @Override
    public void showLoading() {
        // A login right after a registration replaces the registration's dialog.
        dismissProcess();
        setProcessDialog("请稍候...");
    }

    @Override
    public void dismissLoading() {
        dismissProcess();
    }

    /**
     * Handled the same as dismissLoading: the dialog is closed and nothing else changes.
     */
    @Override
    public void dismissLoadingHasNoMore() {
        dismissProcess();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShortInCenter(this, message);
    }
}
