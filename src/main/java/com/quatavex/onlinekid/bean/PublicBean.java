package com.quatavex.onlinekid.bean;

/**
 * Envelope of every reply: code 200 is success, data is kept as raw JSON text.
 */
public class PublicBean {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
