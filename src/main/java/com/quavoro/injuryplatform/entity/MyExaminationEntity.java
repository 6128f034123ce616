/*
 * Bundles one exam's fields in a mutable holder with no checks or derived values. Each accessor
 * only reads or writes its own field, so the ints start at 0, the boolean at false and the strings
 * at null until they are set.
 */
package com.quavoro.injuryplatform.entity;

/**
 * Holds one exam in the user's exam list: id, name, open dates, time limit, status and whether it
 * can be taken more than once.
 */
public class MyExaminationEntity {

    private int id;
    private String name;
    /**
     * Dates are kept as raw strings and are never parsed here, so any ordering or range check on
     * startDate and endDate is left to the code that reads them.
     */
    private String startDate;
    private String endDate;
    private int answerDate;
    private int status;
    /**
     * The accessors are named isIsMore and setIsMore, which under JavaBeans naming expose a
     * property called isMore to match this field.
     */
    private boolean isMore;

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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getAnswerDate() {
        return answerDate;
    }

    public void setAnswerDate(int answerDate) {
        this.answerDate = answerDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsMore() {
        return isMore;
    }

    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }
}
