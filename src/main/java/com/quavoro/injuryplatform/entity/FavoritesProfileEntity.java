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
     * One file: id, name, address, creation time and counters, as in the resource list.
     */
    public static class EntitiesDTO extends ProFileEntity {
    }
}
