/*
 * Holds one banner: an image reference, a link and a description text, each read and written
 * through a getter and setter with no checks.
 */
package com.quatavex.onlinekid.bean;

/**
 * A banner of the Home tab.
 */
public class BannerBean {
    private String image;
    private String url;
    private String description;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
