/*
 * Builds join parameters for RoomClient. It enters a playback room through a query-style string,
 * or a live room through a parameter map.
 */
package com.quatavex.onlinekid.uitil;

import android.app.Activity;

import com.zalnotra.room.RoomClient;

import java.util.HashMap;

public class RoomClientUtil {

    //进入回放房间  path 为回放地址的后缀
    public static void onPlayBlackRoom(Activity activity, String path, String serial, String recordTitle) {
        // Values are concatenated without escaping. path is appended right after port 8081, so it
        // should start with a slash, e.g. "/rec/1" gives "...:8081/rec/1".
        String roomParam = "host=global.talk-cloud.net&domain=sampleorg&serial=" + serial + "&recordtitle="+recordTitle+"&clientType=2&type=3&path=global.talk-cloud.net:8081" + path;
        LogUtil.e("this", roomParam);
        RoomClient.getInstance().joinPlayBackRoom(activity, roomParam);
    }

    //进入直播房间
    public static void onJoinRoom(Activity context, String host, int port, String serial, String nickname, String password, String domain) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("host", host);         //房间地址
        hashMap.put("port", 443); //房间端口  固定使用 https 端口
        hashMap.put("serial", serial);      //房间号
        hashMap.put("nickname", nickname);  //昵称
        hashMap.put("clientType", "2");     //客户端类型  ANDROID 为 2
        hashMap.put("userrole", "2");       //用户角色
        hashMap.put("password", password);  //房间密码
        hashMap.put("pid", domain);         //账号ID

        // Logs a copy without the password, so the room password never reaches the log while the
        // real map keeps it.
        HashMap<String, Object> logMap = new HashMap<>(hashMap);
        logMap.remove("password");
        LogUtil.e("LIVE",logMap.toString()+"");

        RoomClient.getInstance().joinRoom(context, hashMap);
    }
}
