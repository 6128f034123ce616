/*
 * Carries a notice list as a list of entries that each hold only a title; the outer class wraps
 * the list and the nested class is the entry type.
 */
package com.quavoro.injuryplatform.entity.home;

import java.util.List;

/**
 * Holds one page of the notice list.
 */
public class NoticeListEntity {

    /**
     * There is no default value, so the list stays null until setEntities is called; a reader must
     * handle null as well as an empty list.
     */
    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * One notice, by title.
     */
    public static class EntitiesDTO {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
