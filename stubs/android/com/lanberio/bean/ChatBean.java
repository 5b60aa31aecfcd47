/* Stand-in for com.lanberio.bean.ChatBean of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.bean;

/**
 * One chat message. Role 1 is the teacher, 4 the assistant, any other a student; timestamp is in
 * milliseconds; myself marks the user's own messages.
 */
public class ChatBean {
    private String message;
    private long timestamp;
    private int role;
    private String username;
    private boolean myself;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }
}
