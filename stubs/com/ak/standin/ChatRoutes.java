// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    /** BaseBody {pageIndex, pageSize}: a page of the mini-programs as {list, total}. */
    static JsonElement applets(Req r) throws ApiError {
        r.doctor();
        JsonArray all = r.store.list("chatApplets");
        int size = r.intParam("pageSize", 0);
        int index = Math.max(r.intParam("pageIndex", 1), 1);
        int from = size > 0 ? (index - 1) * size : 0;
        int to = size > 0 ? Math.min(all.size(), from + size) : all.size();
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(all.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("list", page);
        out.addProperty("total", all.size());
        return out;
    }
}
