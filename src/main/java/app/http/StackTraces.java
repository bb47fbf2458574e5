/*
 * Renders an exception's stack trace into a String, returning an empty string for a null
 * exception.
 */
package app.http;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraces {


    public static String format(Throwable exception) {
        if (exception == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Throwable throwable = exception;
        // Walks the getCause() chain, printing each throwable in turn into the same writer until
        // one has no cause.
        do {
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        } while (throwable != null);
        printWriter.flush();
        printWriter.close();
        return stringWriter.toString();
    }
}
