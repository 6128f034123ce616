/*
 * Plain data holder for a single notice: a title and a details text, each read and written through
 * its getter and setter, and null until set.
 */
package com.quavoro.injuryplatform.entity.home;

/**
 * Holds one notice title and its details.
 */
public class NoticeEntity {

    private String title;
    private String details;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
