/*
 * Wraps one list of result entries, each carrying only an id and a description with no further
 * detail fields.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one page of hazard search results.
 */
public class SearchEntity {

    /**
     * Null until setEntities runs; getEntities hands back this same list, so appending to it
     * changes the holder.
     */
    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * One hazard found by the search.
     */
    public static class EntitiesDTO {

        private int id;
        private String troubleDescribe;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTroubleDescribe() {
            return troubleDescribe;
        }

        public void setTroubleDescribe(String troubleDescribe) {
            this.troubleDescribe = troubleDescribe;
        }
    }
}
