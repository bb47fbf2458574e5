/*
 * Gson adapter between Date and either a JSON number of epoch milliseconds or a date string.
 * Writing always produces the number, so a date read from a string is written back as
 * milliseconds. The patterns are tried in order: a string with a time matches the first, and a
 * date-only string falls through to the second.
 */
package app.util;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gson adapter for java.util.Date used by JsonUtils: a Date is written as epoch milliseconds;
 * reading accepts epoch milliseconds or a "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd" string.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getTime());
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.NUMBER) {
            // A number is taken as milliseconds, not seconds.
            return new Date(in.nextLong());
        }
        String text = in.nextString();
        for (String pattern : PATTERNS) {
            try {
                // A new SimpleDateFormat on every attempt, because instances keep mutable state
                // while parsing; the text is read in the default time zone, and anything after a
                // matched prefix is ignored.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        // A string that matches neither pattern fails the whole read with this exception.
        throw new JsonParseException("Unparseable date: " + text);
    }
}
