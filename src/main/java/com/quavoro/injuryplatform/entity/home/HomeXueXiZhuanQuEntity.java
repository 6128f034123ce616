/*
 * Wraps one list of course entries, each with an id, title, cover address and progress int, as a
 * plain holder whose list is returned by reference.
 */
package com.quavoro.injuryplatform.entity.home;

import java.util.List;

/**
 * Holds one page of the user's course progress for the study section.
 */
public class HomeXueXiZhuanQuEntity {

    /**
     * Null until setEntities runs, so an empty page and an unset page differ: the first is an
     * empty list, the second is null.
     */
    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * One course: id, title, cover and progress.
     */
    public static class EntitiesDTO {

        private int id;
        private String title;
        private String coverUrl;
        /**
         * A raw int with no clamping. A value such as 150 is returned as is, and any bounding is
         * left to the reader.
         */
        private int progress;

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

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
