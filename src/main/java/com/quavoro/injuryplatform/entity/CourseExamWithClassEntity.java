package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds the exam attached to a course, the user's latest result state and the list of results.
 */
public class CourseExamWithClassEntity {

    private int examId;
    private String examName;
    private String examCate;
    private int examTotalScore;
    private int examPassScore;
    private int examResultId;
    private boolean examResultIsPass;
    private boolean examIsMore;
    private List<ExamResultsBean> examResults;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamCate() {
        return examCate;
    }

    public void setExamCate(String examCate) {
        this.examCate = examCate;
    }

    public int getExamTotalScore() {
        return examTotalScore;
    }

    public void setExamTotalScore(int examTotalScore) {
        this.examTotalScore = examTotalScore;
    }

    public int getExamPassScore() {
        return examPassScore;
    }

    public void setExamPassScore(int examPassScore) {
        this.examPassScore = examPassScore;
    }

    public int getExamResultId() {
        return examResultId;
    }

    public void setExamResultId(int examResultId) {
        this.examResultId = examResultId;
    }

    public boolean isExamResultIsPass() {
        return examResultIsPass;
    }

    public void setExamResultIsPass(boolean examResultIsPass) {
        this.examResultIsPass = examResultIsPass;
    }

    public boolean isExamIsMore() {
        return examIsMore;
    }

    public void setExamIsMore(boolean examIsMore) {
        this.examIsMore = examIsMore;
    }

    public List<ExamResultsBean> getExamResults() {
        return examResults;
    }

    public void setExamResults(List<ExamResultsBean> examResults) {
        this.examResults = examResults;
    }

    /**
     * One exam result: id, name, dates, score and pass state.
     */
    public static class ExamResultsBean {

        private int id;
        private String name;
        private String startDate;
        private String answerDate;
        private int score;
        private int passScore;
        private int totalScore;
        private boolean isPass;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getAnswerDate() {
            return answerDate;
        }

        public void setAnswerDate(String answerDate) {
            this.answerDate = answerDate;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getPassScore() {
            return passScore;
        }

        public void setPassScore(int passScore) {
            this.passScore = passScore;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public boolean isIsPass() {
            return isPass;
        }

        public void setIsPass(boolean isPass) {
            this.isPass = isPass;
        }
    }
}
