/*
 * Loads one questionnaire, chosen by the questId extra, through WenJuanDiaoChaDetailPresenter and
 * lists its questions in a RecyclerView. On submit it turns the answers into a
 * WenJuanDiaoChaAnwser. The presenter calls back into showList when questions arrive and into
 * submitSuccess when the answers are accepted; the latter opens WenJuanDiaoChaSuccessActivity with
 * the same title and closes this screen. initView runs before the request so that the adapter
 * exists when showList adds to it. Validation stops at the first required question left
 * unanswered, marks that row and shows a toast.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseActivity;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IWenJuanDiaoChaDetailContract;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaAnwser;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaDetailEntity;
import com.quavoro.injuryplatform.presenter.WenJuanDiaoChaDetailPresenter;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.view.adapter.WenJuanDiaoChaDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class WenJuanDiaoChaDetailActivity extends XDBaseActivity<IWenJuanDiaoChaDetailContract.View, WenJuanDiaoChaDetailPresenter> implements IWenJuanDiaoChaDetailContract.View {

    @BindView(R.id.rcv_wenjuan)
    RecyclerView recyclerView;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_qe_title)
    TextView tvQeTitle;

    /**
     * Created in initView; onClick and showList both use it, so both depend on initView having run
     * first.
     */
    private WenJuanDiaoChaDetailAdapter adapter;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("问卷调查");
        initView();
        // A missing questId extra defaults to 0; a missing title leaves title null, and the + ""
        // below turns that into the text "null".
        id = getIntent().getIntExtra("questId", 0);
        title = getIntent().getStringExtra("title");
        tvQeTitle.setText(title + "");
        mPresenter.getWenJuanDiaoCha(id);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new WenJuanDiaoChaDetailAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    private List<WenJuanDiaoChaDetailEntity> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_wenjuandiaocha_detail;
    }

    private int id;

    private String title;

    @Override
    public WenJuanDiaoChaDetailPresenter initPresenter() {
        return new WenJuanDiaoChaDetailPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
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
     * RecyclerView 移动到当前位置
     *
     * @param mRecyclerView 当前的RecyclerView
     * @param position 要跳转的位置
     */
    private void moveToPosition(RecyclerView mRecyclerView, int position) {
        // -1 is treated as no position and skips scrolling entirely.
        if (position != -1) {
            mRecyclerView.scrollToPosition(position);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // An offset of 0 puts the item at the top edge instead of merely bringing it into view.
            // The cast holds because initView sets a LinearLayoutManager.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_submit:
                // Walks the questions in display order; the first failing required question
                // returns early, so nothing is submitted and later questions are not checked.
                List<WenJuanDiaoChaDetailEntity> data = adapter.getData();
                WenJuanDiaoChaAnwser wenJuanDiaoChaAnwser = new WenJuanDiaoChaAnwser();
                List<WenJuanDiaoChaAnwser.QuestionResult> questionResults = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    WenJuanDiaoChaDetailEntity wenJuanDiaoChaDetailEntity = data.get(i);
                    int type = wenJuanDiaoChaDetailEntity.getType();
                    // Type 2 entries carry text in getFillAnwser and are sent as a single option
                    // with question_option_id "0"; types 0 and 1 are sent as their selected
                    // predefined options.
                    if (type == 2) {
                        // The hint is raised only when all three hold: no fill answer, the
                        // question is required and isAnwser is false. A required question with
                        // fillAnwser null and isAnwser true therefore passes and is sent with a
                        // null result.
                        if (wenJuanDiaoChaDetailEntity.getFillAnwser() == null && (wenJuanDiaoChaDetailEntity.isIsMust() && !wenJuanDiaoChaDetailEntity.isAnwser())) {
                            wenJuanDiaoChaDetailEntity.setShowHint(true);
                            // Redraws only that row, so the adapter can show the hint set just
                            // above.
                            adapter.notifyItemChanged(i);
                            showToast(wenJuanDiaoChaDetailEntity.getHint() + "");
                            return;
                        }

                        WenJuanDiaoChaAnwser.QuestionResult questionResult = new WenJuanDiaoChaAnwser.QuestionResult();
                        List<WenJuanDiaoChaAnwser.QuestionResult.QuestionResultOption> questionResultOptions = new ArrayList<>();
                        WenJuanDiaoChaAnwser.QuestionResult.QuestionResultOption option = new WenJuanDiaoChaAnwser.QuestionResult.QuestionResultOption();
                        option.setResult(wenJuanDiaoChaDetailEntity.getFillAnwser());
                        option.setQuestion_option_id("0");
                        questionResultOptions.add(option);
                        questionResult.setQuestionResultOptionLists(questionResultOptions);
                        // questionId is the questionnaire id from the intent, as a string and the
                        // same for every result; the topic id is the question's own id.
                        questionResult.setQuestionId(id + "");
                        questionResult.setQuestionTopicType(wenJuanDiaoChaDetailEntity.getType());
                        questionResult.setQuestionTopicId(wenJuanDiaoChaDetailEntity.getId());
                        questionResult.setQuestionOption(wenJuanDiaoChaDetailEntity.getTitle());
                        questionResults.add(questionResult);
                    } else if (type == 1 || type == 0) {
                        // A required choice question needs at least one selected option; a
                        // question that is not required may end with an empty option list and is
                        // still added.
                        if (wenJuanDiaoChaDetailEntity.isIsMust()) {
                            boolean anySelected = false;
                            for (int j = 0; j < wenJuanDiaoChaDetailEntity.getQuestionOptions().size(); j++) {
                                if (wenJuanDiaoChaDetailEntity.getQuestionOptions().get(j).isSelect()) {
                                    anySelected = true;
                                    break;
                                }
                            }
                            if (!anySelected) {
                                wenJuanDiaoChaDetailEntity.setShowHint(true);
                                adapter.notifyItemChanged(i);
                                // Type 0 gets the single-option message and type 1 the one-or-more
                                // message.
                                showToast(type == 0 ? "请选择一个选项" : "请选择一或者多个个选项");
                                return;
                            }
                        }
                        WenJuanDiaoChaAnwser.QuestionResult questionResult = new WenJuanDiaoChaAnwser.QuestionResult();
                        List<WenJuanDiaoChaAnwser.QuestionResult.QuestionResultOption> questionResultOptions = new ArrayList<>();
                        // Each selected option becomes one result entry: its name is used as both
                        // name and result, and its numeric id is sent as a string.
                        for (int j = 0; j < wenJuanDiaoChaDetailEntity.getQuestionOptions().size(); j++) {
                            if (wenJuanDiaoChaDetailEntity.getQuestionOptions().get(j).isSelect()) {
                                WenJuanDiaoChaAnwser.QuestionResult.QuestionResultOption option = new WenJuanDiaoChaAnwser.QuestionResult.QuestionResultOption();
                                option.setName(wenJuanDiaoChaDetailEntity.getQuestionOptions().get(j).getName());
                                option.setNumber(wenJuanDiaoChaDetailEntity.getQuestionOptions().get(j).getNumber());
                                option.setQuestion_option_id(wenJuanDiaoChaDetailEntity.getQuestionOptions().get(j).getId() + "");
                                option.setResult(wenJuanDiaoChaDetailEntity.getQuestionOptions().get(j).getName());
                                questionResultOptions.add(option);
                            }
                        }
                        questionResult.setQuestionResultOptionLists(questionResultOptions);
                        questionResult.setQuestionId(id + "");
                        questionResult.setQuestionOption(wenJuanDiaoChaDetailEntity.getTitle());
                        questionResult.setQuestionTopicType(wenJuanDiaoChaDetailEntity.getType());
                        questionResult.setQuestionTopicId(wenJuanDiaoChaDetailEntity.getId());
                        questionResults.add(questionResult);
                    }
                }
                // Reached only when every required question has passed. The answer carries the
                // questionnaire id as an int and the current user's id.
                wenJuanDiaoChaAnwser.setQuestionResultLists(questionResults);
                wenJuanDiaoChaAnwser.setQuestionId(id);
                wenJuanDiaoChaAnwser.setUserId(UserManager.getUserId());
                mPresenter.submit(wenJuanDiaoChaAnwser);
                break;
        }
    }

    @Override
    public void showList(List<WenJuanDiaoChaDetailEntity> data) {
        // Non-null data is appended rather than replacing the list, and makes the submit button
        // visible, even when the list is empty. Null shows base_empty and leaves the button as the
        // layout set it.
        if (data != null) {
            adapter.addData(data);
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            adapter.setEmptyView(R.layout.base_empty);
        }
    }

    @Override
    public void submitSuccess() {
        // Passes title on so the success screen can show it; finish removes this screen so that
        // back does not return to a form already submitted.
        Intent intent = new Intent(this, WenJuanDiaoChaSuccessActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
        finish();
    }
}
