/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external one too. folderSize and deleteContents walk each tree recursively, and formatSize
 * turns the byte total into a short string with two decimals. Both public methods check the mount
 * state on every call, so an unmounted card is simply left out.
 */
package app.core.main.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache on disk: the internal cache directory plus, when external storage is mounted,
 * the external one. getCacheSize sums their files for the settings screen; clearCache deletes
 * their contents.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    /** Total size of the cache directories, formatted like "0B", "12.50KB" or "3.20MB". */
    public static String getCacheSize(Context context) throws Exception {
        // Sizes are summed file lengths, not the disk blocks the files occupy.
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; folderSize counts null as 0.
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /** Deletes everything inside the cache directories; the directories themselves stay. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles gives null when the directory cannot be read, and it is then counted as empty.
        if (files != null) {
            for (File file : files) {
                // Directories recurse and files add their length; the directory entries themselves
                // add nothing.
                size += file.isDirectory() ? folderSize(file) : file.length();
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children go first because File.delete fails on a directory that still has
                    // entries.
                    deleteContents(file);
                }
                // The result of delete is ignored, so a file that cannot be removed simply stays.
                file.delete();
            }
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // Example: 1536 bytes gives 1.5 with unit KB, printed as 1.50KB; 3355443 bytes gives
        // 3276.8 KB, which the loop turns into about 3.19999 MB, printed as 3.20MB.
        double value = bytes / 1024d;
        int unit = 0;
        // Stops at TB, so anything larger is shown as a count of thousands of TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
