/*
 * Static, stateless string helpers; each handles null or empty input as its own case, returning it
 * unchanged, an empty list or true, as each method states.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Patterns;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small string helpers: price display, splitting joined strings and long text, and simple text
 * checks.
 */
public class PriceFormatter {

    /**
     * Drops trailing zeros of a decimal price: "10.00" gives "10", "12.50" gives "12.5". Text that
     * is empty or not a number comes back unchanged.
     */
    public static String format(String price) {
        if (TextUtils.isEmpty(price)) {
            // A null price comes back as null.
            return price;
        }
        try {
            // toPlainString avoids exponent form: "100" strips to 1E+2 but prints as "100"; "
            // 10.50 " is trimmed and gives "10.5".
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * The value without leading and trailing whitespace; null stays null.
     */
    public static String trimValue(String value) {
        return value == null ? null : value.trim();
    }

    /**
     * Splits text joined with separator into a new modifiable list. Null or empty text gives an
     * empty list.
     */
    public static List<String> splitList(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        // The separator is quoted, so "|" or "." splits literally; split drops trailing empties,
        // so "a,b," with "," gives [a, b] while ",a" gives ["", a].
        return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(separator))));
    }

    /**
     * Cuts text into consecutive pieces of at most maxLength chars (the last one may be shorter).
     * Null or empty text gives an empty list.
     */
    public static List<String> splitText(String text, int maxLength) {
        List<String> pieces = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return pieces;
        }
        for (int start = 0; start < text.length(); start += maxLength) {
            // Example: "abcdefg" with maxLength 3 gives "abc", "def", "g"; min keeps the last end
            // inside the text.
            pieces.add(text.substring(start, Math.min(text.length(), start + maxLength)));
        }
        return pieces;
    }

    /**
     * True when the text cannot be a code: it is empty or holds anything other than ASCII letters
     * and digits.
     */
    public static boolean isInvalidText(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only ASCII ranges count: "ab12" is valid, while "ab-1" or any non-ASCII letter makes
            // the text invalid.
            boolean letterOrDigit = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (!letterOrDigit) {
                return true;
            }
        }
        return false;
    }

    /**
     * Base64 text decoded to a string, as RsaUtils.base64Decode does it.
     */
    public static String base64Decode(String text) {
        return RsaUtils.base64Decode(text);
    }

    public static boolean isValidEmail(String email) {
        // matches() needs the whole string to fit the pattern, so surrounding spaces make it
        // invalid.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
