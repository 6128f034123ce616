/*
 * Carries two integer totals behind plain getters and setters with no logic of their own. Both
 * start at 0 until a setter runs, so an instance that was never filled reads as no progress at
 * all.
 */
package com.quavoro.injuryplatform.entity;

/**
 * Holds the user's learning totals: completed chapters and total watch time.
 */
public class MineLearningProgressEntity {

    private int totalCompleteChapter;
    private int totalWatchTime;

    public int getTotalCompleteChapter() {
        return totalCompleteChapter;
    }

    public void setTotalCompleteChapter(int totalCompleteChapter) {
        this.totalCompleteChapter = totalCompleteChapter;
    }

    public int getTotalWatchTime() {
        return totalWatchTime;
    }

    public void setTotalWatchTime(int totalWatchTime) {
        this.totalWatchTime = totalWatchTime;
    }
}
