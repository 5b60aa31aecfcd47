/*
 * Groups per-kind statistics into rounds. Each setLocalStats or setRemoteStats call copies a few
 * fields of an engine stats object into a small map and files it under the caller's kind string,
 * either in the single local round (3 kinds) or in the sending remote user's round (2 kinds). When
 * a round fills, or a kind repeats, a copy is returned with "uid" added and the round starts over;
 * otherwise the call returns null. The reset methods drop pending rounds.
 */
package com.pritalio.libclass.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.HashMap;

/**
 * Merges the engine's statistics into one map per round for the page: the local user's "audioStats",
 * "videoStats" and "channelStats", and each remote user's "videoStats" and "audioStats". A round is sent when
 * all its kinds are in, or when a kind comes again before that (a stream that is off sends none); the map holds
 * "uid" and one map of values per kind. Called on the engine's thread.
 */
public class XDYRTCStatsManager {

    /**
     * Eager singleton, so all callers share the same pending rounds.
     */
    private static final XDYRTCStatsManager sInstance = new XDYRTCStatsManager();

    /**
     * Pending local round: kind string to value map, with at most 3 entries between emissions.
     */
    private final HashMap<String, Object> mLocalRound = new HashMap<>();
    /**
     * One pending round per remote uid. An entry is created on a uid's first stats, is cleared but
     * kept after each emission, and is removed only by resetRemotelManager.
     */
    private final HashMap<Integer, HashMap<String, Object>> mRemoteRounds = new HashMap<>();

    public static XDYRTCStatsManager getInstance() {
        return sInstance;
    }

    public synchronized void resetLocalManager() {
        mLocalRound.clear();
    }

    public synchronized void resetRemotelManager() {
        mRemoteRounds.clear();
    }

    /**
     * Rounds count distinct kind strings, so the caller's kinds must differ per stats type.
     * Reusing one kind for two types makes the second call flush the first instead of filling the
     * round.
     */
    public HashMap<String, Object> setLocalStats(int uid, IRtcEngineEventHandler.LocalAudioStats stats, String kind) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("sentSampleRate", stats.sentSampleRate);
        values.put("sentBitrate", stats.sentBitrate);
        values.put("txPacketLossRate", stats.txPacketLossRate);
        return addLocal(uid, kind, values);
    }

    public HashMap<String, Object> setLocalStats(int uid, IRtcEngineEventHandler.LocalVideoStats stats, String kind) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("sentBitrate", stats.sentBitrate);
        values.put("sentFrameRate", stats.sentFrameRate);
        values.put("encodedFrameWidth", stats.encodedFrameWidth);
        values.put("encodedFrameHeight", stats.encodedFrameHeight);
        return addLocal(uid, kind, values);
    }

    public HashMap<String, Object> setLocalStats(int uid, IRtcEngineEventHandler.RtcStats stats, String kind) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("users", stats.users);
        values.put("txKBitRate", stats.txKBitRate);
        values.put("rxKBitRate", stats.rxKBitRate);
        values.put("txPacketLossRate", stats.txPacketLossRate);
        values.put("rxPacketLossRate", stats.rxPacketLossRate);
        values.put("lastmileDelay", stats.lastmileDelay);
        return addLocal(uid, kind, values);
    }

    /**
     * stats.uid picks the round, so each remote user's round fills on its own, and the result's
     * "uid" is that user.
     */
    public HashMap<String, Object> setRemoteStats(IRtcEngineEventHandler.RemoteVideoStats stats, String kind) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("width", stats.width);
        values.put("height", stats.height);
        values.put("receivedBitrate", stats.receivedBitrate);
        values.put("rendererOutputFrameRate", stats.rendererOutputFrameRate);
        values.put("packetLossRate", stats.packetLossRate);
        return addRemote(stats.uid, kind, values);
    }

    public HashMap<String, Object> setRemoteStats(IRtcEngineEventHandler.RemoteAudioStats stats, String kind) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("receivedBitrate", stats.receivedBitrate);
        values.put("audioLossRate", stats.audioLossRate);
        values.put("networkTransportDelay", stats.networkTransportDelay);
        return addRemote(stats.uid, kind, values);
    }

    /**
     * Synchronized on the instance, like addRemote and both resets, so an engine-thread add and a
     * reset never touch the maps at the same time.
     */
    private synchronized HashMap<String, Object> addLocal(int uid, String kind, HashMap<String, Object> values) {
        return add(mLocalRound, 3, uid, kind, values);
    }

    private synchronized HashMap<String, Object> addRemote(int uid, String kind, HashMap<String, Object> values) {
        HashMap<String, Object> round = mRemoteRounds.get(uid);
        if (round == null) {
            round = new HashMap<>();
            mRemoteRounds.put(uid, round);
        }
        return add(round, 2, uid, kind, values);
    }

    /**
     * Puts values under kind in round; returns the finished round (with "uid") or null.
     */
    private static HashMap<String, Object> add(HashMap<String, Object> round, int kinds, int uid, String kind,
                                               HashMap<String, Object> values) {
        HashMap<String, Object> result = null;
        // A repeated kind means the round did not fill, for example when one stream is off. The
        // old entries go out as they are, and the new values start the next round. Example: local
        // audio, channel, then audio again returns {audio, channel, uid}, and the round keeps only
        // the new audio.
        if (round.containsKey(kind)) {
            result = new HashMap<>(round);
            round.clear();
        }
        round.put(kind, values);
        // Example: remote video then audio makes size 2 equal kinds, so a copy is returned and the
        // round cleared. The result == null check stops a flushed round from also emitting the
        // single new value.
        if (result == null && round.size() == kinds) {
            result = new HashMap<>(round);
            round.clear();
        }
        if (result != null) {
            // "uid" goes only into the copy, so it never counts toward round.size().
            result.put("uid", uid);
        }
        return result;
    }
}
