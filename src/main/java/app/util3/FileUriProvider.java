/*
 * Supplies file URIs for sharing and builds the device's audio list from MediaStore. getInstance
 * must run first: it creates the singleton under double-checked locking and stores the Context and
 * ContentResolver from the first call in static fields that loadMusicList reads. loadMusicList
 * keeps only audio whose file still exists and lasts at least one second, turning each row into a
 * Music with duration text from DateUtils.formatDuration. getFileUri is static and works without
 * the singleton.
 */
package app.util3;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.quadavex.media.entity.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUriProvider {

    private static FileUriProvider instance;
    private static Context context;
    private static ContentResolver contentResolver;
    private static Object lock = new Object();

    /**
     * Only the first ctx is kept; later calls return the existing instance and ignore their
     * argument.
     */
    public static FileUriProvider getInstance(Context ctx) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FileUriProvider();
                    context = ctx;
                    contentResolver = context.getContentResolver();
                }
            }
        }
        return instance;
    }

    public static Uri getFileUri(Context context, File file, String packageName) {

        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        // From Android 7 a content URI from FileProvider is returned with authority packageName +
        // ".fileprovider", which must match a provider declared for the app; earlier versions get
        // a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), packageName + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public List<Music> loadMusicList() {
        List<Music> musicList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Query music files from MediaStore
            cursor = contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    MediaStore.Audio.Media.TITLE_KEY
            );
            // Rows arrive sorted by MediaStore's title key; a null cursor or any column error
            // jumps to the catch, and the entries collected so far are returned.
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                if (!FileCreator.fileExists(filePath)) {
                    continue;
                }
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // Drops clips under one second, e.g. 999 ms; 1000 ms is kept and formatted as
                // "00:01".
                if (duration < 1000) {
                    continue;
                }
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                String length = DateUtils.formatDuration(duration);
                Music music = new Music(name, filePath, albumName, artist, fileSize, length);
                musicList.add(music);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return musicList;
    }
}
