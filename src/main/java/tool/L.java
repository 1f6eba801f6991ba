/*
 * Thin wrapper over Log.i; the one-argument form uses the fixed tag ZET.
 */
package tool;

import android.util.Log;

/**
 * 日志
 */
public class L
{
    private static final String TAG = "ZET";

    public static void i(String tag, String msg)
    {
        Log.i(tag, msg);
    }

    public static void i(String msg)
    {
        Log.i(TAG, msg);
    }
}
