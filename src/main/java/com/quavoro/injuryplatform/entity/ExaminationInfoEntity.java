/*
 * Holds an exam paper as an id, an int time limit and a list of questions, each with its own
 * option list. The question and option classes implement Serializable and carry client-side answer
 * state, answerContent and selected, so the same objects hold both the paper and the user's
 * answers in progress. The outer class is not Serializable, so questions are the unit that can be
 * serialized.
 */
package com.quavoro.injuryplatform.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an exam paper: its id, time limit in minutes and questions. The selected flags and answer
 * text are filled in on the client while the user answers.
 */
public class ExaminationInfoEntity {

    /**
     * The paper id, which a caller uses to refer to this paper when the answers go back.
     */
    private int id;
    /**
     * An int count of minutes, for example 30 for a half-hour limit, and 0 when never set. The
     * same field name is a String date in ExaminationResultEntity.
     */
    private int answerDate;
    /**
     * Null until set; the order stored is the order a reader sees.
     */
    private List<ExamQuestionsBean> examQuestions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAnswerDate() {
        return answerDate;
    }

    public void setAnswerDate(int answerDate) {
        this.answerDate = answerDate;
    }

    public List<ExamQuestionsBean> getExamQuestions() {
        return examQuestions;
    }

    public void setExamQuestions(List<ExamQuestionsBean> examQuestions) {
        this.examQuestions = examQuestions;
    }

    /**
     * One question: id, type (0 single, 1 multiple, 2 short answer), text, score
     * and options.
     */
    public static class ExamQuestionsBean implements Serializable {

        /**
         * Question id, separate from the paper id above.
         */
        private int id;
        /**
         * Codes 0, 1 and 2 pick single, multiple and short answer; any other value is stored
         * without a check.
         */
        private int type;
        private String questionsList;
        /**
         * Points for this question, stored as given; nothing here sums them into a paper total.
         */
        private int score;
        /**
         * Typed answer text, meaningful for type 2; it stays null until the client sets it, so a
         * blank answer and an unanswered one differ only if the caller writes an empty string.
         */
        private String answerContent;
        /**
         * Null or empty for a short-answer question, so code must check before iterating.
         */
        private List<ExamQuestionsOptionsBean> examQuestionsOptions;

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

        public String getQuestionsList() {
            return questionsList;
        }

        public void setQuestionsList(String questionsList) {
            this.questionsList = questionsList;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public List<ExamQuestionsOptionsBean> getExamQuestionsOptions() {
            return examQuestionsOptions;
        }

        public void setExamQuestionsOptions(List<ExamQuestionsOptionsBean> examQuestionsOptions) {
            this.examQuestionsOptions = examQuestionsOptions;
        }

        /**
         * One option: number, text and a client-side selected flag.
         */
        public static class ExamQuestionsOptionsBean implements Serializable {

            private String number;
            private String optionsList;
            /**
             * Defaults to false; for type 0 the caller must clear the other options' flags when
             * one is chosen, since nothing here enforces a single pick.
             */
            private boolean selected;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getOptionsList() {
                return optionsList;
            }

            public void setOptionsList(String optionsList) {
                this.optionsList = optionsList;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
