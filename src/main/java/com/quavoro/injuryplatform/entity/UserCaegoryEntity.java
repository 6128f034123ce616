/*
 * Wraps a list of entries that each hold only a category id as an int. The list is returned by
 * reference and is null until set.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds the course categories a user picked.
 */
public class UserCaegoryEntity {

    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * One picked category, by id.
     */
    public static class EntitiesDTO {

        /**
         * Only the id is kept, so showing a category name requires a lookup by this id.
         */
        private int courseCategory;

        public int getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(int courseCategory) {
            this.courseCategory = courseCategory;
        }
    }
}
