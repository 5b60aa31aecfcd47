package com.pritalio.libclass.utils;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The page's video profile names (those of the web client: "120p" to "1080p", optionally with a "_n" variant)
 * as encoder size and frame rate. An unknown or missing name gives 480p.
 */
public class EVideoConfig {

    private static final String[] NAMES = {"120p", "180p", "240p", "360p", "480p", "720p", "1080p"};
    private static final int[][] SIZES = {{160, 120}, {320, 180}, {320, 240}, {640, 360}, {640, 480},
            {1280, 720}, {1920, 1080}};
    private static final int DEFAULT = 4;

    public static VideoEncoderConfiguration.VideoDimensions getVideoDimensions(String videoProfile) {
        int[] size = SIZES[indexOf(videoProfile)];
        return new VideoEncoderConfiguration.VideoDimensions(size[0], size[1]);
    }

    /**
     * The web client's base profiles all run at 15 fps.
     */
    public static VideoEncoderConfiguration.FRAME_RATE getFrameRate(String videoProfile) {
        return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
    }

    private static int indexOf(String videoProfile) {
        if (videoProfile == null) {
            return DEFAULT;
        }
        String name = videoProfile.split("_")[0];
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return DEFAULT;
    }
}
