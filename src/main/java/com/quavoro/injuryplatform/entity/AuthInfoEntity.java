/*
 * Pairs a chapter id with a boolean result, set through the constructor or the setters. It holds
 * no logic and offers no no-argument constructor.
 */
package com.quavoro.injuryplatform.entity;

public class AuthInfoEntity {
    private int chapterId;
    private boolean result;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public AuthInfoEntity(int chapterId, boolean result) {
        this.chapterId = chapterId;
        this.result = result;
    }
}
