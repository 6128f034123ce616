/*
 * Serves as a row of a multi-type list adapter from the com.chad.library package. The adapter
 * calls getItemType, which returns the type field unchanged, to choose which layout to bind for
 * each question. Loaded data fills id, number, title, type, the required flag and the options.
 * showHint, anwser, fillAnwser and each option's select flag start at false or null and change
 * only through their setters.
 */
package com.quavoro.injuryplatform.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Holds one questionnaire question and its options. Its type (0 single, 1 multiple, 2 fill-in)
 * is also its list item type. The hint flag, answer flag and typed answer are set on the client.
 */
public class WenJuanDiaoChaDetailEntity implements MultiItemEntity {

    private int id;
    /**
     * Doubles as the view type: whatever int is set here is exactly what the adapter receives, so
     * a code the adapter has no layout for has nothing to bind.
     */
    private int type;
    private int number;
    private String title;
    /**
     * The accessors isIsMust and setIsMust expose a bean property named isMust.
     */
    private boolean isMust;
    private String hint;
    private boolean showHint;
    /**
     * False until set. Nothing here derives it from the options' select flags or from fillAnwser,
     * so whoever tracks the answers must set it.
     */
    private boolean anwser;
    /**
     * Null until typed text is stored, and nothing checks it against isMust.
     */
    private String fillAnwser;
    private List<QuestionOptionsDTO> questionOptions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsMust() {
        return isMust;
    }

    public void setIsMust(boolean isMust) {
        this.isMust = isMust;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public boolean isAnwser() {
        return anwser;
    }

    public void setAnwser(boolean anwser) {
        this.anwser = anwser;
    }

    public String getFillAnwser() {
        return fillAnwser;
    }

    public void setFillAnwser(String fillAnwser) {
        this.fillAnwser = fillAnwser;
    }

    public List<QuestionOptionsDTO> getQuestionOptions() {
        return questionOptions;
    }

    public void setQuestionOptions(List<QuestionOptionsDTO> questionOptions) {
        this.questionOptions = questionOptions;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * One option: id, number, name and a client-side select flag.
     */
    public static class QuestionOptionsDTO {

        private int id;
        private String number;
        private String name;
        /**
         * A per-option flag that starts false. Setting one option true does not clear the others,
         * so single-choice handling must clear them in the caller.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
