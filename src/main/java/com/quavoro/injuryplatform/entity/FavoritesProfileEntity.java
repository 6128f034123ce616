package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one page of favourited or browsed files.
 */
public class FavoritesProfileEntity {

    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * One file: id, name, address, creation time and counters.
     */
    public static class EntitiesDTO {

        private int id;
        private String name;
        private String url;
        private String creationTime;
        private int collectNumber;
        private int tagsNumber;
        private int browseNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public int getTagsNumber() {
            return tagsNumber;
        }

        public void setTagsNumber(int tagsNumber) {
            this.tagsNumber = tagsNumber;
        }

        public int getBrowseNumber() {
            return browseNumber;
        }

        public void setBrowseNumber(int browseNumber) {
            this.browseNumber = browseNumber;
        }
    }
}
