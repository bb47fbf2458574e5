/*
 * Static helpers around the application Context: dp-to-px conversion by screen density, window
 * size, text checks, and turning a Uri into a readable File. getAppContext and getContext both
 * return AppApplication.getContext(), which dpToPx and dp2px rely on, so that context must be set
 * before either is called. getFileFromUri is the only method that touches storage: for a content
 * Uri it queries the display name, reduces it to a plain file name and copies the stream into the
 * cache directory.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;

import com.quadavex.media.base.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 通用工具类：应用 Context、dp/px 换算、Uri 转文件、窗口尺寸、字符串判空
 */
public class CommonUtils {

    /**
     * 应用级 Context
     */
    public static Context getAppContext() {
        return AppApplication.getContext();
    }

    /**
     * Same as getAppContext().
     */
    public static Context getContext() {
        return AppApplication.getContext();
    }

    /**
     * dp 转 px，按应用 Context 的屏幕密度换算并四舍五入
     */
    public static int dpToPx(float dp) {
        return dpToPxWithContext(getAppContext(), dp);
    }

    /**
     * Same as dpToPx(dp).
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * dp 转 px，按给定 Context 的屏幕密度换算并四舍五入
     */
    public static int dpToPxWithContext(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for positive input: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 窗口所在屏幕的宽高（像素），[0] 为宽，[1] 为高
     */
    public static Integer[] getWindowSize(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Integer[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Uri 转文件。file Uri 直接返回其路径对应的文件；content Uri 的内容复制到 cache 目录下
     * 同名文件（名称取自 DISPLAY_NAME）后返回该文件。复制失败返回 null。
     */
    public static File getFileFromUri(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        if (TextUtils.isEmpty(name)) {
            // Without a display name the file is named <millis>_<last path segment>.
            name = System.currentTimeMillis() + "_" + uri.getLastPathSegment();
        }
        // Keeps only the last path part, so a name such as "a/b.pdf" is written as "b.pdf"
        // directly in the cache directory.
        name = new File(name).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(context.getCacheDir(), name);
        // An existing cache file with the same name is truncated and overwritten; both streams are
        // closed when the block ends, also on failure.
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
