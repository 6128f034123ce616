package com.quavoro.injuryplatform.entity;

/**
 * Holds one browse record of a course chapter: the chapter id, when it was browsed and the watch
 * time reached, in seconds.
 */
public class LastBrowerClassChaptersEntity {

    private int courseChapterId;
    private String browseDate;
    private int watchTime;

    public int getCourseChapterId() {
        return courseChapterId;
    }

    public void setCourseChapterId(int courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public String getBrowseDate() {
        return browseDate;
    }

    public void setBrowseDate(String browseDate) {
        this.browseDate = browseDate;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }
}
