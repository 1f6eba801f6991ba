/*
 * Reads and writes string values in one private preferences file named zet_data.
 */
package tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储
 */
public class SharedPreferencesUtil
{
    private static final String FILE_NAME = "zet_data";

    public static String getValue(Context context, String key, String defaultValue)
    {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putValue(Context context, String key, String value)
    {
        // commit writes synchronously and blocks the calling thread until the value is stored.
        getPreferences(context).edit().putString(key, value).commit();
    }

    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
