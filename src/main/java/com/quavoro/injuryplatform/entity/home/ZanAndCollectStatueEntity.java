package com.quavoro.injuryplatform.entity.home;

/**
 * Holds a user's like and collect state for a resource. 0 means off, any other value on.
 */
public class ZanAndCollectStatueEntity {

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
