/*
 * Renders each questionnaire question in one of three row layouts, picked by the entity's item
 * type: a single-choice list, a multiple-choice list or a free-text box. Choice rows build a
 * nested RecyclerView with an option adapter over the entity's own option list. A click changes
 * the options' select flags, clears the entity's hint flag and refreshes both adapters, so the
 * error line disappears. The text row writes typed input straight back into the entity. The
 * entities are the shared state, so whatever reads them later sees the selections and answers made
 * here.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaDetailEntity;

import java.util.List;

public class WenJuanDiaoChaDetailAdapter extends BaseMultiItemQuickAdapter<WenJuanDiaoChaDetailEntity,BaseViewHolder> {

    public WenJuanDiaoChaDetailAdapter(List<WenJuanDiaoChaDetailEntity> data) {
        // item types: 0 single choice, 1 multiple choice, 2 gap filling
        addItemType(0,R.layout.item_single_choice);
        addItemType(1,R.layout.item_multiple_choice);
        addItemType(2,R.layout.item_gap_filling);

    }


    @Override
    protected void convert(BaseViewHolder helper, WenJuanDiaoChaDetailEntity wenJuanDiaoChaDetailEntity) {
        // There is no default branch, so an item type other than 0, 1 or 2 gets its layout but no
        // data bound.
        switch (wenJuanDiaoChaDetailEntity.getItemType()){
            case 0:
                List<WenJuanDiaoChaDetailEntity.QuestionOptionsDTO> questionOptions = wenJuanDiaoChaDetailEntity.getQuestionOptions();
                RecyclerView rev_item = helper.getView(R.id.rev_item);
                // A new layout manager and option adapter are created on every bind, so a recycled
                // row never keeps the options of the question it showed before.
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                rev_item.setLayoutManager(manager);
                ItemSingleAdapter itemSingleAdapter = new ItemSingleAdapter(questionOptions);
                rev_item.setAdapter(itemSingleAdapter);
                // The title is built from the number, a dot, the title and a fixed type tag;
                // number 3 with title "Age" gives "3.Age" followed by the tag.
                helper.setText(R.id.tv_title, wenJuanDiaoChaDetailEntity.getNumber()+"."+wenJuanDiaoChaDetailEntity.getTitle()+"[单选题]");
                // The required marker is shown only for questions whose must flag is set.
                helper.setVisible(R.id.tv_must, wenJuanDiaoChaDetailEntity.isIsMust());
                TextView tv_error = helper.getView(R.id.tv_error);

                // The error line follows the entity's showHint flag, so it reappears on every
                // rebind for as long as that flag stays set.
                if (wenJuanDiaoChaDetailEntity.isShowHint()){
                    tv_error.setVisibility(View.VISIBLE);
                }else {
                    tv_error.setVisibility(View.GONE);
                }

                itemSingleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                        // Every option is cleared before the clicked one is set, so exactly one
                        // stays selected; clicking the selected option again leaves it selected.
                        for (int i=0;i<questionOptions.size();i++){
                            questionOptions.get(i).setSelect(false);
                        }

                        questionOptions.get(position).setSelect(true);
                        itemSingleAdapter.notifyDataSetChanged();

                        // Clearing the flag and then refreshing the whole outer list rebinds this
                        // row with its error line hidden and a fresh option adapter.
                        wenJuanDiaoChaDetailEntity.setShowHint(false);
                        notifyDataSetChanged();

                    }
                });

                break;
            case 1:
                List<WenJuanDiaoChaDetailEntity.QuestionOptionsDTO> multipleQuestionOptions = wenJuanDiaoChaDetailEntity.getQuestionOptions();
                 rev_item = helper.getView(R.id.rev_item);
                LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
                rev_item.setLayoutManager(manager1);
                ItemMultitleAdapter itemMultitleAdapter = new ItemMultitleAdapter(multipleQuestionOptions);
                rev_item.setAdapter(itemMultitleAdapter);
                helper.setText(R.id.tv_title, wenJuanDiaoChaDetailEntity.getNumber()+"."+wenJuanDiaoChaDetailEntity.getTitle()+"[多选题]");
                helper.setVisible(R.id.tv_must, wenJuanDiaoChaDetailEntity.isIsMust());

                itemMultitleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // A click turns only the clicked option on or off and leaves the others
                        // as they are, so several can be selected at once.
                        multipleQuestionOptions.get(position).setSelect(!multipleQuestionOptions.get(position).isSelect());
                        itemMultitleAdapter.notifyDataSetChanged();
                        // As with single choice, any click counts as answering and hides the
                        // error, even one that turns the last selected option off.
                        wenJuanDiaoChaDetailEntity.setShowHint(false);
                        notifyDataSetChanged();

                    }
                });
                tv_error = helper.getView(R.id.tv_error);
                // The error text comes from the entity's hint, the same value the text row uses as
                // its placeholder.
                tv_error.setText(wenJuanDiaoChaDetailEntity.getHint());
                if (wenJuanDiaoChaDetailEntity.isShowHint()){
                    tv_error.setVisibility(View.VISIBLE);
                }else {
                    tv_error.setVisibility(View.GONE);
                }
                break;
            case 2:

                helper.setText(R.id.tv_title, wenJuanDiaoChaDetailEntity.getNumber()+"."+wenJuanDiaoChaDetailEntity.getTitle()+"[简答题]");
                helper.setVisible(R.id.tv_must, wenJuanDiaoChaDetailEntity.isIsMust());
                TextView tv_gap_error = helper.getView(R.id.tv_error);
                tv_gap_error.setText(wenJuanDiaoChaDetailEntity.getHint());
                EditText edt_question = helper.getView(R.id.edt_question);
                // As in the choice rows, the error line here starts from the showHint flag; the
                // watcher below then overrides it on each edit.
                if (wenJuanDiaoChaDetailEntity.isShowHint()){
                    tv_gap_error.setVisibility(View.VISIBLE);
                }else {
                    tv_gap_error.setVisibility(View.GONE);
                }
                // A recycled input still carries the watcher of the question it showed before, so
                // that one is taken off and the box shows this question's answer (left as it is,
                // cursor and all, when it already does).
                if (edt_question.getTag() instanceof TextWatcher) {
                    edt_question.removeTextChangedListener((TextWatcher) edt_question.getTag());
                }
                if (!TextUtils.equals(edt_question.getText().toString(), wenJuanDiaoChaDetailEntity.getFillAnwser())) {
                    edt_question.setText(wenJuanDiaoChaDetailEntity.getFillAnwser());
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Input made only of whitespace counts as empty: the question is marked
                        // unanswered and its stored answer becomes null. The error line reappears
                        // only for required questions.
                        if (TextUtils.isEmpty(s.toString().trim())){
                            wenJuanDiaoChaDetailEntity.setAnwser(false);
                            wenJuanDiaoChaDetailEntity.setFillAnwser(null);
                            if (wenJuanDiaoChaDetailEntity.isIsMust()){
                                tv_gap_error.setVisibility(View.VISIBLE);
                            }else {
                                tv_gap_error.setVisibility(View.GONE);
                            }
                        }else {
                            // The stored answer is the raw text, including any leading or trailing
                            // spaces that the emptiness check trimmed away.
                            wenJuanDiaoChaDetailEntity.setAnwser(true);
                            wenJuanDiaoChaDetailEntity.setFillAnwser(s.toString());
                            tv_gap_error.setVisibility(View.GONE);
                        }
                    }
                };
                // The watcher is added only after setText, so filling the box from the entity does
                // not fire it and write the same value back.
                edt_question.addTextChangedListener(watcher);
                // The tag keeps this watcher so the next bind of this view can find and remove it.
                edt_question.setTag(watcher);

                edt_question.setHint(wenJuanDiaoChaDetailEntity.getHint()+"");
                break;
        }
    }
}
