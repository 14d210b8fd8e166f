// A stand-in for the app's account server, written from the app's callers: accounts, sessions
// (cookies "token" and "uid"), e-mail codes, captchas, tracking e-mails and membership. Membership
// stays unpaid: no call here makes a user paid. Kept in memory, seeded from data/accounts.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


public final class Accounts {
    static final int BAD_EMAIL = -10010101, TOO_FREQUENT = -10010102, BAD_CODE = -10010103,
            BAD_CAPTCHA = -10010104, BAD_LOGIN = -10010105, EMAIL_TOO_LONG = -10010106,
            EMAIL_TAKEN = -10010107, WEAK_PASSWORD = -10010108, SAME_EMAIL = -10010109,
            EMAIL_USED = -10010110, VERIFY_OLD_FIRST = -10010111, OAUTH_FAILED = -10010502,
            OAUTH_UNKNOWN = -10010503, NICKNAME_TOO_LONG = -11010201, TRACK_EMAIL_UNVERIFIED = -11010406,
            TRACK_EMAIL_ELSEWHERE = -11010407, TRACK_EMAIL_ADDED = -11010408;
    private static final long RESEND_MILLIS = 60_000;
    /** Kinds of mailed code (sendVerificationCode "type"). */
    static final int TYPE_SIGN_UP = 0, TYPE_RESET = 1, TYPE_LOG_IN = 2;

    static final class User {
        String id, email, salt, hash, nickname, countryId = "", language = "en";
        int level;
        boolean oldEmailVerified;
        final java.util.Set<Integer> linkedPlatforms = new java.util.TreeSet<>();
        final JsonObject settings = new JsonObject();
        final Map<String, Boolean> trackEmails = new LinkedHashMap<>();
    }

    private static final class Code {
        final String value;
        final long sentAt;

        Code(String value, long sentAt) {
            this.value = value;
            this.sentAt = sentAt;
        }
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, User> usersById = new ConcurrentHashMap<>();
    private final Map<String, String> oauthLinks = new ConcurrentHashMap<>();
    /** A device's third-party identity that no account is linked to yet ("platform:accountId"). */
    private final Map<String, String> pendingIdentities = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, String> oauthSessions = new ConcurrentHashMap<>();
    private final Map<String, Boolean> resetAllowed = new ConcurrentHashMap<>();

    Accounts(StubServer server) throws IOException {
        this.server = server;
        for (JsonElement e : server.json("accounts.json").getAsJsonArray()) {
            JsonObject seed = e.getAsJsonObject();
            User user = create(seed.get("email").getAsString(), seed.get("password").getAsString());
            user.nickname = seed.get("nickname").getAsString();
            user.countryId = seed.get("countryId").getAsString();
            for (JsonElement link : seed.getAsJsonArray("oauth")) {
                oauthLinks.put(link.getAsString(), user.id);
                user.linkedPlatforms.add(Integer.parseInt(link.getAsString().split(":")[0]));
            }
        }
    }

    /** Tests only: the membership level of an account (0 free, 4010 basic, 4020 premium); it stays unpaid. */
    public void setLevel(String email, int level) {
        usersByEmail.get(email.toLowerCase()).level = level;
    }

    /** The settings the app last uploaded for an account (what another device of the account would get). */
    public JsonObject settings(String email) {
        return usersByEmail.get(email.toLowerCase()).settings;
    }

    /** The last e-mail code sent to an address for a purpose (what the user reads in the mail). */
    public String sentCode(String purpose, String email) {
        Code code = codes.get(purpose + ":" + email.toLowerCase());
        return code == null ? null : code.value;
    }

    /** The captcha last drawn for a device (what the user reads on the image); null before the device has one. */
    public String captcha(String deviceId) {
        return deviceId == null ? null : captchas.get(deviceId);
    }

    /** The signed-in user of a call, or null. */
    User user(StubServer.Call call) {
        String token = call.cookies.get("token");
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : usersById.get(id);
    }

