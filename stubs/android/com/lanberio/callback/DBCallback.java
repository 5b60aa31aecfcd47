/* Stand-in for com.lanberio.callback.DBCallback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

import com.lanberio.bean.DrawTextBean;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Events the native side hands to Java through DBYSDK: chat, whiteboard, players, recorders, room
 * state and playback times.
 */
public interface DBCallback {
    void showMessage(ArrayList<HashMap<String, byte[]>> msg, boolean chatVisible);

    void drawLine(HashMap<String, String> lineInfo);

    void presentationSlideScroll(double per);

    void presentationClean();

    void presentationOff();

    void pptSlideChange(int nowSlide);

    void drawText(DrawTextBean bean);

    String initRecordPcm();

    void statusCode(int status);

    void statusCode(int status, String msg);

    void clientkickOff();

    int initVideoPlay(String uid);

    void destroyVideoPlayer(int playerId);

    void pushVideoDatabuffer(int playerId, ByteBuffer buffer, int width, int height, int size);

    void pushVideoDatabuffer(int playerId, ByteBuffer data0, ByteBuffer data1, ByteBuffer data2, int width, int height, int rotate);

    void pushLocalVideoDatabuffer(int pixFmt, ByteBuffer data0, ByteBuffer data1, ByteBuffer data2, int width, int height, int angle);

    int initAudioPcm(String uid);

    void destroyPcmPlayer(int pcmPlayer);

    int pushPcmData(int playerId, byte[] data, int len);

    String initVideoRecord();

    void requestStudentOpenCamera(String str);

    void teacherStatus(boolean status, String json);

    void onlineUsers(int count);

    void clientCanChat(boolean flag);

    void initPPT(String pptid, int imgWidth, int imgHeight);

    void clientBroadcast(HashMap<String, String> map);

    void initRoomActivityPolicy(HashMap<String, String> map);

    void clientOnline(String uid, String userJson, int userType);

    void clientOffline(String uid);

    void destoryVideoRecord();

    void destroyRecordPcm();

    void clientDownHand(String uid);

    void totalTimeCallBack(long pbTotalTime);

    void durationCallBack(long duration);

    void startTimestampCallBack(long startTs);

    void playEndCallBack();

    void setMicAuditReqCallback(boolean requstOpenCam, int camState);
}
