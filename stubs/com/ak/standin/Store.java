// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's data, in memory: the seed file's collections (doctors, teams, residents, roles,
 * menus, ads, qrcodes, dicts) plus what requests create (sessions, SMS codes, fingerprint keys, push
 * accounts). Writes change these objects, so later reads see them. The server calls every route
 * while holding this object's lock.
 */
public class Store {
    /** Written in seed values where the server's own address belongs (avatars, pictures). */
    public static final String BASE_PLACEHOLDER = "{base}";
    /** How long an SMS code stays valid. */
    static final long SMS_CODE_TTL_MS = 5 * 60 * 1000L;
    /** The API's date-time format. */
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> sessions = new HashMap<>();        // token -> doctorId
    private String mark = "";                                             // begins this server's tokens
    private final Map<String, String[]> smsCodes = new HashMap<>();      // phone|purpose -> {code, expiry}
    private final Map<String, String> lastSmsCode = new HashMap<>();     // phone -> last code sent
    private final Map<String, String> fingerKeys = new HashMap<>();      // key -> doctorId
    private final Map<String, JsonObject> pushAccounts = new HashMap<>(); // userId -> registration

    Store(String seedPath, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text.replace(BASE_PLACEHOLDER, baseUrl)).getAsJsonObject();
    }

    /** A collection of the seed (live: adding to it is seen by later reads); empty if absent. */
    public JsonArray list(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            seed.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** An object of the seed (e.g. "dicts": name -> rows); empty if absent. */
    public JsonObject object(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            seed.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    /** The first row of a collection whose field equals value, or null. */
    public JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(text(o, field))) {
                return o;
            }
        }
        return null;
    }

    public JsonObject doctorById(String doctorId) {
        return find("doctors", "doctorId", doctorId);
    }

    public JsonObject doctorByPhone(String phone) {
        return find("doctors", "telephone", phone);
    }

    /** The teams whose members (memberIds) include the doctor. */
    public List<JsonObject> teamsOf(String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("teams")) {
            if (contains(e.getAsJsonObject().get("memberIds"), doctorId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The residents signed (signState "1") with a team the doctor is a member of. */
    public List<JsonObject> signedResidents(String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("residents")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject team = find("teams", "teamId", text(p, "teamId"));
            if ("1".equals(text(p, "signState")) && team != null && contains(team.get("memberIds"), doctorId)) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- sessions

    /**
     * For tests, which start a server for each test: this server's tokens begin with a mark, and
     * another server's token (a late request of an earlier test) is not taken for a session that
     * this server ended.
     */
    public void markSessions() {
        mark = UUID.randomUUID().toString().substring(0, 8);
    }

    /** Starts a session for the doctor and returns its token. */
    public String openSession(JsonObject doctor) {
        String token = mark + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, text(doctor, "doctorId"));
        return token;
    }

    public JsonObject doctorBySession(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return doctorById(sessions.get(token));
    }

    /** True for a token that another server gave out. */
    public boolean isOtherServers(String token) {
        return token != null && !token.isEmpty() && !token.startsWith(mark);
    }

    /** Ends a session; false when the token had none. */
    public boolean closeSession(String token) {
        return token != null && sessions.remove(token) != null;
    }

    // ---- SMS codes, kept per phone and purpose ("signIn", "forgetPwd", "signUp")

    public String issueSmsCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + purpose, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_CODE_TTL_MS)});
        lastSmsCode.put(phone, code);
        return code;
    }

    /** Checks a code sent to the phone for the purpose; a matching code is used up. */
    public boolean useSmsCode(String phone, String purpose, String code) {
        String[] kept = smsCodes.get(phone + "|" + purpose);
        if (kept == null || code == null || !kept[0].equals(code.trim())
                || System.currentTimeMillis() > Long.parseLong(kept[1])) {
            return false;
        }
        smsCodes.remove(phone + "|" + purpose);
        return true;
    }

    /** The last code sent to a phone (what the phone's owner would read in the SMS). */
    public String lastSmsCode(String phone) {
        return lastSmsCode.get(phone);
    }

    // ---- fingerprint keys

    public void registerFinger(String key, String doctorId) {
        fingerKeys.put(key, doctorId);
    }

    public JsonObject doctorByFinger(String key) {
        return key == null ? null : doctorById(fingerKeys.get(key));
    }

    // ---- push accounts

    public Map<String, JsonObject> pushAccounts() {
        return pushAccounts;
    }

    // ---- helpers

    /** A field as text, or null when absent. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A copy of the row without the named fields (e.g. a doctor without password and roles). */
    public static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }

    /** The time as the API writes it (TIME, this machine's time zone). */
    public static String time(long millis) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(millis));
    }

    /**
     * One page of the rows: pageIndex from 1 (less reads as 1), pageSize 0 or less for all rows;
     * a page past the end is empty.
     */
    public static <T> List<T> page(List<T> rows, int pageIndex, int pageSize) {
        int size = pageSize <= 0 ? rows.size() : pageSize;
        int from = (Math.max(1, pageIndex) - 1) * size;
        return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    public static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            out.add(e);
        }
        return out;
    }

    /** The codes of a comma list, trimmed, without empty ones (none for null). */
    public static List<String> codes(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String c : commaList.split(",")) {
                if (!c.trim().isEmpty()) {
                    out.add(c.trim());
                }
            }
        }
        return out;
    }

    /** True when the array holds the text value. */
    public static boolean contains(JsonElement array, String value) {
        if (array == null || !array.isJsonArray() || value == null) {
            return false;
        }
        for (JsonElement e : array.getAsJsonArray()) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
