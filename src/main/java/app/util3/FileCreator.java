/*
 * Creates and locates files and directories on device storage and opens them in other apps. Static
 * helpers build paths under external storage or app-specific directories, create missing parents
 * and empty files, resolve content or file URIs, and launch a viewer with a MIME type looked up by
 * extension through MimeTypes. Instance methods instead work relative to a basePath fixed at
 * construction from the external storage mount state. CommonUtils.getAppContext supplies the
 * Context where none is passed in.
 */
package app.util3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.util2.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class FileCreator {

    /**
     * Ends with "/", so createFile appends bare file names to it.
     */
    private String basePath;
    private static final String MP3_DIR = "/mediaapp/mp3/";

    public FileCreator() {
        // Falls back to the data directory when external storage is not mounted; the choice is
        // made once per instance.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            basePath = Environment.getExternalStorageDirectory() + "/";
        } else {
            basePath = Environment.getDataDirectory() + "/";
        }
    }

    public static File createMp3File(String sdcardPath, String fileName) {
        String mp3 = ".mp3";
        // Appends the extension only when missing, so "song" and "song.mp3" both give sdcardPath +
        // "/mediaapp/mp3/song.mp3".
        if (!fileName.endsWith(mp3)) {
            fileName += mp3;
        }
        String filePath = sdcardPath + MP3_DIR;
        File path = new File(filePath);
        if (!path.exists()) {
            path.mkdirs();
        }
        filePath += fileName;
        File file = new File(filePath);
        // An existing file is returned untouched; a creation failure is only logged, so the
        // returned File may not exist.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static String getRecordDir(Context context) {
        String recordDir;

        // From Android 10 the app-specific external Media folder is used, otherwise the shared
        // DCIM/Camera folder; either path ends with a separator so callers can append a file name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            recordDir = context.getExternalFilesDir("") + File.separator + "Media" + File.separator;
        } else {
            recordDir = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        }

        File dir = new File(recordDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return recordDir;
    }

    private static String getMimeType(File file) {

        String mime = "*/*";
        String fName = file.getName();
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex > 0) {
            String end = fName.substring(dotIndex, fName.length()).toLowerCase(Locale.getDefault());
            HashMap<String, String> mimeTypes = MimeTypes.getMimeTypeMap();
            if (!TextUtils.isEmpty(end) && mimeTypes.keySet().contains(end)) {
                mime = mimeTypes.get(end);
            }
        }
        return mime;
    }

    public static String getCompressDir(Context context) {
        // App-specific external directory named luban, which getExternalFilesDir creates if
        // needed.
        File file = context.getExternalFilesDir("luban");
        return file.getPath();
    }

    public static String getRealPathFromUri(Uri contentUri) {
        String result = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        ContentResolver contentResolver = CommonUtils.getAppContext().getContentResolver();
        Cursor cursor = contentResolver.query(contentUri, proj, null, null, null);
        // Reads the media DATA column of the first row; returns null when the query has no rows.
        if (cursor.moveToFirst()) {
            int columnIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.getString(columnIdx);
        }
        cursor.close();
        return result;
    }

    public static Uri getUriForPath(String path) {
        File mediaFile = new File(path);
        // A missing path is created as an empty file, along with its parent directories. Null is
        // returned only if that creation fails.
        if (!mediaFile.exists()) {
            File parent = mediaFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try {
                mediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Uri imageUri = Uri.fromFile(mediaFile);

        if (mediaFile.exists()) {
            return imageUri;
        }
        return null;
    }


    public static String createTempVideoPath() {
        Calendar calendar = new GregorianCalendar();
        // Second-resolution timestamp, so two calls within the same second return the same path.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String dateValue = formatter.format(calendar.getTime());
        String cacheDir = CommonUtils.getAppContext().getExternalFilesDir(null).getAbsolutePath();
        File tempVideoDir = new File(cacheDir);
        if (!tempVideoDir.exists()) {
            tempVideoDir.mkdirs();
        }
        return new File(cacheDir, dateValue + "temp.mp4").getAbsolutePath();
    }

    public static boolean fileExists(String file) {
        File f = new File(file);
        return f.exists();
    }

    public static void openFile(Context context, File file) {
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Above Android 6 the file is shared through a FileProvider whose authority is the package
        // name plus ".fileprovider", and the viewer gets read permission; older versions pass a
        // raw file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            String authority = context.getApplicationContext().getPackageName() + ".fileprovider";
            uri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // Needed when context is not an Activity, since starting an activity from another context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setDataAndType(uri, getMimeType(file));
        context.startActivity(intent);
    }

    public File createDir(String path) {
        File dir = new File(path);
        // mkdir creates only the last path segment and its result is ignored, so a missing parent
        // leaves the directory uncreated.
        dir.mkdir();
        return dir;
    }

    public File createFile(String fileName) throws IOException {
        File file = new File(basePath + fileName);
        // createNewFile returns false and leaves the file as is when it already exists; the same
        // File is returned either way.
        file.createNewFile();
        return file;
    }

    public String getDirPath() {
        return basePath;
    }

    public boolean isFileExists(String path, String fileName) {
        // Plain concatenation, so path needs a trailing separator.
        File file = new File(path + fileName);
        return file.exists();
    }

    public File createFile(String path, String fileName, byte[] data) {
        FileOutputStream output = null;
        File file = null;
        try {
            // path is created as a directory. The file itself goes under path + fileName.
            // On failure the returned file may be null or incomplete.
            createDir(path);
            file = new File(path + fileName);
            output = new FileOutputStream(file);
            output.write(data, 0, data.length);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If the stream never opened, output is null and the inner catch absorbs the
                // resulting exception.
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
