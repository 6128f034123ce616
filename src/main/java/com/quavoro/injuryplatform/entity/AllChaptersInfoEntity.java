/*
 * A plain holder whose one list of nested per-chapter records is read and written only through
 * getter and setter pairs, with no checks, defaults or copies.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one page of course learn records: for each chapter, its id, progress and watch time.
 */
public class AllChaptersInfoEntity {

    /**
     * Stays null until setEntities is called, so a reader must check for null before iterating;
     * the setter keeps the caller's list itself, so later changes to that list show through here.
     */
    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * One chapter's learn record.
     */
    public static class EntitiesDTO {

        /**
         * Primitive ints default to 0, so a value that was never set reads as 0, not as missing.
         */
        private int chapterId;
        private int progress;
        private int chapterWatchTime;

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getChapterWatchTime() {
            return chapterWatchTime;
        }

        public void setChapterWatchTime(int chapterWatchTime) {
            this.chapterWatchTime = chapterWatchTime;
        }
    }
}
