package com.quavoro.injuryplatform.entity;

/**
 * Holds one questionnaire in the list: id and title.
 */
public class WenJuanDiaoChaEntity {

    private int id;
    private String title;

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
}
