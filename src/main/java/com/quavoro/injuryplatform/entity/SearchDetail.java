/*
 * Holds one record's text fields plus a list of image entries, as a mutable holder without logic.
 * Level is a String rather than a number, so any ordering or mapping of levels happens wherever it
 * is read. The image list is returned by reference and is null until set.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one hazard record: description, judgment basis, industry, intension, level and images.
 */
public class SearchDetail {

    private String troubleDescribe;
    private String judgment;
    private String industry;
    private String intension;
    private String level;
    private List<DetailsDTO> details;

    public String getTroubleDescribe() {
        return troubleDescribe;
    }

    public void setTroubleDescribe(String troubleDescribe) {
        this.troubleDescribe = troubleDescribe;
    }

    public String getJudgment() {
        return judgment;
    }

    public void setJudgment(String judgment) {
        this.judgment = judgment;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIntension() {
        return intension;
    }

    public void setIntension(String intension) {
        this.intension = intension;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<DetailsDTO> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsDTO> details) {
        this.details = details;
    }

    /**
     * One image of the record.
     */
    public static class DetailsDTO {

        /**
         * Each entry wraps a single address string. An empty details list means the record has no
         * images, while null means the list was never set.
         */
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
