/*
 * A stand-in for the account centre (a sign-in service) behind com.cyvelor.sdk.model.AppClient,
 * which can't be had here. It answers the /openapi_v2 paths that the app's CiamApi callers use:
 * government-service (QWY) accounts are registered, SMS codes are sent (kept per phone number) and
 * checked, passwords are checked, and tokens are issued and validated. Refusals come back as the
 * error body AppClient reads: HTTP 400 with errorCode and errorMsg. ID tokens are signed RS256 with
 * a key made at start and last two hours; the tenant's public key (the JWK the app verifies them
 * with, AppClient's jwkPublicKey) is {@link #jwkPublicKey()}.
 */
package stubs.server;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.math.BigInteger;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountCentreServer {

    private static final Algorithm SIGNER = Algorithm.HMAC256("account-centre-stand-in");

    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** tid -> {mobile, code} of the SMS codes sent. */
    private final Map<String, String[]> sms = new ConcurrentHashMap<>();
    /** phone -> the last code sent to it, for tests and tries. */
    private final Map<String, String> lastCode = new ConcurrentHashMap<>();
    /** access token -> user name. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private HttpServer http;
    private final KeyPair idTokenKey = rsaKeyPair();
    private final Algorithm idTokenSigner =
            Algorithm.RSA256((RSAPublicKey) idTokenKey.getPublic(), (RSAPrivateKey) idTokenKey.getPrivate());

    private static KeyPair rsaKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public JWK ({"kty":"RSA","n":..,"e":..}) that verifies the ID tokens. */
    public String jwkPublicKey() {
        RSAPublicKey key = (RSAPublicKey) idTokenKey.getPublic();
        JsonObject jwk = new JsonObject();
        jwk.addProperty("kty", "RSA");
        jwk.addProperty("n", base64Url(key.getModulus()));
        jwk.addProperty("e", base64Url(key.getPublicExponent()));
        return jwk.toString();
    }

    private static String base64Url(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            bytes = java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public AccountCentreServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone number. */
    public String lastSmsCode(String phone) {
        return lastCode.get(phone);
    }

    private static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A call whose parameter is a plain string (unbound sends its token) has no fields.
            JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            JsonObject in = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String caller = auth == null ? null : tokens.get(auth.replace("Bearer ", ""));
            reply = String.valueOf(answer(ex.getRequestURI().getPath(), in, caller));
        } catch (Refused e) {
            status = 400;
            JsonObject err = new JsonObject();
            err.addProperty("errorCode", e.code);
            err.addProperty("errorMsg", e.getMessage());
            reply = err.toString();
        } catch (RuntimeException e) {
            status = 400;
            reply = "{\"errorCode\":\"ERROR-REQUEST\",\"errorMsg\":\"请求有误\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String path, JsonObject in, String caller) {
        switch (path) {
            case "/openapi_v2/account/sendQwySms": {
                String mobile = str(in, "userMobile");
                if (!mobile.matches("1\\d{10}")) throw new Refused("ERROR-SMS-00001", "手机号格式不正确");
                String code = String.format("%06d", (int) (Math.random() * 1_000_000));
                String tid = UUID.randomUUID().toString();
                sms.put(tid, new String[]{mobile, code});
                lastCode.put(mobile, code);
                JsonObject o = new JsonObject();
                o.addProperty("tid", tid);
                return o;
            }
            case "/openapi_v2/account/registerQWYAccount": {
                checkCode(str(in, "tid"), str(in, "userMobile"), str(in, "validateCode"));
                String name = str(in, "userName");
                if (name.isEmpty() || accounts.containsKey(name)) throw new Refused("ERROR-ACCOUNT-00001", "用户名已存在");
                accounts.put(name, in);
                return "null";
            }
            case "/openapi_v2/account/passwordLoginQWYAndBing": {
                JsonObject account = accounts.get(str(in, "userName"));
                // The login screen's user name is the phone number the account was registered with.
                String byMobile = accountNameByMobile(str(in, "userName"));
                if (account == null && byMobile != null) {
                    in.addProperty("userName", byMobile);
                    account = accounts.get(byMobile);
                }
                if (account == null || !str(account, "loginPassword").equals(str(in, "loginPassword"))) {
                    throw new Refused("ERROR-LOGIN-00001", "用户名或密码错误");
                }
                return token(str(in, "userName"));
            }
            case "/openapi_v2/account/smsCodeLoginQWYAndBing": {
                checkCode(str(in, "tid"), str(in, "userMobile"), str(in, "msgCode"));
                for (Map.Entry<String, JsonObject> e : accounts.entrySet()) {
                    if (str(e.getValue(), "userMobile").equals(str(in, "userMobile"))) return token(e.getKey());
                }
                throw new Refused("ERROR-LOGIN-00002", "该手机号未注册");
            }
            case "/openapi_v2/account/validateToken": {
                String name = tokens.get(str(in, "token"));
                JsonObject o = new JsonObject();
                o.addProperty("result", name != null);
                if (name != null) o.addProperty("token", UUID.randomUUID().toString());
                return o;
            }
            case "/openapi_v2/account/unbound": {
                if (caller == null) throw new Refused("ERROR-TOKEN-00001", "登录已失效");
                tokens.values().remove(caller);
                return token(caller, false);
            }
            default:
                throw new Refused("ERROR-PATH-00001", "no such path: " + path);
        }
    }

    private void checkCode(String tid, String mobile, String code) {
        String[] sent = sms.get(tid);
        if (sent == null || !sent[0].equals(mobile) || !sent[1].equals(code)) {
            throw new Refused("ERROR-SMS-00002", "验证码错误");
        }
        sms.remove(tid);
    }

    private String accountNameByMobile(String mobile) {
        for (Map.Entry<String, JsonObject> e : accounts.entrySet()) {
            if (!mobile.isEmpty() && str(e.getValue(), "userMobile").equals(mobile)) return e.getKey();
        }
        return null;
    }

    private JsonObject token(String name) {
        return token(name, true);
    }

    /**
     * An OidcToken for the account: a new access token, and an id token holding the user's claims;
     * bound tells whether the QWY account is (still) bound to the app's user.
     */
    private JsonObject token(String name, boolean bound) {
        String access = UUID.randomUUID().toString();
        tokens.put(access, name);
        JsonObject account = accounts.get(name);
        String idToken = JWT.create().withSubject(name).withClaim("username", name)
                .withClaim("qwyUsername", name).withClaim("qwyToken", access)
                .withClaim("mobileNumber", "86-" + (account == null ? "" : str(account, "userMobile")))
                .withClaim("bingQWY", bound)
                .withExpiresAt(new Date(System.currentTimeMillis() + 7200_000L)).sign(idTokenSigner);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", 7200);
        o.addProperty("id_token", idToken);
        o.addProperty("refresh_token", UUID.randomUUID().toString());
        return o;
    }
}
