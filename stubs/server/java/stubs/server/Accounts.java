package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts: registration, password / SMS / carrier-token / third-party login, password reset,
 * profile changes and QR login for the PC editors. Passwords may arrive encrypted with the key of
 * /app/user/getPublicKey.do (RSA/ECB/PKCS1Padding, 1024-bit, X.509 key in Base64, as
 * app.util3.RsaUtils uses); the server decrypts them. A login reply carries a token that the app
 * sends back in the Authorization header.
 */
final class Accounts {
    private static final long DAY_MS = 24L * 3600 * 1000;
    private static final long CODE_TTL_MS = 10 * 60 * 1000;

    private final ContentServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** Decrypts what the app encrypts with the public key it fetched. */
    private final KeyPair loginKey;
    /** Its private half goes out in the app settings so the app can read share texts. */
    private final KeyPair shareKey;
    private final Map<String, long[]> sessions = new HashMap<>(); // token -> {userId, expiry}
    private final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, issuedAt}
    private final Map<String, String> registerTokens = new HashMap<>(); // token -> deviceId
    private final Map<String, String> carrierTokens = new HashMap<>(); // loginToken -> phone

    Accounts(ContentServer server) {
        this.server = server;
        this.store = server.store;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024, random);
            loginKey = gen.generateKeyPair();
            shareKey = gen.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void register() {
        server.on("/app/user/getPublicKey.do",
                r -> Json.ok(Base64.getEncoder().encodeToString(loginKey.getPublic().getEncoded())));
        server.on("/app/phoneVerifyCode/getRegisterUserToken.do", r -> {
            String token = newToken();
            registerTokens.put(token, r.need("deviceId", "设备号"));
            return Json.ok(token);
        });
        server.on("/app/phoneVerifyCode/getPhoneVerifyCode.do", this::sendCode);
        server.on("/app/user/registeredUser.do", r -> {
            String phone = phone(r.str("userPhone"));
            Json.check(byPhone(phone) == null, "该手机号已注册");
            String password = password(r.str("userPassword"));
            checkCode(phone, r.str("phoneVerifyCode"));
            return Json.okMsg("注册成功", login(createUser(phone, password)));
        });
        server.on("/app/user/loginByUser.do", r -> {
            JsonObject user = byPhone(r.str("userPhone").trim());
            Json.check(user != null && matches(user, plain(r.str("userPassword"))), "账号或密码错误");
            return Json.okMsg("登录成功", login(user));
        });
        server.on("/app/user/loginByPhoneAndVerifyCode.do", r -> {
            String phone = phone(r.str("userPhone"));
            checkCode(phone, r.str("phoneVerifyCode"));
            JsonObject user = byPhone(phone);
            return Json.okMsg("登录成功", login(user != null ? user : createUser(phone, null)));
        });
        server.on("/app/user/loginByPhone.do", r -> {
            String phone = carrierTokens.remove(r.str("loginToken"));
            Json.check(phone != null, "一键登录失败，请使用其他方式登录");
            JsonObject user = byPhone(phone);
            return Json.okMsg("登录成功", login(user != null ? user : createUser(phone, null)));
        });
        server.on("/app/user/loginByThirdUser.do", r -> {
            Map<String, String> ids = unionIds(r);
            Json.check(!ids.isEmpty(), "第三方授权信息缺失");
            JsonObject user = store.first("users", u -> ids.entrySet().stream().anyMatch(e -> Json.same(u, e.getKey(), e.getValue())));
            if (user == null) {
                throw new Json.Fail(10001, "请绑定手机号");
            }
            return Json.okMsg("登录成功", login(user));
        });
        server.on("/app/user/bindThirdUserByUserPhone.do", r -> {
            String phone = phone(r.str("userPhone"));
            checkCode(phone, r.str("phoneVerifyCode"));
            Map<String, String> ids = unionIds(r);
            Json.check(!ids.isEmpty(), "第三方授权信息缺失");
            JsonObject user = byPhone(phone);
            if (user == null) {
                user = createUser(phone, r.str("userPassword").isEmpty() ? null : password(r.str("userPassword")));
                for (String field : new String[]{"nickName", "userImg"}) {
                    if (!r.str(field).isEmpty()) {
                        user.addProperty(field, r.str(field));
                    }
                }
            }
            for (Map.Entry<String, String> e : ids.entrySet()) {
                user.addProperty(e.getKey(), e.getValue());
            }
            return Json.okMsg("绑定成功", login(user));
        });
        server.on("/app/user/resetPasswordByPhone.do", r -> {
            String phone = phone(r.str("userPhone"));
            JsonObject user = byPhone(phone);
            Json.check(user != null, "该手机号未注册");
            String password = password(r.str("userPassword"));
            Json.check(r.str("reUserPassword").isEmpty() || plain(r.str("reUserPassword")).equals(password), "两次输入的密码不一致");
            checkCode(phone, r.str("phoneVerifyCode"));
            setPassword(user, password);
            sessions.values().removeIf(s -> s[0] == Json.lng(user, "id"));
            return Json.okMsg("密码已重置");
        });
        server.on("/app/user/logOutUser.do", r -> {
            long id = Json.lng(r.user(), "id");
            store.remove("users", u -> Json.lng(u, "id") == id);
            sessions.values().removeIf(s -> s[0] == id);
            return Json.okMsg("账号已注销", "");
        });
        server.on("/app/user/updateUserImgByPhoneNumber.do", r -> {
            JsonObject user = r.user();
            if (r.has("userImg") && !r.str("userImg").isEmpty()) {
                user.addProperty("userImg", r.str("userImg"));
            }
            if (r.has("nickName")) {
                String nick = r.str("nickName").trim();
                Json.check(!nick.isEmpty() && nick.length() <= 20, "昵称需为1到20个字");
                user.addProperty("nickName", nick);
            }
            return Json.okMsg("修改成功", profile(user, currentToken(r)));
        });
        server.on("/app/user/updateMessageFlag.do", r -> {
            r.user().addProperty("messageFlag", r.num("messageFlag", 0));
            return Json.okMsg("设置成功");
        });
        server.on("/app/user/getUserAgreement.do", r -> Json.ok(store.single("userAgreement")));
        server.on("/app/user/getAppPrivacyPolicy.do", r -> Json.ok(store.single("privacyPolicy")));
        // The app confirms a QR code shown by a PC editor; the PC side reads the result at /stub/qrLogin.
        server.on("ewspcfeedback/loginByQrCode.do", r -> qrLogin(r, "feedback"));
        server.on("/ewspcreader/pcBrokeNews/loginByQrCode.do", r -> qrLogin(r, "brokeNews"));
        // Hooks for tests and the README: the SMS inbox, the carrier's one-click token, the PC side of QR login.
        server.on("/stub/smsCode", r -> Json.ok(lastCode(r.str("phone"))));
        server.on("/stub/carrierToken", r -> {
            String token = newToken();
            carrierTokens.put(token, phone(r.str("phone")));
            return Json.ok(token);
        });
        server.on("/stub/qrLogin", r -> {
            JsonObject done = store.first("qrLogins", q -> Json.same(q, "qrCodeInfo", r.str("qrCodeInfo")));
            Json.check(done != null, "尚未扫码确认");
            return Json.ok(done);
        });
    }

    // ---- sessions ----

    /** The user whose token the request carries (Authorization header, or a "token" parameter). */
    JsonObject userOf(Req r) {
        List<String> tokens = new ArrayList<>(r.header("Authorization"));
        tokens.add(r.str("token"));
        for (String token : tokens) {
            long[] s = sessions.get(token.replaceFirst("^Bearer ", "").trim());
            if (s != null && s[1] > System.currentTimeMillis()) {
                JsonObject user = store.get("users", s[0]);
                if (user != null) {
                    return user;
                }
            }
        }
        return null;
    }

    private String currentToken(Req r) {
        for (String token : r.header("Authorization")) {
            if (sessions.containsKey(token.trim())) {
                return token.trim();
            }
        }
        return "";
    }

    private JsonObject login(JsonObject user) {
        String token = newToken();
        sessions.put(token, new long[]{Json.lng(user, "id"), System.currentTimeMillis() + 30 * DAY_MS});
        return profile(user, token);
    }

    /** The user as LoginEntity: no password, with the token. */
    JsonObject profile(JsonObject user, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(user, "id"));
        for (String field : new String[]{"userPhone", "nickName", "userImg", "userEmail", "userAddress", "createTimeStr"}) {
            o.addProperty(field, Json.str(user, field));
        }
        o.addProperty("token", token);
        long[] s = sessions.get(token);
        o.addProperty("tokenExpiration", s == null ? 0 : s[1]);
        return o;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- users ----

    JsonObject byPhone(String phone) {
        return store.first("users", u -> Json.same(u, "userPhone", phone));
    }

    private JsonObject createUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userPhone", phone);
        user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("userImg", "");
        user.addProperty("createTimeStr", Json.now());
        user.addProperty("messageFlag", 1);
        user.addProperty("myInvitationCode", inviteCode());
        if (password != null) {
            setPassword(user, password);
        }
        return store.add("users", user);
    }

    /** A fresh invitation code no other user has. */
    private String inviteCode() {
        while (true) {
            String code = Long.toString(60466176L + random.nextInt(2116316159), 36).toUpperCase();
            if (store.first("users", u -> Json.same(u, "myInvitationCode", code)) == null) {
                return code;
            }
        }
    }

    private void setPassword(JsonObject user, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.addProperty("salt", HexFormat.of().formatHex(salt));
        user.addProperty("passwordHash", hash(Json.str(user, "salt"), password));
    }

    private boolean matches(JsonObject user, String password) {
        return user.has("passwordHash") && Json.str(user, "passwordHash").equals(hash(Json.str(user, "salt"), password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String phone(String raw) {
        String phone = raw == null ? "" : raw.trim();
        Json.check(phone.matches("1\\d{10}"), "请输入正确的手机号");
        return phone;
    }

    private String password(String raw) {
        String password = plain(raw);
        Json.check(password.length() >= 6 && password.length() <= 20, "密码需为6到20位");
        return password;
    }

    private static Map<String, String> unionIds(Req r) {
        Map<String, String> ids = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            if (e.getKey().endsWith("UnionId") && !Json.str(r.json(), e.getKey()).isEmpty()) {
                ids.put(e.getKey(), Json.str(r.json(), e.getKey()));
            }
        }
        return ids;
    }

    // ---- SMS codes ----

    private Object sendCode(Req r) {
        String phone = phone(r.str("phoneNumber"));
        for (String token : r.header("Authorization")) {
            String device = registerTokens.get(token.trim());
            Json.check(device == null || device.equals(r.str("deviceId")), "请求已失效，请重试");
        }
        if (r.str("codeIndex").equals("2")) {
            Json.check(byPhone(phone) != null, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, Long.toString(System.currentTimeMillis())});
        return Json.okMsg("验证码已发送", "验证码已发送");
    }

    /** Checks and uses up the last code sent to the phone. */
    void checkCode(String phone, String code) {
        String[] sent = codes.get(phone);
        Json.check(code != null && !code.trim().isEmpty(), "请输入验证码");
        Json.check(sent != null && System.currentTimeMillis() - Long.parseLong(sent[1]) < CODE_TTL_MS, "验证码已过期，请重新获取");
        Json.check(sent[0].equals(plain(code.trim())), "验证码错误");
        codes.remove(phone);
    }

    String lastCode(String phone) {
        String[] sent = codes.get(phone);
        return sent == null ? null : sent[0];
    }

    // ---- RSA ----

    /** The text itself, or what it decrypts to when it is Base64 RSA made with the login key. */
    String plain(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] data = Base64.getMimeDecoder().decode(text);
            if (data.length == 0 || data.length % 128 != 0) {
                return text;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, loginKey.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) {
                out.write(cipher.doFinal(data, i, 128));
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    /** PKCS#8 Base64 of the share key, for the app settings (app decrypts share texts with it). */
    String sharePrivateKey() {
        return Base64.getEncoder().encodeToString(shareKey.getPrivate().getEncoded());
    }

    /** Encrypts a share text in 117-byte slices, the way RsaUtils.decryptWithKeyString reads it. */
    String shareCipher(String text) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, shareKey.getPublic());
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 117) {
                out.write(cipher.doFinal(data, i, Math.min(117, data.length - i)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- QR login ----

    private Object qrLogin(Req r, String system) {
        JsonObject user = r.user();
        String qr = r.need("qrCodeInfo", "二维码");
        store.remove("qrLogins", q -> Json.same(q, "qrCodeInfo", qr));
        JsonObject record = new JsonObject();
        record.addProperty("qrCodeInfo", qr);
        record.addProperty("system", system);
        record.addProperty("appUserId", Json.lng(user, "id"));
        record.addProperty("token", login(user).get("token").getAsString());
        record.addProperty("creationDate", Json.now());
        store.add("qrLogins", record);
        JsonObject inner = Json.envelope(0, "登录成功");
        inner.addProperty("data", qr);
        return Json.okMsg("登录成功", inner);
    }
}
