package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one top-level course category with its child categories. The select flag on a child is
 * set on the client.
 */
public class CourseCategoryBean {

    private String name;
    private List<ChildsDTO> childs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildsDTO> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildsDTO> childs) {
        this.childs = childs;
    }

    /**
     * One child category: id, name, creation time and a client-side select flag.
     */
    public static class ChildsDTO {

        private int id;
        private String name;
        private String creationTime;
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

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
