/*
 * Holds an exam submission: the exam and user ids, the score, a pass flag, start, end, read and
 * answer dates stored as strings, a reader field, and a list of per-question results. Each
 * question result in turn holds a list of option results. Nothing is computed or validated. Every
 * setter stores its value as given, and every getter returns the stored value.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

public class SubmitExaminatinContent {




    private int ExamId;
    private int UserId;
    private int Score;
    /**
     * Dates are kept as plain strings, and no format is checked or parsed here.
     */
    private String StartDate;
    private String EndDate;
    /**
     * Nothing ties this flag to Score, so the caller must set both.
     */
    private boolean IsPass;
    private String ReadBy;
    private String ReadDate;
    private String AnswerDate;
    /**
     * Null until set. The list reference is stored without copying, so later edits to it by the
     * caller show up here.
     */
    private List<ExamResultListDTO> ExamResultList;


    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int ExamId) {
        this.ExamId = ExamId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    /**
     * The getter name repeats the "Is" prefix because it is built from the field name IsPass.
     */
    public boolean isIsPass() {
        return IsPass;
    }

    public void setIsPass(boolean IsPass) {
        this.IsPass = IsPass;
    }

    public String getReadBy() {
        return ReadBy;
    }

    public void setReadBy(String ReadBy) {
        this.ReadBy = ReadBy;
    }

    public String getReadDate() {
        return ReadDate;
    }

    public void setReadDate(String ReadDate) {
        this.ReadDate = ReadDate;
    }

    public String getAnswerDate() {
        return AnswerDate;
    }

    public void setAnswerDate(String AnswerDate) {
        this.AnswerDate = AnswerDate;
    }

    public List<ExamResultListDTO> getExamResultList() {
        return ExamResultList;
    }

    public void setExamResultList(List<ExamResultListDTO> ExamResultList) {
        this.ExamResultList = ExamResultList;
    }

    /**
     * Holds one question's result: its own id, the question id, the score for that question, a
     * correctness flag and the options recorded for it.
     */
    public static class ExamResultListDTO {

        private int ExamResultId;
        private int ExamQuestionsId;
        private int QuestionScore;
        /**
         * Set independently of QuestionScore, and nothing here keeps the two consistent.
         */
        private boolean IsTrue;
        private List<ExamResultOptionsListDTO> ExamResultOptionsList;

        public int getExamResultId() {
            return ExamResultId;
        }

        public void setExamResultId(int ExamResultId) {
            this.ExamResultId = ExamResultId;
        }

        public int getExamQuestionsId() {
            return ExamQuestionsId;
        }

        public void setExamQuestionsId(int ExamQuestionsId) {
            this.ExamQuestionsId = ExamQuestionsId;
        }

        public int getQuestionScore() {
            return QuestionScore;
        }

        public void setQuestionScore(int QuestionScore) {
            this.QuestionScore = QuestionScore;
        }

        public boolean isIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(boolean IsTrue) {
            this.IsTrue = IsTrue;
        }

        public List<ExamResultOptionsListDTO> getExamResultOptionsList() {
            return ExamResultOptionsList;
        }

        public void setExamResultOptionsList(List<ExamResultOptionsListDTO> ExamResultOptionsList) {
            this.ExamResultOptionsList = ExamResultOptionsList;
        }

        /**
         * Holds one option entry: a list id and a free-form result string.
         */
        public static class ExamResultOptionsListDTO {

            private int ExamResultListId;
            /**
             * Unlike the other fields, this one is lower-case with an underscore, and its
             * accessors keep that spelling as Options_results.
             */
            private String options_results;

            public int getExamResultListId() {
                return ExamResultListId;
            }

            public void setExamResultListId(int ExamResultListId) {
                this.ExamResultListId = ExamResultListId;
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
