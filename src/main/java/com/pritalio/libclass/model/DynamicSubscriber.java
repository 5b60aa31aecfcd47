package com.pritalio.libclass.model;

/**
 * A user the page subscribes to (1017).
 */
public class DynamicSubscriber {
    public int nodeId;
}
