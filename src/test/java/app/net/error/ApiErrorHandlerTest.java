/*
 * Checks that ApiErrorHandler.toApiException turns each failure type into the expected ErrorCode
 * and user-facing message, and that a server-reported error keeps its own code and message.
 */
package app.net.error;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;

public class ApiErrorHandlerTest {

    /**
     * Maps a throwable and compares both the code and the message text of the resulting
     * ApiException.
     */
    private static void assertMapped(Throwable t, int code, String message) {
        ApiErrorHandler.ApiException e = ApiErrorHandler.toApiException(t);
        assertEquals(code, e.code);
        assertEquals(message, e.message);
    }

    @Test
    public void mapsEachKindOfFailureToItsCodeAndMessage() {
        // A 404 response still maps to the general HTTP_ERROR, not a status-specific code.
        assertMapped(new HttpException(Response.error(404, ResponseBody.create("", null))),
                ApiErrorHandler.ErrorCode.HTTP_ERROR, "网络错误");
        assertMapped(new JsonParseException("bad"), ApiErrorHandler.ErrorCode.PARSE_ERROR, "解析错误");
        // A refused connection expects the same message text as an HTTP error, but a different
        // code.
        assertMapped(new ConnectException(), ApiErrorHandler.ErrorCode.NETWORK_ERROR, "网络错误");
        assertMapped(new SSLHandshakeException("x"), ApiErrorHandler.ErrorCode.SSL_ERROR, "证书验证失败");
        assertMapped(new SocketTimeoutException(), ApiErrorHandler.ErrorCode.TIMEOUT, "连接超时");
        // Anything not recognized, such as IllegalStateException, falls back to UNKNOWN.
        assertMapped(new IllegalStateException(), ApiErrorHandler.ErrorCode.UNKNOWN, "未知错误");
    }

    @Test
    public void keepsTheServersOwnCodeAndMessage() {
        // ServerException's code and message are set directly on its fields. The mapping must pass
        // both through unchanged, not replace them with a generic error.
        ApiErrorHandler.ServerException server = new ApiErrorHandler.ServerException();
        server.code = 10001;
        server.message = "请绑定手机号";
        assertMapped(server, 10001, "请绑定手机号");
    }
}
