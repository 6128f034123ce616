// Stand-in for the base library's logger (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.utils.log;

import android.util.Log;

/** Debug logging under one tag. */
public final class XDLogUtils {

    private static final String TAG = "XDLog";

    private XDLogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