    /** The signed-in user; answers "not signed in" and gives null when there is none. */
    User requireUser(StubServer.Call call) throws IOException {
        User user = user(call);
        if (user == null) {
            call.fail(StubServer.NOT_SIGNED_IN, "Please sign in first", null);
        }
        return user;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/captcha", this::captcha);
        routes.put("/api/account#sendVerificationCode", call -> {
            String email = email(call);
            int type = call.intValue("type", -1);
            if (email == null) {
                return;
            }
            if (type == TYPE_SIGN_UP && usersByEmail.containsKey(email)) {
                call.fail(EMAIL_TAKEN, "This e-mail already has an account", null);
            } else if (type == TYPE_RESET && !usersByEmail.containsKey(email)) {
                call.fail(BAD_LOGIN, "No account uses this e-mail", null);
            } else if (type == TYPE_SIGN_UP || type == TYPE_RESET || type == TYPE_LOG_IN) {
                sendCode(call, "type" + type, email, null);
            } else {
                call.fail(BAD_CODE, "Unknown code type: " + type, null);
            }
        });
        routes.put("/api/account#checkVerificationCode", this::checkCode);
        routes.put("/api/account#logInWithCode", this::logIn);
        routes.put("/api/user#thirdPartyLogin", call -> {
            String platform = call.str("platformType"), accountId = call.str("accountId");
            if (isEmpty(call.str("token")) || isEmpty(accountId)) {
                call.fail(OAUTH_FAILED, "Third-party sign-in failed", null);
                return;
            }
            String userId = oauthLinks.get(platform + ":" + accountId);
            if (userId == null) {
                // kept for this device's session, which links it when it signs up
                pendingIdentities.put(call.deviceId, platform + ":" + accountId);
                JsonObject data = new JsonObject();
                data.addProperty("platformType", platform);
                data.addProperty("accountId", accountId);
                call.fail(OAUTH_UNKNOWN, "No account is linked to this sign-in yet", data);
            } else {
                startSession(call, usersById.get(userId));
            }
        });
        routes.put("/api/user#forgetPassword", call -> {
            String email = email(call);
            if (email == null || !checkCaptcha(call)) {
                return;
            }
            if (!usersByEmail.containsKey(email)) {
                call.fail(BAD_LOGIN, "No account uses this e-mail", null);
                return;
            }
            sendCode(call, "type" + TYPE_RESET, email, null);
        });
        routes.put("/api/account#resetPassword", call -> {
            String email = email(call);
            User user = email == null ? null : usersByEmail.get(email);
            if (user == null) {
                if (email != null) {
                    call.fail(BAD_LOGIN, "No account uses this e-mail", null);
                }
                return;
            }
            String password = call.str("password");
            if (resetAllowed.remove(email) == null) {
                call.fail(BAD_CODE, "Check the mailed code first", null);
            } else if (password == null || password.length() < 6) {
                resetAllowed.put(email, Boolean.TRUE);
                call.fail(WEAK_PASSWORD, "The password needs at least 6 characters", null);
            } else {
                user.salt = salt();
                user.hash = hash(user.salt, password);
                sessions.values().removeIf(user.id::equals);
                call.ok(null);
            }
        });
        routes.put("/api/account#logOut", call -> {
            String token = call.cookies.get("token");
            if (token != null) {
                sessions.remove(token);
            }
            call.setCookie("token", "", 0);
            call.setCookie("uid", "", 0);
            call.ok(null);
        });
        routes.put("/api/user#getUserInfo", call -> {
            User user = requireUser(call);
            if (user != null) {
                call.ok(info(user));
            }
        });
        routes.put("/api/user#changeNickname", call -> {
            User user = requireUser(call);
            String nickname = call.str("nickname");
            if (user == null) {
                return;
            }
            // an empty nickname is kept: the app shows its default nickname for it
            if (nickname != null && nickname.length() > 20) {
                call.fail(NICKNAME_TOO_LONG, "The nickname can be at most 20 characters long", null);
            } else {
                user.nickname = nickname == null ? "" : nickname;
                call.ok(info(user));
            }
        });
        routes.put("/api/user#updateCountry", call -> {
            User user = requireUser(call);
            if (user != null) {
                user.countryId = String.valueOf(call.str("countryId"));
                call.ok(info(user));
            }
        });
        routes.put("/api/user#updateLanguage", call -> {
            User user = requireUser(call);
            if (user != null) {
                user.language = String.valueOf(call.str("language"));
                call.ok(info(user));
            }
        });
        routes.put("/api/account#sendEmailCode", this::sendChangeCode);
        routes.put("/api/account#checkEmailCode", this::checkChangeCode);
        routes.put("/api/user#getTrackEmails", call -> {
            User user = requireUser(call);
            if (user != null) {
                call.ok(trackEmails(user));
            }
        });
        routes.put("/api/user#addTrackEmail", this::addTrackEmail);
        routes.put("/api/user#verifyTrackEmail", call -> {
            User user = requireUser(call);
            String email = user == null ? null : email(call);
            if (email != null && user.trackEmails.containsKey(email) && takeCode(call, "track-email", email)) {
                user.trackEmails.put(email, true);
                call.ok(trackEmails(user));
            } else if (email != null && !user.trackEmails.containsKey(email)) {
                call.fail(BAD_EMAIL, "This address is not on the list", null);
            }
        });
        routes.put("/api/user#deleteTrackEmail", call -> {
            User user = requireUser(call);
            if (user != null) {
                user.trackEmails.remove(String.valueOf(call.str("email")).trim().toLowerCase());
                call.ok(trackEmails(user));
            }
        });
        routes.put("/api/user#uploadSettings", call -> {
            User user = requireUser(call);
            if (user != null) {
                call.params.entrySet().stream().filter(e -> !e.getKey().equals("action") && !e.getKey().equals("ver"))
                        .forEach(e -> user.settings.add(e.getKey(), e.getValue()));
                call.ok(user.settings);
            }
        });
        routes.put("/api/user#changePassword", call -> {
            User user = requireUser(call);
            String password = call.str("password");
            if (user == null) {
                return;
            }
            if (!user.hash.equals(hash(user.salt, String.valueOf(call.str("oldPassword"))))) {
                call.fail(BAD_LOGIN, "The current password is wrong", null);
            } else if (password == null || password.length() < 6) {
                call.fail(WEAK_PASSWORD, "The password needs at least 6 characters", null);
            } else {
                user.salt = salt();
                user.hash = hash(user.salt, password);
                call.ok(null);
            }
        });
        routes.put("/api/user#getOAuthLinks", call -> {
            User user = requireUser(call);
            if (user != null) {
                call.ok(linkedPlatforms(user));
            }
        });
        routes.put("/api/user#linkOAuth", call -> {
            User user = requireUser(call);
            String platform = call.str("platformType"), accountId = call.str("accountId");
            if (user == null) {
                return;
            }
            if (isEmpty(call.str("token")) || isEmpty(accountId)) {
                call.fail(OAUTH_FAILED, "Third-party sign-in failed", null);
            } else {
                oauthLinks.put(platform + ":" + accountId, user.id);
                user.linkedPlatforms.add(Integer.parseInt(platform));
                call.ok(linkedPlatforms(user));
            }
        });
        routes.put("/api/user#unlinkOAuth", call -> {
            User user = requireUser(call);
            if (user != null) {
                String platform = String.valueOf(call.str("platformType"));
                oauthLinks.entrySet().removeIf(link -> link.getKey().startsWith(platform + ":") && link.getValue().equals(user.id));
                user.linkedPlatforms.remove(Integer.valueOf(platform));
                call.ok(linkedPlatforms(user));
            }
        });
        routes.put("/api/oauth#getAppRegistration", call -> {
            String clientId = call.str("client_id"), redirect = call.str("redirect_uri");
            JsonObject registration = server.json("oauth-apps.json").getAsJsonObject().getAsJsonObject(clientId);
            if (registration == null || isEmpty(redirect)) {
                call.fail(OAUTH_FAILED, "Unknown app", null);
                return;
            }
            String sessionId = salt();
            oauthSessions.put(sessionId, redirect);
            JsonObject app = new JsonObject();
            app.addProperty("appName", clientId);
            app.addProperty("sessionId", sessionId);
            app.addProperty("appUrl", redirect.replaceAll("^(https?://[^/]+).*$", "$1"));
            app.add("appDescription", registration.get("description"));
            JsonArray scopes = new JsonArray();
            for (String name : String.valueOf(call.str("scope")).split("[ ,]")) {
                JsonObject scope = new JsonObject();
                scope.addProperty("name", name);
                scope.addProperty("requiredSelect", true);
                scope.addProperty("content", "Read your " + name);
                scopes.add(scope);
            }
            app.add("appScopes", scopes);
            call.ok(app);
        });
        routes.put("/api/oauth#authorize", call -> {
            User user = requireUser(call);
            String redirect = user == null ? null : oauthSessions.remove(String.valueOf(call.str("sessionId")));
            if (user != null && redirect == null) {
                call.fail(OAUTH_FAILED, "The authorization expired", null);
            } else if (user != null) {
                JsonObject data = new JsonObject();
                data.addProperty("authorizeUrl", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + salt());
                call.ok(data);
            }
        });
        routes.put("/api/user#getMessages", call -> call.ok(server.json("messages.json")));
        routes.put("/api/member#getMemberProducts", call -> call.ok(server.json("membership.json").getAsJsonObject().get("products")));
        routes.put("/api/member#getPayPlans", call -> call.ok(server.json("membership.json").getAsJsonObject().get("plans")));
        routes.put("/api/member#getPurchaseRecords", call -> {
            if (requireUser(call) != null) {
                call.ok(new JsonArray());
            }
        });
    }

