/*
 * Measures and empties the internal cache directory and, when present, the external one, walking
 * each directory tree recursively.
 */
package tool;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小与清理
 */
public class DataCleanManager
{
    public static String getTotalCacheSize(Context context) throws Exception
    {
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null)
            size += getFolderSize(context.getExternalCacheDir());
        // Bytes to megabytes with one decimal: 1572864 bytes gives 1.5MB.
        return new DecimalFormat("0.0").format(size / 1024.0 / 1024.0) + "MB";
    }

    public static void clearAllCache(Context context)
    {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null)
            deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file)
    {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null for a plain file, so its own length counts.
        if (files == null)
            return file.length();
        for (File f : files)
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        return size;
    }

    private static void deleteDir(File dir)
    {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File f : files) {
            if (f.isDirectory())
                deleteDir(f);
            // Subdirectories are emptied first because File.delete fails on a non-empty directory;
            // the top directory itself stays.
            f.delete();
        }
    }
}
