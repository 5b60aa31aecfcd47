package com.pritalio.libclass.activities;

/**
 * The class screen the library's demo start opens.
 */
public class DemoClassActivity extends XdyClassActivity {
}
