/*
 * Carries one course and its chapters as two fields set independently through setters, with no
 * checks tying them together. Every class involved implements Serializable so the whole graph can
 * be written into a Bundle; the chapter list is serialized as whatever list instance was handed to
 * setChapters. Chapter entries carry both server data and a client-side player flag, so one object
 * serves as the data and the playback state.
 */
package com.quavoro.injuryplatform.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one course's details and its list of chapters. It travels in a Bundle, so it and its
 * nested classes are Serializable.
 */
public class ClassDetailInfoEntity implements Serializable {

    /**
     * Null until setCourse is called, and a reader must check for null before using it.
     */
    private CourseBean course;
    /**
     * Serialization works only if the list given here is itself serializable, as
     * java.util.ArrayList is. A list type that is not serializable makes writing the object fail
     * with NotSerializableException.
     */
    private List<ChaptersBean> chapters;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    /**
     * The course itself: title, overall progress, introductions and teacher.
     */
    public static class CourseBean implements Serializable {

        private String title;
        /**
         * Course-wide progress kept apart from each chapter's studyProgress; nothing here derives
         * one from the other, so they can disagree.
         */
        private int progress;
        private String introduction;
        private String teacherName;
        private String teacherIntroduction;
        private String teacherImgUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherIntroduction() {
            return teacherIntroduction;
        }

        public void setTeacherIntroduction(String teacherIntroduction) {
            this.teacherIntroduction = teacherIntroduction;
        }

        public String getTeacherImgUrl() {
            return teacherImgUrl;
        }

        public void setTeacherImgUrl(String teacherImgUrl) {
            this.teacherImgUrl = teacherImgUrl;
        }
    }

    /**
     * One chapter: id, file, cover, length and study state. The player flag is
     * set on the client to mark the chapter now playing.
     */
    public static class ChaptersBean implements Serializable {

        /**
         * Each field below is a primitive or a String, so a chapter serializes on its own once the
         * list holding it does.
         */
        private int id;
        private String title;
        private String imgUrl;
        private int fileType;
        private String fileUrl;
        private int mins;
        /**
         * Read and written through isIsGetStudyPhotograph and setIsGetStudyPhotograph, so callers
         * and any name-based mapping must use those exact accessor names. It defaults to false.
         */
        private boolean isGetStudyPhotograph;
        private int studyTime;
        /**
         * Per-chapter progress, independent of CourseBean.progress, and 0 until set.
         */
        private int studyProgress;
        /**
         * Defaults to false, so no chapter is marked until setPlayer(true) is called. Being an
         * ordinary field, the flag is serialized along with the rest and survives a Bundle round
         * trip, and clearing it on the old chapter when another starts is left to the caller.
         */
        private boolean player;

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

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getMins() {
            return mins;
        }

        public void setMins(int mins) {
            this.mins = mins;
        }

        public boolean isIsGetStudyPhotograph() {
            return isGetStudyPhotograph;
        }

        public void setIsGetStudyPhotograph(boolean isGetStudyPhotograph) {
            this.isGetStudyPhotograph = isGetStudyPhotograph;
        }

        public int getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(int studyTime) {
            this.studyTime = studyTime;
        }

        public int getStudyProgress() {
            return studyProgress;
        }

        public void setStudyProgress(int studyProgress) {
            this.studyProgress = studyProgress;
        }

        public boolean isPlayer() {
            return player;
        }

        public void setPlayer(boolean player) {
            this.player = player;
        }
    }
}
