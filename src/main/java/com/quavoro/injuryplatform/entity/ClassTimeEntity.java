/*
 * A page of ranked course entries in one list field, each holding a rank number, display strings
 * and int counters. Order in the list is kept as set, and nothing here sorts by or checks
 * rowNumber.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one page of the course ranking.
 */
public class ClassTimeEntity {

    /**
     * Null until set, and the setter stores the given list reference as is.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * One ranked course: rank, title, teacher, cover and counters.
     */
    public static class EntitiesBean {

        /**
         * Rank is stored as given; nothing keeps it in step with the list index, so entry 0 holds
         * whatever rowNumber was set, and 0 if none.
         */
        private int rowNumber;
        private String title;
        private String teacherName;
        private String coverUrl;
        private int watchNumber;
        private int tasgNumber;
        /**
         * The only counter this entry adds beyond ClassListBean's entry, which has collectNumber
         * instead.
         */
        private int commentNumber;

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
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

        public int getTasgNumber() {
            return tasgNumber;
        }

        public void setTasgNumber(int tasgNumber) {
            this.tasgNumber = tasgNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }
    }
}
