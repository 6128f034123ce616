package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds the resource groups. The select flag on a group is set on the client.
 */
public class ResourceGroupEntity {

    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * One group: id, name and a client-side select flag.
     */
    public static class EntitiesDTO {

        private int id;
        private String name;
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
