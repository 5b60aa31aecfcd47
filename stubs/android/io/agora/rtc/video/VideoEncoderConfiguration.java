// Stand-in for the Agora RTC 3.x Android SDK's video encoder configuration
// (io.agora.rtc.video.VideoEncoderConfiguration, io.agora.rtc:full-sdk), whose engine needs native libraries that
// don't load on this host. Nothing is encoded here, so it keeps none of the values it is built with.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public static class VideoDimensions {
        public VideoDimensions(int width, int height) {
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_LANDSCAPE
    }

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
    }
}
