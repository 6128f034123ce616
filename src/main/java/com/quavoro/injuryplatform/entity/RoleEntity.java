package com.quavoro.injuryplatform.entity;

/**
 * Holds one user post (role) by name.
 */
public class RoleEntity {

    private String postName;

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
