/*
 * Shows a confirmation screen after a questionnaire is submitted. It displays the title extra, the
 * current user's nickname and avatar, and a button that closes the screen. It needs no presenter
 * and makes no requests.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseActivity;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.quavoro.injuryplatform.utils.UserManager;

public class WenJuanDiaoChaSuccessActivity extends XDBaseActivity {


    @BindView(R.id.tv_qe_title)
    TextView tvQeTitle;

    @BindView(R.id.img_user)
    ImageFilterView imgUser;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;


    @Override
    public void initViewsAndEvents() {
        setBackView();
        // A missing extra leaves title null, which is passed to setText as it is.
        String title = getIntent().getStringExtra("title");
        setTitleName("问卷调查");
        tvQeTitle.setText(title);
        // + "" turns a null nickname into the text "null".
        tvUserName.setText(UserManager.getUserInfo().getNickName() + "");
        GlideUtils.with(this, UserManager.getUserAvatarUrl(), R.mipmap.ic_default_photo, imgUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @OnClick({R.id.btn_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                // Closing this screen is all the button does; the detail screen has already
                // finished itself before opening this one.
                finish();
                break;
        }
    }
}
