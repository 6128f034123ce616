/*
 * Shows a graded exam result one question per page: the result id from the launching intent goes
 * to the presenter, which calls back showExamErrorList. That callback fills a pager with one
 * result page per entry and keeps the colours of the previous and next buttons in step with the
 * page. The previous, next and answer-card controls only move through or show the results; nothing
 * is submitted from this screen.
 */
package com.quavoro.injuryplatform.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseActivity;
import cn.lamplet.library.widegts.CustomViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IMyExaminationContract;
import com.quavoro.injuryplatform.customview.popuwindow.BottomExamErrorPopuWindown;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.presenter.MyExaminationPresenter;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;
import com.quavoro.injuryplatform.view.fragment.ExaminationErrorResultFragment;

import java.util.ArrayList;
import java.util.List;

public class ExaminationErrorShowActivity extends XDBaseActivity<IMyExaminationContract.View, MyExaminationPresenter> implements IMyExaminationContract.View {
    @BindView(R.id.tv_current)
    TextView tvCurrentIndex;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_pre)
    TextView tvPre;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.examintion_vp)
    CustomViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * From the intent extra id; 0 when the extra is absent.
     */
    private int examResultId;
    /**
     * Null until the result list arrives, which makes onClick ignore earlier taps.
     */
    List<ExamErrorResultEntity.ExamResultListBean> questionsResult;
    /**
     * Holds the answer card shown most recently.
     */
    BottomExamErrorPopuWindown confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.tab_select_color)
                .flymeOSStatusBarFontColor(R.color.tab_select_color)
                .navigationBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void initViewsAndEvents() {
        examResultId = getIntent().getIntExtra("id", 0);
        setBackView();
        setTitleName("批阅中心");
        mPresenter.getExamResultListById(examResultId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination_show;
    }

    @Override
    public MyExaminationPresenter initPresenter() {
        return new MyExaminationPresenter();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @OnClick({R.id.tv_pre, R.id.tv_next, R.id.img_exam_card})
    @Override
    public void onClick(View v) {
        // Until the result list has arrived there is nothing to move to or show.
        if (questionsResult == null) {
            return;
        }
        switch (v.getId()) {

            case R.id.tv_pre:
                if (viewPager.getCurrentItem() - 1 >= 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }

                break;
            case R.id.tv_next:
                // On the last page next does nothing here, unlike the exam screen where it
                // submits.
                if (viewPager.getCurrentItem() < (questionsResult.size() - 1)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.img_exam_card:
                // The answer card receives the same result list as the pages.
                confirm = (BottomExamErrorPopuWindown) new XPopup.Builder(ExaminationErrorShowActivity.this)
                        .asCustom(new BottomExamErrorPopuWindown(ExaminationErrorShowActivity.this, questionsResult, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })).show();
                break;
        }
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    public void changeItem(int position) {
        if (viewPager != null) {
            // Animated move to a 0-based page; skipped once viewPager has been unbound.
            viewPager.setCurrentItem(position, true);//第二个参数为true表示滑动，为false表示直接跳过去
        }

    }


    @Override
    public void showMyExamination(ExaminationInfoEntity result) {

    }

    @Override
    public void showExamErrorList(ExamErrorResultEntity result) {
        if (result != null) {
            // The counter is set once to the total, e.g. 总共5道题 for five entries, and is not
            // updated per page; getExamResultList must not return null.
            tvCurrentIndex.setText("总共" + result.getExamResultList().size() + "道题");
            questionsResult = result.getExamResultList();
            for (int i = 0; i < questionsResult.size(); i++) {
                ExamErrorResultEntity.ExamResultListBean questionsResultBean = questionsResult.get(i);
                // Pages are numbered from 1 for display.
                fragments.add(ExaminationErrorResultFragment.newInstance(questionsResultBean, i + 1));
            }
            MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setScanScroll(false);
            // Added after setAdapter, so it does not fire for the first page; the buttons keep
            // their layout colours until the page changes.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    // With one entry both buttons are grey; otherwise previous is grey only on the
                    // first page and next only on the last, e.g. with 4 entries position 3 greys
                    // next and highlights previous.
                    if (questionsResult.size() == 1) {
                        tvPre.setTextColor(getResources().getColor(R.color.tab_color));
                        tvNext.setTextColor(getResources().getColor(R.color.tab_color));
                    } else {
                        if(position == 0){
                            tvPre.setTextColor(getResources().getColor(R.color.tab_color));
                        }else{
                            tvPre.setTextColor(getResources().getColor(R.color.tab_select_color));
                        }
                        if(position == questionsResult.size()-1){
                            tvNext.setTextColor(getResources().getColor(R.color.tab_color));
                        }else{
                            tvNext.setTextColor(getResources().getColor(R.color.tab_select_color));
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    @Override
    public void examSuccess(ExaminationResultInfoEntity result) {

    }
}
