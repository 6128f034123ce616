package com.quavoro.injuryplatform.entity.home;

/**
 * Holds one course of the featured teacher section: id, title and cover.
 */
public class HomeMingShiJiangTangEntity {

    private int id;
    private String title;
    private String coverUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