    private void captcha(StubServer.Call call) throws IOException {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        captchas.put(call.deviceId, text.toString());
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 26, 32 + random.nextInt(6) - 3);
        }
        g.dispose();
        call.png(image);
    }

    /**
     * A mailed code: sign-up creates the account (password optional), links the device's pending third-party
     * identity to it and signs it in; reset allows one new password.
     */
    private void checkCode(StubServer.Call call) throws IOException {
        String email = email(call);
        int type = call.intValue("type", -1);
        String password = call.str("password");
        if (email == null) {
            return;
        }
        if (type == TYPE_SIGN_UP && usersByEmail.containsKey(email)) {
            call.fail(EMAIL_TAKEN, "This e-mail already has an account", null);
        } else if (type == TYPE_SIGN_UP && password != null && password.length() < 6) {
            call.fail(WEAK_PASSWORD, "The password needs at least 6 characters", null);
        } else if (takeCode(call, "type" + type, email)) {
            if (type == TYPE_SIGN_UP) {
                User user = create(email, password != null ? password : salt());
                String identity = pendingIdentities.remove(call.deviceId);
                if (identity != null) {
                    oauthLinks.put(identity, user.id);
                    user.linkedPlatforms.add(Integer.parseInt(identity.split(":")[0]));
                }
                startSession(call, user);
            } else {
                resetAllowed.put(email, Boolean.TRUE);
                call.ok(null);
            }
        }
    }

    /** Log-in: the captcha, then "code" is a mailed log-in code (type 2) or the account's password. */
    private void logIn(StubServer.Call call) throws IOException {
        String email = email(call);
        if (email == null || !checkCaptcha(call)) {
            return;
        }
        User user = usersByEmail.get(email);
        String code = String.valueOf(call.str("code"));
        Code mailed = codes.get("type" + TYPE_LOG_IN + ":" + email);
        if (mailed != null && mailed.value.equals(code)) {
            codes.remove("type" + TYPE_LOG_IN + ":" + email);
            startSession(call, user != null ? user : create(email, salt()));
        } else if (user != null && user.hash.equals(hash(user.salt, code))) {
            startSession(call, user);
        } else {
            call.fail(BAD_LOGIN, "Wrong e-mail, code or password", null);
        }
    }

    private void sendChangeCode(StubServer.Call call) throws IOException {
        User user = requireUser(call);
        String email = user == null ? null : email(call);
        if (email == null) {
            return;
        }
        if (!call.bool("isNewEmail")) {
            if (!email.equals(user.email)) {
                call.fail(BAD_EMAIL, "This is not the account's e-mail", null);
            } else {
                sendCode(call, "change-old", email, null);
            }
        } else if (email.equals(user.email)) {
            call.fail(SAME_EMAIL, "This is already the account's e-mail", null);
        } else if (usersByEmail.containsKey(email)) {
            JsonObject data = new JsonObject();
            JsonArray args = new JsonArray();
            args.add(email);
            data.add("args", args);
            call.fail(EMAIL_USED, "{0} is used by another account", data);
        } else if (!user.oldEmailVerified) {
            call.fail(VERIFY_OLD_FIRST, "Verify the current e-mail first", null);
        } else {
            sendCode(call, "change-new", email, null);
        }
    }

    private void checkChangeCode(StubServer.Call call) throws IOException {
        User user = requireUser(call);
        String email = user == null ? null : email(call);
        if (email == null) {
            return;
        }
        boolean isNew = call.bool("isNewEmail");
        if (isNew && !user.oldEmailVerified) {
            call.fail(VERIFY_OLD_FIRST, "Verify the current e-mail first", null);
        } else if (takeCode(call, isNew ? "change-new" : "change-old", email)) {
            if (isNew) {
                usersByEmail.remove(user.email);
                user.email = email;
                usersByEmail.put(email, user);
                user.oldEmailVerified = false;
            } else {
                user.oldEmailVerified = true;
            }
            call.ok(info(user));
        }
    }

    private void addTrackEmail(StubServer.Call call) throws IOException {
        User user = requireUser(call);
        String email = user == null ? null : email(call);
        if (email == null) {
            return;
        }
        if (Boolean.TRUE.equals(user.trackEmails.get(email))) {
            call.fail(TRACK_EMAIL_ADDED, "This address is already on the list", null);
        } else if (!call.bool("verificationDone")) {
            boolean elsewhere = usersById.values().stream().anyMatch(u -> u != user && Boolean.TRUE.equals(u.trackEmails.get(email)));
            call.fail(elsewhere ? TRACK_EMAIL_ELSEWHERE : TRACK_EMAIL_UNVERIFIED,
                    elsewhere ? "Another account receives mail at this address. Send a verification e-mail?"
                            : "A verification e-mail will be sent to this address. Continue?", null);
        } else {
            user.trackEmails.put(email, false);
            sendCode(call, "track-email", email, trackEmails(user));
        }
    }

    private User create(String email, String password) {
        User user = new User();
        user.id = String.valueOf(100000 + usersById.size() + 1);
        user.email = email.toLowerCase();
        user.nickname = user.email.substring(0, user.email.indexOf('@'));
        user.salt = salt();
        user.hash = hash(user.salt, password);
        usersById.put(user.id, user);
        usersByEmail.put(user.email, user);
        return user;
    }

    private void startSession(StubServer.Call call, User user) throws IOException {
        String token = salt();
        sessions.put(token, user.id);
        call.setCookie("token", token, 30 * 24 * 3600);
        call.setCookie("uid", user.id, 30 * 24 * 3600);
        call.ok(info(user));
    }

    private JsonObject info(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.id);
        info.addProperty("accountId", user.id);
        info.addProperty("email", user.email);
        info.addProperty("nickname", user.nickname);
        info.addProperty("countryId", user.countryId.matches("\\d+") ? Integer.parseInt(user.countryId) : 0);
        info.addProperty("language", user.language);
        JsonObject member = new JsonObject();
        member.addProperty("level", user.level);
        member.addProperty("paid", false);
        member.addProperty("maxTrackings", user.level == 4020 ? 1000 : user.level == 4010 ? 300 : 40);
        info.add("memberInfo", member);
        JsonObject pay = new JsonObject();
        pay.addProperty("mode", 0);
        info.add("paySettings", pay);
        return info;
    }

    private JsonObject trackEmails(User user) {
        JsonArray list = new JsonArray();
        user.trackEmails.forEach((email, verified) -> {
            JsonObject item = new JsonObject();
            item.addProperty("email", email);
            item.addProperty("verified", verified);
            list.add(item);
        });
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("maxCount", 5);
        return data;
    }

    private JsonArray linkedPlatforms(User user) {
        JsonArray list = new JsonArray();
        user.linkedPlatforms.forEach(list::add);
        return list;
    }

    /** The call's "email", trimmed and lower-cased; answers the format error and gives null when bad. */
    private String email(StubServer.Call call) throws IOException {
        String email = call.str("email");
        email = email == null ? "" : email.trim().toLowerCase();
        if (email.length() > 50) {
            call.fail(EMAIL_TOO_LONG, "The e-mail is too long", null);
            return null;
        }
        if (!email.matches("^\\S+@[\\w\\-.]+$")) {
            call.fail(BAD_EMAIL, "The e-mail is not valid", null);
            return null;
        }
        return email;
    }

    private void sendCode(StubServer.Call call, String purpose, String email, Object data) throws IOException {
        String key = purpose + ":" + email;
        Code last = codes.get(key);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sentAt < RESEND_MILLIS) {
            JsonObject wait = new JsonObject();
            wait.addProperty("Arg0", String.valueOf((RESEND_MILLIS - (now - last.sentAt) + 999) / 1000));
            call.fail(TOO_FREQUENT, "Please wait before asking for another code", wait);
            return;
        }
        codes.put(key, new Code(String.format("%06d", random.nextInt(1_000_000)), now));
        call.ok(data);
    }

    /** Checks and uses up an e-mail code; answers the error when it does not match. */
    private boolean takeCode(StubServer.Call call, String purpose, String email) throws IOException {
        Code code = codes.get(purpose + ":" + email);
        if (code == null || !code.value.equals(call.str("code"))) {
            call.fail(BAD_CODE, "The verification code is wrong", null);
            return false;
        }
        codes.remove(purpose + ":" + email);
        return true;
    }

    /** Checks and uses up the device's captcha; answers the error when it does not match. */
    private boolean checkCaptcha(StubServer.Call call) throws IOException {
        String expected = captchas.remove(call.deviceId);
        String given = call.str("captcha");
        if (expected == null || given == null || !expected.equalsIgnoreCase(given.trim())) {
            call.fail(BAD_CAPTCHA, "The picture code is wrong", null);
            return false;
        }
        return true;
    }

    private String salt() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
