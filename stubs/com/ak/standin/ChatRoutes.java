// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's calls not served elsewhere: the mini-programs a doctor can send (seed "chatApplets":
 * appletsName, appletsId, appletsUrl, appletsPictureUrl). The IM calls are ImRoutes', the chat
 * uploads MyRoutes' (COS PUTs) and the certificate check HomeRoutes'.
 */
final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(Routes r) {
        r.post("/familysign-ms/fdsAppletsConf/query", ChatRoutes::applets);
    }

    /** BaseBody {pageIndex, pageSize (none: all)}: a page of the mini-programs as {list, total}. */
    static JsonElement applets(Req r) throws ApiError {
        r.doctor();
        List<JsonElement> all = new ArrayList<>();
        r.store.list("chatApplets").forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", Store.array(Store.page(all, r.intParam("pageIndex", 1), r.intParam("pageSize", 0))));
        out.addProperty("total", all.size());
        return out;
    }
}
