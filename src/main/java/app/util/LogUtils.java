package app.util;

import android.util.Log;

/**
 * Flag logger of the ad-polling tasks: newBuilder("") starts a message, log appends the flag and
 * writes it under the tag.
 */
public class LogUtils {

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static void log(StringBuilder sb, boolean flag, String tag) {
        sb.append(flag);
        Log.e(tag, sb.toString());
    }
}
