// Stand-in for the constants of the Agora RTC 3.x Android SDK (io.agora.rtc.Constants, io.agora.rtc:full-sdk),
// whose engine needs native libraries that don't load on this host. Only the constants the project uses.
package io.agora.rtc;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int AUDIO_PROFILE_DEFAULT = 0;
    public static final int REMOTE_AUDIO_STATE_DECODING = 2;
    public static final int REMOTE_AUDIO_REASON_INTERNAL = 0;
}
