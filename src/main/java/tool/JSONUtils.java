/*
 * Converts JSON to objects or typed lists and back, through one shared Gson instance.
 */
package tool;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 的 JSON 转换
 */
public class JSONUtils
{
    private static final Gson gson = new Gson();

    public static <T> T jsonToBean(String json, Class<T> c)
    {
        return gson.fromJson(json, c);
    }

    public static <T> List<T> jsonToList(String json, Type type)
    {
        // Pass a full generic Type, such as one from a TypeToken, so elements get their class.
        return gson.fromJson(json, type);
    }

    public static String toJson(Object o)
    {
        return gson.toJson(o);
    }
}
