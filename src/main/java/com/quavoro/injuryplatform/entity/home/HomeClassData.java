/*
 * Models a three-level tree for a home section: the section holds categories, and each category
 * holds courses with an id, title, image address and a progress int. All lists come back as the
 * same instances that were set and stay null until set. A reader therefore walks getCategories()
 * and then getCources(), null-checking each level. The showMore flag starts false and changes only
 * through its setter.
 */
package com.quavoro.injuryplatform.entity.home;

import java.util.List;

/**
 * Holds one home section: id, name, icon and its course categories. The showMore flag is set on
 * the client.
 */
public class HomeClassData {

    private int id;
    private String name;
    private String iconUrl;
    /**
     * Not derived from the size of categories, so whatever decides whether to show more must work
     * that out and call setShowMore.
     */
    private boolean showMore;
    private List<CategoriesDTO> categories;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public List<CategoriesDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesDTO> categories) {
        this.categories = categories;
    }

    /**
     * One category of the section with its courses.
     */
    public static class CategoriesDTO {

        private int id;
        private String name;
        /**
         * The field and its accessors are spelled cources. Renaming them also renames the bean
         * property, so any code or mapping that relies on that name must change with it.
         */
        private List<CourcesDTO> cources;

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

        public List<CourcesDTO> getCources() {
            return cources;
        }

        public void setCources(List<CourcesDTO> cources) {
            this.cources = cources;
        }

        /**
         * One course: id, title, cover and progress.
         */
        public static class CourcesDTO {

            private int id;
            private String title;
            private String imgUrl;
            /**
             * Stored as a raw int with no range clamp; for example, 120 passes through unchanged,
             * so a display that expects a fixed range must bound the value itself.
             */
            private int progress;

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

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }
        }
    }
}
