package com.quavoro.injuryplatform.entity;

import java.io.Serializable;

/**
 * Holds the result of one exam: id, score, pass state and answer time. It travels as an Intent
 * extra, so it is Serializable.
 */
public class ExaminationResultInfoEntity implements Serializable {

    private int id;
    private int score;
    private boolean isPass;
    private String answerDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
    }
}
