/* Stand-in for com.lanberio.callback.AdminCallback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

/**
 * Shows the messages the SDK hands to the administrator view.
 */
public interface AdminCallback {
    void showAdminMessage(String type, String message);
}
