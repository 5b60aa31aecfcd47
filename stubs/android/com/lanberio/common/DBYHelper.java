/* Stand-in for com.lanberio.common.DBYHelper of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.common;

/**
 * Loads no native library, so DBYSDK's Java entry points that use it run on any host.
 */
public class DBYHelper {
    private static final DBYHelper instance = new DBYHelper();

    public static DBYHelper getInstance() {
        return instance;
    }

    /**
     * Memory the app's Java heap uses, in KB.
     */
    public int getMemUsed() {
        Runtime runtime = Runtime.getRuntime();
        return (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }
}
