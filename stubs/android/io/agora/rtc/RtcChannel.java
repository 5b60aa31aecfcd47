// Stand-in for the Agora RTC 3.x Android SDK's sub-channel (io.agora.rtc.RtcChannel, io.agora.rtc:full-sdk), whose
// engine needs native libraries that don't load on this host. It keeps the handler it is given and answers
// joinChannel through it on the main thread.
package io.agora.rtc;

import io.agora.rtc.models.ChannelMediaOptions;

public class RtcChannel {

    private final String channelId;
    /** The handler given to setRtcChannelEventHandler; events can be fired through it. */
    public IRtcChannelEventHandler handler;
    public boolean joined;

    RtcChannel(String channelId) {
        this.channelId = channelId;
    }

    public String channelId() {
        return channelId;
    }

    public int setRtcChannelEventHandler(IRtcChannelEventHandler handler) {
        this.handler = handler;
        return 0;
    }

    public int joinChannel(String token, String optionalInfo, final int uid, ChannelMediaOptions options) {
        joined = true;
        RtcEngine.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onJoinChannelSuccess(RtcChannel.this, uid, 0);
                }
            }
        });
        return 0;
    }

    public int destroy() {
        joined = false;
        handler = null;
        return 0;
    }
}
