/*
 * Builds the plain maps the page receives about the device. systemInfo reads the OS release, SDK
 * level, brand and model from Build. deviceInfo lists cameras and microphones, and device turns
 * each one into a map with deviceId, label and kind. Both return new HashMaps on each call and
 * keep no state between calls.
 */
package com.pritalio.libclass;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.pritalio.libclass.activities.XdyClassActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the page asks about the device: the system (1009) and the cameras and microphones (1010), the latter as
 * the browser's media device entries (deviceId, label, kind).
 */
public class DeviceHelper {

    public static Map<String, Object> systemInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("os", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        return info;
    }

    /**
     * ctx is the engine's application context; the activity serves when it is null.
     */
    public static Map<String, Object> deviceInfo(Context ctx, XdyClassActivity activity) {
        // The activity is itself a Context, so it can serve for both system services below when
        // ctx is null.
        Context context = ctx != null ? ctx : activity;
        List<Map<String, Object>> cameras = new ArrayList<>();
        // A failure anywhere in this loop (service, id list or characteristics) ends it, and any
        // cameras added before the failure stay in the list.
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : cameraManager.getCameraIdList()) {
                // LENS_FACING can be absent. Only LENS_FACING_FRONT gives "front"; a null value, a
                // back lens and an external lens all give "back".
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                String label = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT ? "front" : "back";
                cameras.add(device(id, label, "videoinput"));
            }
        } catch (Exception e) {
            // no camera service or camera access: no cameras listed
        }
        List<Map<String, Object>> microphones = new ArrayList<>();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Every input device the AudioManager reports is listed, for example a built-in mic and a
        // headset mic, giving two entries. The int device id becomes the deviceId string, and a
        // null product name becomes the text "null" through String.valueOf.
        for (AudioDeviceInfo input : audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            microphones.add(device(String.valueOf(input.getId()), String.valueOf(input.getProductName()), "audioinput"));
        }
        Map<String, Object> info = new HashMap<>();
        info.put("cameras", cameras);
        info.put("microphones", microphones);
        return info;
    }

    private static Map<String, Object> device(String deviceId, String label, String kind) {
        Map<String, Object> device = new HashMap<>();
        device.put("deviceId", deviceId);
        device.put("label", label);
        device.put("kind", kind);
        return device;
    }
}
