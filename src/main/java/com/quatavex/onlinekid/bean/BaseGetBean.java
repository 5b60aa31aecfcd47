package com.quatavex.onlinekid.bean;

/**
 * Superclass of every request bean: the three fields NETModel sets on each request.
 */
public class BaseGetBean {
    /**
     * version : the app's version name
     */
    private String version;
    /**
     * interface_type : 3
     */
    private int interface_type;
    /**
     * organization_id : the stored user's, "" before login
     */
    private String organization_id;

    public BaseGetBean() {
    }

    public BaseGetBean(String version, int interface_type, String organization_id) {
        this.version = version;
        this.interface_type = interface_type;
        this.organization_id = organization_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getInterface_type() {
        return interface_type;
    }

    public void setInterface_type(int interface_type) {
        this.interface_type = interface_type;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }
}
