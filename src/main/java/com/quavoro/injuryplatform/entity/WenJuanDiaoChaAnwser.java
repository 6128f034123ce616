/*
 * Builds a nested answer payload. A top-level holder carries two ids and a list of per-question
 * results. Each result holds its own ids, a type code, one option string and a list of option
 * entries. A caller fills it bottom-up: it creates option entries, attaches them to a result and
 * adds each result to the list before using the top-level object. Nothing here checks that results
 * match questions or that any list is non-null.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Request body with a user's answers to one questionnaire, one result per question.
 */
public class WenJuanDiaoChaAnwser {

    /**
     * This id is an int, but the nested result keeps a field of the same name as a String. A
     * caller copying it down must convert it, for example 7 becomes "7".
     */
    private int questionId;
    private int userId;
    private List<QuestionResult> questionResultLists;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<QuestionResult> getQuestionResultLists() {
        return questionResultLists;
    }

    public void setQuestionResultLists(List<QuestionResult> questionResultLists) {
        this.questionResultLists = questionResultLists;
    }

    /**
     * The answer to one question, with the chosen options or typed text.
     */
    public static class QuestionResult {

        private String questionId;
        private int questionTopicId;
        /**
         * Stored as given. Nothing here ties it to which of questionOption or
         * questionResultOptionLists is filled, so both may be set, or both left null.
         */
        private int questionTopicType;
        private String questionOption;
        /**
         * Returned by reference and null until set, so a list must be set before options can be
         * added through the getter.
         */
        private List<QuestionResultOption> questionResultOptionLists;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getQuestionTopicId() {
            return questionTopicId;
        }

        public void setQuestionTopicId(int questionTopicId) {
            this.questionTopicId = questionTopicId;
        }

        public int getQuestionTopicType() {
            return questionTopicType;
        }

        public void setQuestionTopicType(int questionTopicType) {
            this.questionTopicType = questionTopicType;
        }

        public String getQuestionOption() {
            return questionOption;
        }

        public void setQuestionOption(String questionOption) {
            this.questionOption = questionOption;
        }

        public List<QuestionResultOption> getQuestionResultOptionLists() {
            return questionResultOptionLists;
        }

        public void setQuestionResultOptionLists(List<QuestionResultOption> questionResultOptionLists) {
            this.questionResultOptionLists = questionResultOptionLists;
        }

        /**
         * One chosen option, or the typed text of a fill-in answer.
         */
        public static class QuestionResultOption {

            /**
             * The option id is a String, unlike the int ids elsewhere in this payload. The field
             * keeps its underscore, giving accessors named getQuestion_option_id and
             * setQuestion_option_id, so renaming the field or the accessors changes the bean
             * property name that reflection-based tools see.
             */
            private String question_option_id;
            private String name;
            private String number;
            private String result;

            public String getQuestion_option_id() {
                return question_option_id;
            }

            public void setQuestion_option_id(String question_option_id) {
                this.question_option_id = question_option_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }
        }
    }
}
