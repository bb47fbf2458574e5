/*
 * Runs AppClient.callAppLevelApi against a JDK HttpServer on a loopback port, where each route
 * replies with a fixed status and JSON body. Accepted replies are expected to map to the requested
 * type. Error replies become a ServiceException carrying the server's errorCode and errorMsg,
 * whether the error is signalled by the HTTP status or by an httpStatus field inside a 200 body.
 * Each request's X-App-Id header is recorded so the test can check that the client sends its app
 * id.
 */
package com.cyvelor.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.cyvelor.sdk.model.response.SuccessResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.error.ServiceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** AppClient against a loopback server that answers each path with a fixed status and body. */
public class AppClientTest {

    private HttpServer server;
    private AppClient client;
    private final List<String> appIds = new ArrayList<>();

    /**
     * The handler records the X-App-Id header, then writes body as UTF-8 with its exact byte
     * length as the response length, and closes the stream to end the exchange.
     */
    private void route(String path, int status, String body) {
        server.createContext(path, exchange -> {
            appIds.add(exchange.getRequestHeaders().getFirst("X-App-Id"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Before
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below to build the server URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        route("/ok", 200, "{\"result\":true}");
        route("/refused", 400, "{\"errorCode\":\"ERROR-SMS-1\",\"errorMsg\":\"验证码错误\"}");
        route("/errorInBody", 200, "{\"httpStatus\":401,\"errorCode\":\"ERROR-TOKEN-1\",\"errorMsg\":\"令牌失效\"}");
        server.start();
        client = new AppClient();
        client.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        client.setAppId("app-1");
        client.setAppSecret("secret");
        client.setTenantId("t1");
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, so the next test's server starts without waiting.
        server.stop(0);
    }

    private void assertRefused(String path, String code, String msg) {
        try {
            client.callAppLevelApi(path, null, SuccessResponse.class);
            // fail throws an AssertionError, which the ServiceException handler below does not
            // catch, so a call that returns normally fails the test.
            fail("no ServiceException for " + path);
        } catch (ServiceException e) {
            assertEquals(code, e.code);
            assertEquals(msg, e.getMessage());
        }
    }

    @Test
    public void answersAcceptedCallsAndRefusesErrorReplies() {
        // assertSame shows that for SuccessResponse the client returns the shared
        // SuccessResponse.ok instance. The next line shows the same {"result":true} body yielding
        // Boolean.TRUE when Boolean is requested.
        assertSame(SuccessResponse.ok, client.callAppLevelApi("/ok", null, SuccessResponse.class));
        assertEquals(Boolean.TRUE, client.callAppLevelApi("/ok", null, Boolean.class));
        assertRefused("/refused", "ERROR-SMS-1", "验证码错误");
        assertRefused("/errorInBody", "ERROR-TOKEN-1", "令牌失效");
        // Only the first request's header is checked; every request goes through the same client.
        assertEquals("app-1", appIds.get(0));
    }
}
