/* Stand-in for com.lanberio.util.Constants of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.util;

/**
 * SDK constants: the log tag and the type of the "function not supported" message meant for the
 * administrator view.
 */
public class Constants {
    public static final String DBYTEST = "DBYTEST";
    public static final String FUCFILTER = "fucfilter";
}
