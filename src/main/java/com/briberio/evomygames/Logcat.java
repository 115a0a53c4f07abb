/*
 * Sends log calls to android.util.Log behind one switch. Each method forwards the tag and message
 * at its level only while ALLOW_LOG is true. Setting it to false anywhere silences every later
 * call made through this class.
 */
package com.briberio.evomygames;

import android.util.Log;

public class Logcat {

    public static boolean ALLOW_LOG = true;

    public static void e(String tag, String message) {
        if (ALLOW_LOG) Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        if (ALLOW_LOG) Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        if (ALLOW_LOG) Log.v(tag, message);
    }

    public static void i(String tag, String message) {
        if (ALLOW_LOG) Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        if (ALLOW_LOG) Log.w(tag, message);
    }

    public static void wtf(String tag, String message) {
        if (ALLOW_LOG) Log.wtf(tag, message);
    }

}
