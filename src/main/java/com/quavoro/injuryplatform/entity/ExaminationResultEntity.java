/*
 * Holds one finished exam's result as flat fields set through getter and setter pairs, with no
 * derived values or checks. Dates are Strings kept as given, and the scores and pass flag are
 * independent of one another.
 */
package com.quavoro.injuryplatform.entity;

/**
 * Holds one finished exam in the user's result list.
 */
public class ExaminationResultEntity {

    private int id;
    private String name;
    private String startDate;
    /**
     * A String here, unlike the int minute count with the same name in ExaminationInfoEntity.
     */
    private String answerDate;
    /**
     * Score, pass and total scores are stored as given, so score 70 with pass 60 still shows
     * whatever isPass was set to.
     */
    private int score;
    private int passScore;
    private int totalScore;
    /**
     * Read via isIsPass and set via setIsPass, and false when never set.
     */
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
