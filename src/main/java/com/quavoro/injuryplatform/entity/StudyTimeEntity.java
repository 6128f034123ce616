/*
 * Wraps one list of ranking rows, each holding its position, an avatar address, a nickname and a
 * summed watch time. Nothing here sorts them, so rows keep the order in which they were set.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one page of the study time ranking.
 */
public class StudyTimeEntity {

    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * One ranked user: rank, avatar, nickname and total watch time in seconds.
     */
    public static class EntitiesBean {

        /**
         * The rank is stored as delivered rather than derived from the row's index in entities, so
         * a page that starts partway down the ranking still shows the right places.
         */
        private int rowNumber;
        private String avatarUrl;
        private String nickName;
        /**
         * Kept as a single int total; any conversion for display is left to the reader.
         */
        private int sumWatchTime;

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSumWatchTime() {
            return sumWatchTime;
        }

        public void setSumWatchTime(int sumWatchTime) {
            this.sumWatchTime = sumWatchTime;
        }
    }
}
