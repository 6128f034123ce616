/*
 * Models a three-level area tree. The province holds a list of city nodes and each city holds a
 * list of district nodes, all as nested static classes with an id and a name. A caller walks
 * getChilds() down two levels to reach a district. The lists are handed back as the same instances
 * that were set, so changing a returned list changes the tree.
 */
package com.quavoro.injuryplatform.entity;

import java.util.List;

/**
 * Holds one province of the area list with its cities, each city with its districts.
 */
public class ProviceBean {

    private int id;
    private String areaName;
    /**
     * Stays null until setChilds runs, so a province with no city list must be null-checked before
     * it is iterated.
     */
    private List<ChildsDTOX> childs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<ChildsDTOX> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildsDTOX> childs) {
        this.childs = childs;
    }

    /**
     * One city with its districts.
     */
    public static class ChildsDTOX {

        private int id;
        private String areaName;
        /**
         * Has the same shape one level down: it is null until set, and getChilds returns this
         * reference directly without copying it.
         */
        private List<ChildsDTO> childs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<ChildsDTO> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsDTO> childs) {
            this.childs = childs;
        }

        /**
         * One district.
         */
        public static class ChildsDTO {

            /**
             * Leaf level: districts carry no further list, so the tree ends here.
             */
            private int id;
            private String areaName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
