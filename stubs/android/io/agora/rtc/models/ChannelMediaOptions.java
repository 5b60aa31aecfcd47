// Stand-in for the Agora RTC 3.x Android SDK's channel media options (io.agora.rtc.models.ChannelMediaOptions,
// io.agora.rtc:full-sdk), whose engine needs native libraries that don't load on this host.
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
}
