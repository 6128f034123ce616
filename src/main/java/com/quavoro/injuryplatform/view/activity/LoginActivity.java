/*
 * Two-step login screen. The send button asks the presenter for a code, and the setCode callback
 * keeps the returned value; the login button compares the typed code with it before asking the
 * presenter for the user. On success, loginSuccess stores the user, opens the main screen and
 * finishes. The loading and toast methods implement the view contract by forwarding to the base
 * activity.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.lamplet.library.base.XDBaseActivity;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.ILoginContract;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.presenter.LoginPresenter;
import com.quavoro.injuryplatform.utils.UserManager;

/**
 * Login by phone and SMS code. The code typed must be the one the last send returned; a phone
 * the server does not know is registered on the way (LoginPresenter).
 */
public class LoginActivity extends XDBaseActivity<ILoginContract.View, LoginPresenter> implements ILoginContract.View {

    private EditText edtPhone;
    private EditText edtCode;
    /**
     * This is null until a send succeeds and is held only in memory, so after the activity is
     * recreated the user has to send again.
     */
    private String sentCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initViewsAndEvents() {
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        findViewById(R.id.tv_send_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = edtPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_send_code:
                // The phone is passed as typed, only trimmed; no format check happens here.
                mPresenter.sendCode(phone);
                break;
            case R.id.btn_login:
                // A missing code and a wrong code give the same toast; both sides are compared
                // exactly as trimmed text.
                if (sentCode == null || !sentCode.equals(edtCode.getText().toString().trim())) {
                    showToast("验证码错误");
                    return;
                }
                //openid 即手机号（注册时 openId 同为手机号）
                mPresenter.getUserInfo(phone, phone);
                break;
        }
    }

    @Override
    public void setCode(CodeEntity entity) {
        // A later send replaces the stored code, so only the newest one is accepted.
        sentCode = entity.getData();
        showToast("验证码已发送");
    }

    @Override
    public void loginSuccess(UserInfoEntity data) {
        UserManager.saveUserInfo(data);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes login from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }
}
