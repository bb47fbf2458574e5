/*
 * Holds the service's error codes, each pairing a stable code string with a message. Each constant
 * builds a ServiceException from that pair, with or without a cause, or uses the message as a
 * String.format pattern filled by the given arguments.
 */
package app.error;

public enum ErrorCode {

    NETWORK_ISSUE("ERROR-NETWORK-00001", "请求服务器网络异常"),
    JWT_PARSE_EXCEPTION("ERROR-JWT-00001", "JWT 解析异常"),
    ;


    public String code;
    public String message;

    ErrorCode(String code, String message){
        this.code = code;
        this.message = message;
    }

    public ServiceException toException(){
        return new ServiceException(code, this.message);
    }

    public ServiceException toExceptionWithCause(Throwable cause) {
        return new ServiceException(this.code, this.message, cause);
    }

    /**
     * String.format throws if the message holds a specifier that args cannot fill.
     */
    public ServiceException formatExceptionWithCause(Throwable cause, Object... args){
        return new ServiceException(this.code, String.format(this.message, args), cause);
    }

    public ServiceException formatException(Object ...args) {
        return new ServiceException(code, String.format(this.message, args));
    }
}
