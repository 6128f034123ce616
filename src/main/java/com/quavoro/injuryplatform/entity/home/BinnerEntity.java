package com.quavoro.injuryplatform.entity.home;

/**
 * Holds one home banner: image address, type and the content opened on click.
 */
public class BinnerEntity {

    private String resourceUrl;
    private int type;
    private String context;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
