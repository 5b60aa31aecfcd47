package com.pritalio.libclass.model;

/**
 * One video cell of the page's layout (1001): place, size and corner radius in percent of the screen width,
 * the role it shows, and whether its volume and zoom buttons are on (1) or off (0).
 */
public class ViewCell {
    public double width;
    public double height;
    public double left;
    public double top;
    public double radius;
    public String userRole;
    public int volumeBtn;
    public int zoomBtn;
}
