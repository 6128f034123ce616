/*
 * Shows one exam result passed in as the serializable extra "bean": a pass or fail image, the
 * score, the time used, and the current user's nickname and avatar. The error button opens
 * ExaminationErrorShowActivity with the result's id. Without a bean only the back button is set,
 * and the button does nothing.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseActivity;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.quavoro.injuryplatform.utils.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExamResultShowActivity extends XDBaseActivity {

    @BindView(R.id.c_img_photo)
    CircleImageView circleImageView;

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.tv_anwser_date)
    TextView tvAnwserDate;

    @BindView(R.id.tv_socre)
    TextView tvSocre;

    @BindView(R.id.img_bg)
    ImageView imgBg;

    ExaminationResultInfoEntity result;


    @OnClick(R.id.btn_show_error)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_show_error:
                if (result == null) {
                    return;
                }
                Intent intent = new Intent(this, ExaminationErrorShowActivity.class);
                intent.putExtra("id", result.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public Object initPresenter() {
        // No presenter is used; every value comes from the intent and UserManager.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result_show;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        Intent intent = getIntent();
        Object bean = intent.getSerializableExtra("bean");
        if (bean != null) {
            result = (ExaminationResultInfoEntity) bean;
        } else {
            return;
        }


        setTitleName("考试成绩");
        if (result.isIsPass()) {
            imgBg.setImageResource(R.mipmap.ic_exam_pass);
        } else {
            imgBg.setImageResource(R.mipmap.ic_exam_unpass);
        }


        int score = result.getScore();
        // Appending "" makes this the text overload; an int alone would be read as a string
        // resource id.
        tvSocre.setText(score + "");

        String answerDate = result.getAnswerDate();
        // answerDate is a numeric string, parsed to an int before CommonUtils.formatAllTime
        // formats it.
        tvAnwserDate.setText("答题用时：" + CommonUtils.formatAllTime(Integer.parseInt(answerDate)));

        String userAvatarUrl = UserManager.getUserAvatarUrl();
        String nickName = UserManager.getUserInfo().getNickName();
        tvNick.setText(nickName + "");
        GlideUtils.with(this, userAvatarUrl, R.mipmap.ic_default_photo, circleImageView);
    }
}
