package com.quatavex.onlinekid.event;

/**
 * Asks every open screen to finish.
 */
public class FinishEvent {
}
