/*
 * Uses the stored "isFrist" flag to decide whether the consent dialog appears. A later run goes
 * straight to goOn. A first run shows AgreePopuWindown: accepting stores the flag and continues,
 * declining only finishes. goOn picks the next screen from the stored user token and closes the
 * splash. loadData's presenter request is separate from this path, and nothing here waits for it
 * before leaving.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.lamplet.library.base.XDBaseActivity;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IindexContract;
import com.quavoro.injuryplatform.customview.popuwindow.AgreePopuWindown;
import com.quavoro.injuryplatform.presenter.IndexPresenter;
import com.quavoro.injuryplatform.utils.UserManager;

/**
 * Launcher. Loads the start data; on the first run asks for consent to the privacy policy and the
 * service agreement (declining closes the app), then opens the login screen, or the main screen
 * when a user is stored.
 */
public class SplashActivity extends XDBaseActivity<IindexContract.View, IndexPresenter> implements IindexContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public IndexPresenter initPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void initViewsAndEvents() {
        // The default is true, so a missing key counts as a first run.
        if (!SPUtils.getInstance().getBoolean("isFrist", true)) {
            goOn();
            return;
        }
        AgreePopuWindown agree = (AgreePopuWindown) new XPopup.Builder(this).asCustom(new AgreePopuWindown(this));
        // Touching outside does not dismiss the dialog, so a tap beside it neither accepts nor
        // declines.
        agree.popupInfo.isDismissOnTouchOutside = false;
        agree.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before continuing, so the next launch skips the dialog.
                SPUtils.getInstance().put("isFrist", false);
                agree.dismiss();
                goOn();
            }
        });
        agree.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores nothing, so the dialog appears again on the next launch.
                finish();
            }
        });
        agree.show();
    }

    @Override
    public void loadData() {
        mPresenter.getAllData();
    }

    private void goOn() {
        // TextUtils.isEmpty treats both null and "" as no token, which leads to LoginActivity.
        Class<?> next = TextUtils.isEmpty(UserManager.getUserToken()) ? LoginActivity.class : MainActivity.class;
        startActivity(new Intent(this, next));
        // The splash finishes, so going back from the next screen does not return here.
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
