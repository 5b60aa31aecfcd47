/*
 * Reply holder for joining a live room: an outer object wrapping the host, port, room serial,
 * nickname and password. Both classes are Serializable, so the whole bean can be put into an
 * Intent or Bundle.
 */
package com.quatavex.onlinekid.bean;

import java.io.Serializable;

/**
 * The TalkCloud room to join, from enterRoom.
 */
public class EnterRoomBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String or an int, so Java serialization of this nested class needs nothing
     * more.
     */
    public static class DataBean implements Serializable {
        private String host;
        /**
         * An int port; if no value is set it reads 0.
         */
        private int port;
        private String serial;
        private String nickname;
        private String password;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
