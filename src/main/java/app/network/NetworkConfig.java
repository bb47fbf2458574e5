/*
 * Holds the backend base address, fixed when the class loads.
 */
package app.network;

/**
 * Where the app's backend lives. BASE_URL is read from the Java system property "app.baseUrl" so
 * that runs and tests can point it at another machine; it must end with "/".
 */
public class NetworkConfig {

    /**
     * Read once, so setting the property afterwards has no effect.
     */
    public static final String BASE_URL = System.getProperty("app.baseUrl", "http://127.0.0.1:8080/");
}
