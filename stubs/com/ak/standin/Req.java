// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * One decoded request as a route sees it: the fields of its body (JSON or form, after the codec has
 * decrypted it) merged with its query parameters, its headers and the session token it carries.
 */
public class Req {
    /** Body fields, then query parameters (a query parameter does not override a body field). */
    public final JsonObject params;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final Store store;
    public final String baseUrl;
    /** Message put in the envelope of a successful answer. */
    public String message = "成功";

    Req(JsonObject params, Map<String, String> headers, Store store, String baseUrl) {
        this.params = params;
        this.headers = headers;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** A parameter as text, or "" when it is absent or null. */
    public String str(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A parameter that must be present and not blank. */
    public String need(String name) throws ApiError {
        String v = str(name).trim();
        if (v.isEmpty()) {
            throw new ApiError("缺少参数: " + name);
        }
        return v;
    }

    public int intParam(String name, int dflt) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The page of the rows this request asks for: pageIndex (default 1), pageSize (default 10, at least 1). */
    public <T> List<T> page(List<T> rows) {
        return Store.page(rows, intParam("pageIndex", 1), Math.max(1, intParam("pageSize", 10)));
    }

    /** That page as {count: all the rows, list: the page's rows}. */
    public JsonObject countedPage(List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("list", Store.array(page(rows)));
        return out;
    }

    /** The session token: the Commons-session header the app sends, else the body's token field. */
    public String token() {
        String t = headers.get("commons-session");
        if (t == null || t.isEmpty()) {
            t = headers.get("token");
        }
        if (t == null || t.isEmpty()) {
            t = str("token");
        }
        return t == null ? "" : t;
    }

    /**
     * The doctor whose session this request carries; refuses the request without a live one (code
     * "401"), and one with another marked server's session (an earlier test's) with HTTP 500.
     */
    public JsonObject doctor() throws ApiError {
        JsonObject d = store.doctorBySession(token());
        if (d == null && store.isOtherServers(token())) {
            throw new IllegalStateException("another server's session");
        }
        if (d == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return d;
    }
}
