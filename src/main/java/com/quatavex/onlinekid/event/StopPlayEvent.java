package com.quatavex.onlinekid.event;

/**
 * Posted when a sound stops, so its playing marks are cleared.
 */
public class StopPlayEvent {
}
