// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: method and path (as IServiceAPI declares them) to the code that computes the
 * answer's data. A route groups its registrations in one static method, e.g.
 * {@code r.post("/familysign-ms/login/pwdLoginIn", LoginRoutes::pwdLogin);}
 */
public final class Routes {
    /** Computes the data of a successful answer, or throws ApiError to refuse the request. */
    public interface Route {
        JsonElement handle(Req req) throws ApiError;
    }

    private final Map<String, Route> table = new HashMap<>();

    public Routes post(String path, Route route) {
        table.put("POST " + path, route);
        return this;
    }

    public Routes get(String path, Route route) {
        table.put("GET " + path, route);
        return this;
    }

    public Routes delete(String path, Route route) {
        table.put("DELETE " + path, route);
        return this;
    }

    Route find(String method, String path) {
        return table.get(method + " " + path);
    }
}
