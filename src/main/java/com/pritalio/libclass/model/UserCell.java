package com.pritalio.libclass.model;

/**
 * A user the page puts on stage (1014) or zooms (1013).
 */
public class UserCell {
    public int nodeId;
}
