/*
 * A stand-in for the usage-analytics collector that com.ty.sdk.analytics.AnalyticsManager posts to
 * (its URL is the SP_hostUrl preference), which can't be had here. It accepts every post and keeps
 * the bodies, in order, so that a run can read what arrived.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsCollector {

    /** One post as it arrived. */
    public static final class Post {
        public final String path;
        public final String contentEncoding;
        public final byte[] body;

        Post(String path, String contentEncoding, byte[] body) {
            this.path = path;
            this.contentEncoding = contentEncoding;
            this.body = body;
        }
    }

    private final List<Post> posts = new CopyOnWriteArrayList<>();
    private HttpServer http;

    public AnalyticsCollector start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            posts.add(new Post(ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("Content-Encoding"),
                    ex.getRequestBody().readAllBytes()));
            byte[] ok = "{\"code\":0,\"msg\":\"success\"}".getBytes();
            ex.sendResponseHeaders(200, ok.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(ok);
            }
        });
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/appsdk/callback";
    }

    public List<Post> posts() {
        return posts;
    }

    public void stop() {
        http.stop(0);
    }
}
