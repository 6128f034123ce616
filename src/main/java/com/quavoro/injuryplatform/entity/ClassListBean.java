/*
 * A page of course list entries kept in one list field, each entry a plain bean of id, display
 * strings and int counters. Nothing is computed or checked, and unset counters read 0 while unset
 * strings and the list read null.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one page of the course list.
 */
public class ClassListBean {

    /**
     * Null until set, and the setter stores the given list reference, not a copy.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * One course in the list: id, title, teacher, cover and counters.
     */
    public static class EntitiesBean {

        /**
         * The value a caller uses to fetch one course's details or to match this entry with other
         * course records.
         */
        private int id;
        private String title;
        private String teacherName;
        private String coverUrl;
        private int watchNumber;
        private int collectNumber;
        /**
         * Like the other counters, this is an int defaulting to 0, so an entry whose counters were
         * never filled shows 0, not a blank.
         */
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
