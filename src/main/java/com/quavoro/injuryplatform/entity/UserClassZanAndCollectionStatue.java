package com.quavoro.injuryplatform.entity;

/**
 * Holds a user's like and collect state for a course. 0 means off, any other value on.
 */
public class UserClassZanAndCollectionStatue {

    private int tagsStatus;
    private int collectStatus;

    public int getTagsStatus() {
        return tagsStatus;
    }

    public void setTagsStatus(int tagsStatus) {
        this.tagsStatus = tagsStatus;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
