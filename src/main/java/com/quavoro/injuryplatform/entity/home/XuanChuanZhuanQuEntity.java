/*
 * Data holder that pairs a list of categories with a list of news items. The category entries
 * reuse the type nested in HomeClassData, so both places share one shape. Each news item is a
 * NewDTC whose plain fields are read and written through getters and setters.
 */
package com.quavoro.injuryplatform.entity.home;

import java.util.List;

/**
 * Holds the promotion area: its categories and one list of news.
 */
public class XuanChuanZhuanQuEntity {

    /**
     * The field and its getter and setter keep the spelling categorys; renaming any of them
     * changes the name other code must use.
     */
    private List<HomeClassData.CategoriesDTO> categorys;
    private List<NewDTC> news;

    public List<HomeClassData.CategoriesDTO> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<HomeClassData.CategoriesDTO> categorys) {
        this.categorys = categorys;
    }

    public List<NewDTC> getNews() {
        return news;
    }

    public void setNews(List<NewDTC> news) {
        this.news = news;
    }

    /**
     * One news item: type, title, cover, creation time, text, link and file address.
     */
    public static class NewDTC {

        /**
         * This is a primitive int, so an unset value reads as 0 rather than null; the meaning of
         * each number is left to the code that reads it.
         */
        private int type;
        private String title;
        private String imgUrl;
        /**
         * The time is kept as the text received, and nothing here parses it into a date.
         */
        private String creationTime;
        private String text;
        /**
         * The link and the file address are separate fields, so a news item may carry either one,
         * both or neither.
         */
        private String url;
        private String fileUrl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
