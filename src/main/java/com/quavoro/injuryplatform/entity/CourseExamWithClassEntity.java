/*
 * Joins one exam's settings, the user's latest result for it and the full result list in one flat
 * bean. The result list reuses ExaminationResultEntity through an empty subclass, so each element
 * has exactly that class's fields. No field is derived from another here.
 */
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
    /**
     * Pass and total scores are independent ints with no check between them, so a pass score above
     * the total is stored as given.
     */
    private int examPassScore;
    private int examResultId;
    /**
     * Stored as given and never worked out from the scores; with pass 60 and total 100 the flag
     * still reads whatever was set, and false if never set.
     */
    private boolean examResultIsPass;
    /**
     * Defaults to false when never set.
     */
    private boolean examIsMore;
    /**
     * Elements are ExamResultsBean, which adds nothing to ExaminationResultEntity. An element can
     * be passed wherever ExaminationResultEntity is expected, but a plain ExaminationResultEntity
     * cannot be added to this list.
     */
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
     * One exam result: id, name, dates, score and pass state, as in the exam result list.
     */
    public static class ExamResultsBean extends ExaminationResultEntity {
    }
}
