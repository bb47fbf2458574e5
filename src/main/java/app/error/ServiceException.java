/*
 * Unchecked exception that carries a string error code alongside its message and optional cause.
 */
package app.error;

public class ServiceException extends RuntimeException {

    public String code;

    public ServiceException(String code, String error) {
        super(error);
        this.code = code;
    }

    public ServiceException(String code, String error, Throwable e) {
        super(error, e);
        this.code = code;
    }
}
