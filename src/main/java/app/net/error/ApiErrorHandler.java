/*
 * Maps any Throwable from a request to an ApiErrorHandler.ApiException, which carries an int code
 * and a display message. toApiException tests the throwable against a chain of exception types in
 * order. The first match picks the code, taken from ErrorCode or, for a ServerException, from the
 * server's own code, and sets a fixed message. ErrorResultFunction sends every upstream error
 * through this method, so subscribers only ever receive an ApiException in onError.
 */
package app.net.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ApiErrorHandler {

    /**
     * 将异常转换为 ApiException
     * @param throwable 异常信息
     */
    public static ApiException toApiException(Throwable throwable)  {
        // Only the first matching branch runs, so a throwable that fits two branches is classified
        // by the earlier one. Anything unmatched, including null (instanceof is false for null),
        // ends in the UNKNOWN branch with a null cause.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            ApiException apiException = new ApiException(throwable, ErrorCode.HTTP_ERROR);
            // Every status code, listed or not, falls through to default. A 401 and a 418
            // therefore both get HTTP_ERROR (1003) and the same message; the named constants serve
            // only as case labels.
            switch (httpException.code()) {
                case HTTP_UNAUTHORIZED:
                case HTTP_FORBIDDEN:
                case HTTP_NOT_FOUND:
                case HTTP_REQUEST_TIMEOUT:
                case HTTP_SERVER_ERROR:
                case HTTP_BAD_GATEWAY:
                case HTTP_UNAVAILABLE:
                case HTTP_GATEWAY_TIMEOUT:
                default:
                    apiException.message = "网络错误";
                    break;
            }
            return apiException;
        } else if (throwable instanceof ServerException) {
            // Code and message are copied from the ServerException's public fields rather than
            // taken from ErrorCode, so a null message stays null.
            ServerException serverException = (ServerException) throwable;
            ApiException apiException = new ApiException(serverException, serverException.code);
            apiException.message = serverException.message;
            return apiException;
        }else if(throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException){
            // Gson, org.json and android.net.ParseException failures all collapse into PARSE_ERROR
            // (1001).
            ApiException apiException = new ApiException(throwable,ErrorCode.PARSE_ERROR);
            apiException.message = "解析错误";
            return apiException;
        }else if(throwable instanceof ConnectException
                || throwable instanceof UnknownHostException){
            // A refused connection and a failed host lookup both become NETWORK_ERROR (1002). The
            // text matches the HTTP branch, but the code differs.
            ApiException apiException = new ApiException(throwable,ErrorCode.NETWORK_ERROR);
            apiException.message = "网络错误";
            return apiException;
        }else if(throwable instanceof SSLHandshakeException){
            ApiException apiException = new ApiException(throwable,ErrorCode.SSL_ERROR);
            apiException.message = "证书验证失败";
            return apiException;
        }else if(throwable instanceof ConnectTimeoutException){
            // The two timeout branches produce identical results: TIMEOUT (1006) with the same
            // message.
            ApiException apiException = new ApiException(throwable,ErrorCode.TIMEOUT);
            apiException.message = "连接超时";
            return apiException;
        }else if(throwable instanceof SocketTimeoutException){
            ApiException apiException = new ApiException(throwable,ErrorCode.TIMEOUT);
            apiException.message = "连接超时";
            return apiException;
        } else {
            ApiException apiException = new ApiException(throwable, ErrorCode.UNKNOWN);
            apiException.message = "未知错误";
            return apiException;
        }
    }

    /**
     * Returned, not thrown, by toApiException, and super(throwable) keeps the original as its
     * cause. The public message field is separate from getMessage(), which for an Exception built
     * from a cause returns the cause's toString().
     */
    public static class ApiException extends Exception{

        public  int code;
        public String message;

        public ApiException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }


    /**
     * 约定异常
     */
    public class ErrorCode {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT = 1006;
    }

    /**
     * HTTP 状态码
     */
    private static final int HTTP_UNAUTHORIZED = 401;
    /**
     * These status codes are read only as case labels in toApiException.
     */
    private static final int HTTP_FORBIDDEN = 403;
    private static final int HTTP_NOT_FOUND = 404;
    private static final int HTTP_REQUEST_TIMEOUT = 408;
    private static final int HTTP_SERVER_ERROR = 500;
    private static final int HTTP_BAD_GATEWAY = 502;
    private static final int HTTP_UNAVAILABLE = 503;
    private static final int HTTP_GATEWAY_TIMEOUT = 504;

    /**
     * An unchecked exception carrying a server-side code and message as public fields;
     * toApiException copies both into the ApiException unchanged.
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;
    }
}
