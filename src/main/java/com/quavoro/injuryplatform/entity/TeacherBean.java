/*
 * Pairs an id and a name with a selection flag, so a list of these can back a selectable list in
 * which each item remembers whether it is checked.
 */
package com.quavoro.injuryplatform.entity;

/**
 * Holds one teacher: id, name and a client-side select flag.
 */
public class TeacherBean {

    private int id;
    private String name;
    /**
     * Starts false. Toggling it changes only this object, so single-choice behaviour needs the
     * caller to clear the others.
     */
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
