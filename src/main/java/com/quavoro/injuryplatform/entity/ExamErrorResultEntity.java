/*
 * Holds a marked exam as a list of per-question entries, each joining the question with its
 * options and analysis images to the user's chosen options. All nested classes implement
 * Serializable but the outer wrapper does not, so only the entries and the objects below them can
 * be serialized on their own. Two separate isTrue flags exist, one per answered question and one
 * per option, and nothing here keeps them consistent.
 */
package com.quavoro.injuryplatform.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a marked exam: one entry per question with the question, the user's chosen options and
 * whether the answer was right.
 */
public class ExamErrorResultEntity {

    /**
     * Null until set. Because this outer class is not Serializable, pass a single
     * ExamResultListBean (or a serializable list of them) between screens rather than this
     * wrapper.
     */
    private List<ExamResultListBean> examResultList;

    public List<ExamResultListBean> getExamResultList() {
        return examResultList;
    }

    public void setExamResultList(List<ExamResultListBean> examResultList) {
        this.examResultList = examResultList;
    }

    /**
     * One answered question.
     */
    public static class ExamResultListBean implements Serializable {

        /**
         * Score stored as given; whether it is the points earned or the points the question is
         * worth is not decided here.
         */
        private int questionScore;
        /**
         * Whether the user's answer to the whole question was right, read via isIsTrue, distinct
         * from the per-option isTrue in ExamQuestionsOptionsBeanX.
         */
        private boolean isTrue;
        /**
         * Null until set, and serialization of an entry needs this object and every list below it
         * to be serializable.
         */
        private ExamQuestionsBeanX examQuestions;
        /**
         * The user's picks, kept apart from the question's own option list so they can be
         * compared; one entry per chosen option or typed answer, and it may be empty or null.
         */
        private List<ExamResultOptionsListBean> examResultOptionsList;

        public int getQuestionScore() {
            return questionScore;
        }

        public void setQuestionScore(int questionScore) {
            this.questionScore = questionScore;
        }

        public boolean isIsTrue() {
            return isTrue;
        }

        public void setIsTrue(boolean isTrue) {
            this.isTrue = isTrue;
        }

        public ExamQuestionsBeanX getExamQuestions() {
            return examQuestions;
        }

        public void setExamQuestions(ExamQuestionsBeanX examQuestions) {
            this.examQuestions = examQuestions;
        }

        public List<ExamResultOptionsListBean> getExamResultOptionsList() {
            return examResultOptionsList;
        }

        public void setExamResultOptionsList(List<ExamResultOptionsListBean> examResultOptionsList) {
            this.examResultOptionsList = examResultOptionsList;
        }

        /**
         * The question: type, text, analysis, analysis images and options.
         */
        public static class ExamQuestionsBeanX implements Serializable {

            /**
             * An int code stored as given, with no check of its range here.
             */
            private int type;
            /**
             * A single String holding the question text, not a list, despite the name.
             */
            private String questionsList;
            private String analysis;
            /**
             * Null or empty when the question has no analysis images, so a reader must check
             * before iterating.
             */
            private List<QuestionBankListAnalysisImgsBean> questionBankListAnalysisImgs;
            /**
             * The full option list with correct flags, unlike ExaminationInfoEntity's option type,
             * which has a client-side selected flag instead of keyword and isTrue.
             */
            private List<ExamQuestionsOptionsBeanX> examQuestionsOptions;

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

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public List<QuestionBankListAnalysisImgsBean> getQuestionBankListAnalysisImgs() {
                return questionBankListAnalysisImgs;
            }

            public void setQuestionBankListAnalysisImgs(List<QuestionBankListAnalysisImgsBean> questionBankListAnalysisImgs) {
                this.questionBankListAnalysisImgs = questionBankListAnalysisImgs;
            }

            public List<ExamQuestionsOptionsBeanX> getExamQuestionsOptions() {
                return examQuestionsOptions;
            }

            public void setExamQuestionsOptions(List<ExamQuestionsOptionsBeanX> examQuestionsOptions) {
                this.examQuestionsOptions = examQuestionsOptions;
            }

            /**
             * One analysis image.
             */
            public static class QuestionBankListAnalysisImgsBean implements Serializable {

                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            /**
             * One option of the question, with its right-answer flag.
             */
            public static class ExamQuestionsOptionsBeanX implements Serializable {

                /**
                 * A String label rather than an int, so matching it against a user pick compares
                 * strings.
                 */
                private String number;
                private String optionsList;
                /**
                 * Stored as given and not read anywhere in this class.
                 */
                private String keyword;
                /**
                 * Marks this option as a right answer; several options may be true at once, and
                 * the field defaults to false.
                 */
                private boolean isTrue;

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

                public String getKeyword() {
                    return keyword;
                }

                public void setKeyword(String keyword) {
                    this.keyword = keyword;
                }

                public boolean isIsTrue() {
                    return isTrue;
                }

                public void setIsTrue(boolean isTrue) {
                    this.isTrue = isTrue;
                }
            }
        }

        /**
         * One option the user chose, or the text typed for a short answer.
         */
        public static class ExamResultOptionsListBean implements Serializable {

            /**
             * Stored as given; nothing here links it to a particular ExamResultListBean.
             */
            private int examResultListId;
            /**
             * Holds either a picked option or free text, so a reader has to use the question's
             * type to tell which.
             */
            private String options_results;

            public int getExamResultListId() {
                return examResultListId;
            }

            public void setExamResultListId(int examResultListId) {
                this.examResultListId = examResultListId;
            }

            public String getOptions_results() {
                return options_results;
            }

            public void setOptions_results(String options_results) {
                this.options_results = options_results;
            }
        }
    }
}
