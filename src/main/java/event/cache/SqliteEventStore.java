/*
 * Keeps pending events in one SQLite table. Each Token's four fields map one-to-one onto columns,
 * and the autoincrement _id gives insertion order. Every method is synchronized on this helper, so
 * saving, loading and deleting never interleave within one instance.
 */
package event.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.token.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * EventStore in the SQLite database "ty_events.db" (table events), read back in insertion order.
 */
public class SqliteEventStore extends SQLiteOpenHelper implements EventStore {

    private static final String TABLE = "events";

    public SqliteEventStore(Context context) {
        // Schema version 1; onCreate builds the table the first time the file is opened.
        super(context, "ty_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an _id, so the _id order stays the insertion order even after
        // deletes.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, body TEXT,"
                + " headers TEXT, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void saveEvent(Token event) {
        ContentValues values = new ContentValues();
        values.put("url", event.getId());
        values.put("body", event.getSecret());
        values.put("headers", event.getScope());
        // The event time is stored as create_time, the column that deleteByCreateTime matches on.
        values.put("create_time", event.getExpiresAt());
        getWritableDatabase().insert(TABLE, null, values);
    }

    @Override
    public synchronized List<Token> loadEvents() {
        List<Token> events = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"url", "body", "headers", "create_time"},
                null, null, null, null, "_id ASC")) {
            while (c.moveToNext()) {
                // Column order url, body, headers, create_time feeds the Token constructor as id,
                // secret, scope, expiresAt.
                events.add(new Token(c.getString(0), c.getString(1), c.getString(2), c.getLong(3)));
            }
        }
        return events;
    }

    @Override
    public synchronized int count2() {
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    @Override
    public synchronized void deleteByCreateTime(List<Long> createTimes) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction per batch. Either every listed time is deleted, or, if a delete throws,
        // endTransaction without setTransactionSuccessful rolls them all back.
        db.beginTransaction();
        try {
            for (Long time : createTimes) {
                // Matches by time alone, so every stored event with that create_time is removed,
                // including events with the same time outside the delivered batch.
                db.delete(TABLE, "create_time = ?", new String[]{String.valueOf(time)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
