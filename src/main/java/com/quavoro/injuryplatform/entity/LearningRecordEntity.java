package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one page of the user's learning records.
 */
public class LearningRecordEntity {

    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * One course the user studied: id, title, teacher, cover, creation time and
     * counters.
     */
    public static class EntitiesDTO {

        private int id;
        private String title;
        private String teacherName;
        private String coverUrl;
        private String creationTime;
        private int watchNumber;
        private int collectNumber;
        private int tasgNumber;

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

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public int getWatchNumber() {
            return watchNumber;
        }

        public void setWatchNumber(int watchNumber) {
            this.watchNumber = watchNumber;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public int getTasgNumber() {
            return tasgNumber;
        }

        public void setTasgNumber(int tasgNumber) {
            this.tasgNumber = tasgNumber;
        }
    }
}
