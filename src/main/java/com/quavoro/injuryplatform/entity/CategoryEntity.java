package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Request body listing the course categories a user picked, one entry per category.
 */
public class CategoryEntity {

    private List<CaegoryDTO> caegory;

    public List<CaegoryDTO> getCaegory() {
        return caegory;
    }

    public void setCaegory(List<CaegoryDTO> caegory) {
        this.caegory = caegory;
    }

    /**
     * One picked category: its id and name, a creation time and the user id.
     */
    public static class CaegoryDTO {

        private int courseCategory;
        private String courseCategoryName;
        private String creationTime;
        private int userId;

        public int getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(int courseCategory) {
            this.courseCategory = courseCategory;
        }

        public String getCourseCategoryName() {
            return courseCategoryName;
        }

        public void setCourseCategoryName(String courseCategoryName) {
            this.courseCategoryName = courseCategoryName;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
