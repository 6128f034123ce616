/*
 * Shows the signed-in user's profile page: nickname and avatar from UserManager, learning progress
 * from MinePresenter, and entries that open other screens. Each time the page becomes visible it
 * requests the progress again and refreshes the verification label. The presenter replies through
 * showMineProgressData, and the certificate request replies through showNextActivity. Click
 * handling also covers switching the host MainActivity's pager, a camera-permission notice before
 * the profile editor, logging out, and a confirmation popup whose yes path clears login info; both
 * of the last two return to LoginActivity.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseFragment;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.contract.IMineContract;
import com.quavoro.injuryplatform.customview.popuwindow.PermissionPopuWindown;
import com.quavoro.injuryplatform.customview.popuwindow.ZXPopuWindown;
import com.quavoro.injuryplatform.entity.CertificateEntity;
import com.quavoro.injuryplatform.entity.MineLearningProgressEntity;
import com.quavoro.injuryplatform.presenter.MinePresenter;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.view.activity.AboutUSActivity;
import com.quavoro.injuryplatform.view.activity.BrowserActivity;
import com.quavoro.injuryplatform.view.activity.FavoritesActivity;
import com.quavoro.injuryplatform.view.activity.LeaderboardActivity;
import com.quavoro.injuryplatform.view.activity.LearningRecordActivity;
import com.quavoro.injuryplatform.view.activity.LoginActivity;
import com.quavoro.injuryplatform.view.activity.MainActivity;
import com.quavoro.injuryplatform.view.activity.ModifyActivity;
import com.quavoro.injuryplatform.view.activity.WebViewActivity;
import com.quavoro.injuryplatform.view.activity.WenJuanDiaoChaActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends XDBaseFragment<IMineContract.View, MinePresenter> implements IMineContract.View {


    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_user)
    CircleImageView circleImageView;
    @BindView(R.id.tv_learn_count)
    TextView tvLearnCount;
    @BindView(R.id.tv_learn_time)
    TextView tvLearnTime;
    @BindView(R.id.tv_imporve_user_info)
    TextView tvImporve;

    @Override
    public void loadData() {

    }

    /**
     * The nickname is shown in the phone field, and only when the stored phone is not empty; the
     * avatar is loaded either way.
     */
    @Override
    public void initViewsAndEvents() {
        if (!TextUtils.isEmpty(UserManager.getUserPhone())) {
            tvPhone.setText(UserManager.getUserInfo().getNickName() + "");
        }
        GlideUtils.with(getContext(), UserManager.getUserAvatarUrl(), R.mipmap.ic_default_photo, circleImageView);
    }

    /**
     * Reloads progress and the label on each show, not just once, so returning to the page shows
     * current values.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            mPresenter.getMineLearningProgressEntity();
            // An identity auth status of 1 shows the verified label; any other value shows the
            // prompt to complete basic user info.
            if (UserManager.getUserInfo().getIdentityAuthStatus() == 1) {
                tvImporve.setText("已认证");
            } else {
                tvImporve.setText("完善用户基本信息");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    public static Fragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Watch time is divided by 60 with integer division, so 150 shows as 2 and 59 as 0.
     */
    @Override
    public void showMineProgressData(MineLearningProgressEntity data) {
        tvLearnCount.setText(data.getTotalCompleteChapter() + "");
        tvLearnTime.setText(data.getTotalWatchTime() / 60 + "");
    }

    /**
     * Receives the certificate fetched after a tap on ll_mine_certificate and opens its URL in
     * WebViewActivity under a fixed title.
     */
    @Override
    public void showNextActivity(CertificateEntity data) {

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra(Constants.WEB_URL, data.getCertificateUrl());
        intent.putExtra("title", "我的证书");
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    ////ll_learning_record 学习记录
//ll_leaderboard 排行榜
//ll_about_us  关于我们
//ll_browser 浏览记录
//ll_wenjuan 问卷调查
//ll_favoriest 我的收藏

    @OnClick({R.id.ll_leaderboard, R.id.ll_wenjuan, R.id.ll_my_class, R.id.ll_my_examiantin, R.id.ll_learning_record,
            R.id.ll_favoriest, R.id.ll_browser, R.id.ll_mine_certificate, R.id.ll_mine_set, R.id.tv_imporve_user_info,
            R.id.tv_user_yszc, R.id.tv_user_fuwu, R.id.ll_mine_delete, R.id.ll_about_us, R.id.ll_mine_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:
                startActivity(new Intent(getContext(), AboutUSActivity.class));
                break;
            case R.id.ll_browser:
                //浏览记录
                startActivity(new Intent(getContext(), BrowserActivity.class));
                break;
            case R.id.ll_favoriest:
                // 我的收藏
                startActivity(new Intent(getContext(), FavoritesActivity.class));
                break;
            case R.id.ll_wenjuan:
                //问卷调查
                startActivity(new Intent(getContext(), WenJuanDiaoChaActivity.class));
                break;
            case R.id.ll_leaderboard:
                //排行榜
                startActivity(new Intent(getContext(), LeaderboardActivity.class));
                break;
            case R.id.ll_learning_record:
                startActivity(new Intent(getContext(), LearningRecordActivity.class));
                break;
            // Switches the host's pager to page 1; the cast requires the host activity to be
            // MainActivity.
            case R.id.ll_my_class:
                //我的课程
                ((MainActivity) getActivity()).mViewPager.setCurrentItem(1);
                break;
            // Switches the host's pager to page 3, with the same requirement that the host is
            // MainActivity.
            case R.id.ll_my_examiantin:
                ((MainActivity) getActivity()).mViewPager.setCurrentItem(3);
                break;
            case R.id.ll_mine_certificate:
                mPresenter.getCertificateEntity();
                break;
            // tv_imporve_user_info has no body, so it falls through to ll_mine_set and both open
            // the same flow.
            case R.id.tv_imporve_user_info:
            case R.id.ll_mine_set: {
                // Without camera permission, a notice popup is shown first, and its yes button
                // opens ModifyActivity and closes the popup. With permission, ModifyActivity opens
                // directly.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(getContext()).asCustom(new PermissionPopuWindown(getContext(), "相机权限说明", "使用相机功能进行拍照或者人脸识别，允许后才能使用此功能，否则无法使用?"));
                    // The listener can capture popup because the local variable is never
                    // reassigned.
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ModifyActivity.class);
                            startActivity(intent);
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    startActivity(new Intent(getContext(), ModifyActivity.class));
                }
            }
            break;

            case R.id.ll_mine_exit: {
                // Clears the stored user info and all SPUtils preferences, then writes isFrist
                // back as false. The put must come after clear, or clear would erase it.
                CommonUtils.clearSet(Constants.USER_INFO);
                SPUtils.getInstance().clear();
                SPUtils.getInstance().put("isFrist", false);
                // Leaves without navigating when the fragment has no activity; the stored data is
                // already cleared by then.
                if (getActivity() == null) {
                    break;
                }
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
            break;
            case R.id.ll_mine_delete: {
                // Confirmation popup: no only closes it; yes opens LoginActivity, clears login
                // info through UserManager and finishes the host activity.
                ZXPopuWindown confirm = (ZXPopuWindown) new XPopup.Builder(getContext()).asCustom(new ZXPopuWindown(getContext()));
                confirm.setNoOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm.dismiss();
                    }
                });
                confirm.setYesOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        UserManager.clearLoginInfo();
                        getActivity().finish();
                    }
                });
                confirm.show();
            }
            break;
        }

    }


}
