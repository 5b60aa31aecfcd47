package com.quatavex.onlinekid.bean;

/**
 * Asks for the banners of one place in the app.
 */
public class GetBannerBean extends BaseGetBean {
    /**
     * type : 3, the Home tab
     */
    private int type;

    public GetBannerBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
