// Stand-in for the app's backend (the IM and push-message API the IM module calls), which can't be
// had: no server or registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * IM: chat dialogues between two user ids (a doctor's user id is the seed's "userId", which the app
 * keeps as serviceId) and their messages, kept in memory so that what one user sends the other
 * receives, with unread counts per receiver; and the message boxes of system messages per user, from
 * the seed's "imBoxes" (boxCode, boxName, boxIcon, app, sort) and "imBoxMessages" (id, userId,
 * boxCode, title, content, timestamp, styleJo, paramJo, readFlag).
 * <p>
 * Every message gets an offset from one ascending sequence; lists and pulls page by it. The state
 * lives in the store's collections "imDialogues", "imMessages", "imProfiles", "imDevices",
 * "imCrashes" and the object "imState".
 */
final class ImRoutes {
    /** type of a recall notice; its content is {"messageId": the recalled message's id}. */
    static final int RECALL_NOTICE = 8;
    private static final String DEFAULT_SCENE = "DoctorAndPublic";

    private ImRoutes() {
    }

    static void register(Routes r) {
        r.post("/familysign-ms/uims/client/token", ImRoutes::clientToken)
                .post("/userInfo-ms/im/saveUser", ImRoutes::saveUser)
                .post("/userInfo-ms/im/getDevice", ImRoutes::device)
                .post("/other-ms/appCrashRec/save", ImRoutes::crash)
                .post("/userInfo-ms/im/getDialogueId", ImRoutes::dialogueId)
                .post("/userInfo-ms/im/getDialogueList", ImRoutes::dialogueList)
                .post("/userInfo-ms/im/send", ImRoutes::send)
                .post("/userInfo-ms/im/recall", ImRoutes::recall)
                .post("/push-ms/im/read", ImRoutes::read)
                .post("/push-ms/im/delHistory", ImRoutes::delHistory)
                .post("/userInfo-ms/im/getRecordList", ImRoutes::recordList)
                .post("/userInfo-ms/im/getRecordDetail", ImRoutes::recordDetail)
                .post("/push-ms/message/msg/v2/getBoxList", ImRoutes::boxList)
                .post("/push-ms/message/msg/v2/getUnReadMsgList", ImRoutes::boxMessages)
                .post("/push-ms/message/msg/v2/readBox", ImRoutes::readBox)
                .post("/push-ms/message/msg/v2/readMsg", ImRoutes::readBoxMessage)
                .post("/push-ms/message/msg/v2/delBox", ImRoutes::delBox);
    }

    // ---- account

    /** {userId}: the IM client token of the session's user. */
    static JsonElement clientToken(Req r) throws ApiError {
        String me = me(r);
        JsonObject out = new JsonObject();
        out.addProperty("userId", me);
        out.addProperty("clientToken", Codec.APP_CODE + ":" + me + ":" + r.token());
        return out;
    }

    /** {name, icon, prodCode}: the session user's IM profile, shown to the other member of a dialogue. */
    static JsonElement saveUser(Req r) throws ApiError {
        String me = me(r);
        JsonObject p = r.store.find("imProfiles", "userId", me);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("userId", me);
            r.store.list("imProfiles").add(p);
        }
        p.addProperty("name", r.str("name"));
        p.addProperty("icon", r.str("icon"));
        p.addProperty("prodCode", r.str("prodCode"));
        return p.deepCopy();
    }

    /** {userId}: the user's IM device, made on first ask; meta is JSON text with accid and token. */
    static JsonElement device(Req r) throws ApiError {
        String me = me(r);
        String userId = r.str("userId").isEmpty() ? me : r.str("userId");
        if (!userId.equals(me)) {
            throw new ApiError("无权获取该用户的设备");
        }
        JsonObject d = r.store.find("imDevices", "userId", me);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("userId", me);
            d.addProperty("deviceId", "IM" + me);
            JsonObject meta = new JsonObject();
            meta.addProperty("accid", "IM" + me);
            meta.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("meta", meta.toString());
            d.addProperty("createTime", now());
            r.store.list("imDevices").add(d);
        }
        return d.deepCopy();
    }

    /** SaveBody: one crash or network-error record; answers its id. */
    static JsonElement crash(Req r) throws ApiError {
        me(r);
        String detail = r.need("errorDetail");
        JsonObject row = r.params.deepCopy();
        row.remove("token");
        row.addProperty("errorDetail", detail);
        row.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("createTime", now());
        r.store.list("imCrashes").add(row);
        return new JsonPrimitive(Store.text(row, "id"));
    }

    // ---- dialogues

    /** {userIdOne, userIdTwo}: the dialogue of the two users, opened when there is none. */
    static JsonElement dialogueId(Req r) throws ApiError {
        String me = me(r);
        String one = r.str("userIdOne").isEmpty() ? me : r.str("userIdOne");
        String two = r.need("userIdTwo");
        if (!one.equals(me)) {
            throw new ApiError("只能以登录用户发起会话");
        }
        if (one.equals(two)) {
            throw new ApiError("不能和自己发起会话");
        }
        for (JsonElement e : r.store.list("imDialogues")) {
            JsonObject d = e.getAsJsonObject();
            if (members(d).contains(one) && members(d).contains(two)) {
                return Store.without(d, "cleared", "createMillis");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        d.addProperty("userIdOne", one);
        d.addProperty("userIdTwo", two);
        d.addProperty("scene", DEFAULT_SCENE);
        d.addProperty("createTime", now());
        d.addProperty("createMillis", System.currentTimeMillis());
        d.add("cleared", new JsonObject());
        r.store.list("imDialogues").add(d);
        return Store.without(d, "cleared", "createMillis");
    }

    /**
     * {dialogueId (optional)}: the session user's dialogues as DialogueListBean, newest first: the
     * other member's name and icon, the last message, and how many messages from the other member
     * the user has not read. A dialogue the user cleared shows again when a newer message comes.
     */
    static JsonElement dialogueList(Req r) throws ApiError {
        String me = me(r);
        String only = r.str("dialogueId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.list("imDialogues")) {
            JsonObject d = e.getAsJsonObject();
            String id = Store.text(d, "id");
            if (!members(d).contains(me) || (!only.isEmpty() && !only.equals(id))) {
                continue;
            }
            List<JsonObject> visible = visibleMessages(r, d, me);
            boolean cleared = d.getAsJsonObject("cleared").has(me);
            if (cleared && visible.isEmpty() && only.isEmpty()) {
                continue;
            }
            String other = me.equals(Store.text(d, "userIdOne")) ? Store.text(d, "userIdTwo") : Store.text(d, "userIdOne");
            JsonObject row = new JsonObject();
            row.addProperty("dialogueId", id);
            row.addProperty("userId", me);
            row.addProperty("otheruserId", other);
            row.addProperty("name", nameOf(r, other));
            row.addProperty("icon", iconOf(r, other));
            row.addProperty("scene", Store.text(d, "scene"));
            int unread = 0;
            for (JsonObject m : visible) {
                if (!me.equals(Store.text(m, "userId")) && m.get("type").getAsInt() != RECALL_NOTICE
                        && m.get("dStatus").getAsInt() == 0 && !Store.contains(m.get("readBy"), me)) {
                    unread++;
                }
            }
            if (visible.isEmpty()) {
                row.addProperty("lastcontent", "");
                row.addProperty("timestamp", d.get("createMillis").getAsLong());
            } else {
                JsonObject last = visible.get(visible.size() - 1);
                row.addProperty("lastcontent", summary(last));
                row.addProperty("timestamp", last.get("timestamp").getAsLong());
            }
            row.addProperty("unreadCount", String.valueOf(unread));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    // ---- messages

    /**
     * sendBody {dialogueId, sendId, styleCode, paramJo (JSON text with content and extendData),
     * templateCode}: a new message from the session user; answers its id.
     */
    static JsonElement send(Req r) throws ApiError {
        String me = me(r);
        String sender = r.str("sendId").isEmpty() ? me : r.str("sendId");
        if (!sender.equals(me)) {
            throw new ApiError("发送人与登录用户不符");
        }
        JsonObject d = dialogueOf(r, r.need("dialogueId"), me);
        JsonObject params;
        try {
            params = r.str("paramJo").isEmpty() ? new JsonObject() : JsonParser.parseString(r.str("paramJo")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError("paramJo格式不正确");
        }
        String content = Store.text(params, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError("消息内容不能为空");
        }
        String styleCode = r.str("styleCode").isEmpty() ? "1" : r.str("styleCode");
        JsonObject m = message(r, Store.text(d, "id"), me, 1, styleCode, content);
        m.addProperty("paramJo", params.toString());
        String extendData = Store.text(params, "extendData");
        if (extendData != null) {
            m.addProperty("extendData", extendData);
        }
        m.addProperty("templateCode", r.str("templateCode"));
        r.store.list("imMessages").add(m);
        r.message = "发送成功";
        return new JsonPrimitive(Store.text(m, "id"));
    }

    /** {msgId}: the session user's own message becomes recalled; a recall notice follows it. */
    static JsonElement recall(Req r) throws ApiError {
        String me = me(r);
        JsonObject m = messageById(r, r.need("msgId"));
        if (!me.equals(Store.text(m, "userId"))) {
            throw new ApiError("只能撤回自己发送的消息");
        }
        if (m.get("dStatus").getAsInt() == 1) {
            throw new ApiError("该消息已撤回");
        }
        m.addProperty("dStatus", 1);
        JsonObject notice = new JsonObject();
        notice.addProperty("messageId", Store.text(m, "id"));
        r.store.list("imMessages").add(message(r, Store.text(m, "dialogueId"), me, RECALL_NOTICE, "", notice.toString()));
        r.message = "撤回成功";
        return new JsonPrimitive("撤回成功");
    }

    /** {msgId}: the session user has read that message and every earlier one of its dialogue. */
    static JsonElement read(Req r) throws ApiError {
        String me = me(r);
        JsonObject m = messageById(r, r.need("msgId"));
        dialogueOf(r, Store.text(m, "dialogueId"), me);
        long upTo = m.get("offset").getAsLong();
        for (JsonElement e : r.store.list("imMessages")) {
            JsonObject x = e.getAsJsonObject();
            if (Store.text(m, "dialogueId").equals(Store.text(x, "dialogueId")) && x.get("offset").getAsLong() <= upTo
                    && !Store.contains(x.get("readBy"), me)) {
                x.getAsJsonArray("readBy").add(me);
            }
        }
        return new JsonPrimitive("已读");
    }

    /** {dialogueId}: hides the dialogue's messages so far from the session user. */
    static JsonElement delHistory(Req r) throws ApiError {
        String me = me(r);
        JsonObject d = dialogueOf(r, r.need("dialogueId"), me);
        d.getAsJsonObject("cleared").addProperty(me, r.store.object("imState").has("seq")
                ? r.store.object("imState").get("seq").getAsLong() : 0L);
        return new JsonPrimitive("删除成功");
    }

    /**
     * {dialogueId (blank: all the session user's dialogues), timestamp (an offset), grtFlag, row}:
     * grtFlag true gives the messages after the offset, oldest first; false the `row` messages
     * before it (offset 0 or blank: the newest), oldest first. row blank or 0: no limit.
     */
    static JsonElement recordList(Req r) throws ApiError {
        String me = me(r);
        String dialogueId = r.str("dialogueId");
        List<JsonObject> found = new ArrayList<>();
        if (!dialogueId.isEmpty()) {
            found.addAll(visibleMessages(r, dialogueOf(r, dialogueId, me), me));
        } else {
            for (JsonElement e : r.store.list("imDialogues")) {
                JsonObject d = e.getAsJsonObject();
                if (members(d).contains(me)) {
                    found.addAll(visibleMessages(r, d, me));
                }
            }
            found.sort((a, b) -> Long.compare(a.get("offset").getAsLong(), b.get("offset").getAsLong()));
        }
        long at = parseLong(r.str("timestamp"));
        boolean after = "true".equals(r.str("grtFlag")) || "1".equals(r.str("grtFlag"));
        int row = r.intParam("row", 0);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject m : found) {
            long o = m.get("offset").getAsLong();
            if (after ? o > at : (at <= 0 || o < at)) {
                page.add(m);
            }
        }
        if (row > 0 && page.size() > row) {
            page = after ? page.subList(0, row) : page.subList(page.size() - row, page.size());
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : page) {
            out.add(Store.without(m, "readBy", "templateCode"));
        }
        return out;
    }

    /** {msgId}: one message of a dialogue of the session user. */
    static JsonElement recordDetail(Req r) throws ApiError {
        String me = me(r);
        JsonObject m = messageById(r, r.need("msgId"));
        dialogueOf(r, Store.text(m, "dialogueId"), me);
        return Store.without(m, "readBy", "templateCode");
    }

    // ---- message boxes

    /** {app}: the app's message boxes (all when app is blank), by sort. */
    static JsonElement boxList(Req r) throws ApiError {
        me(r);
        String app = r.str("app");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.list("imBoxes")) {
            JsonObject b = e.getAsJsonObject();
            if (app.isEmpty() || app.equals(Store.text(b, "app"))) {
                rows.add(b.deepCopy());
            }
        }
        rows.sort((a, b) -> Integer.compare(intOf(a, "sort"), intOf(b, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject b : rows) {
            out.add(b);
        }
        return out;
    }

    /**
     * {userId, timestamp (an offset), grtFlag, groupName (the app)}: the user's system messages not
     * deleted, oldest first; grtFlag "1" keeps those after the offset.
     */
    static JsonElement boxMessages(Req r) throws ApiError {
        String me = ownUser(r);
        String app = r.str("groupName");
        long at = parseLong(r.str("timestamp"));
        boolean after = "1".equals(r.str("grtFlag")) || "true".equals(r.str("grtFlag"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : boxMessagesOf(r, me)) {
            if (after && m.get("offset").getAsLong() <= at) {
                continue;
            }
            JsonObject box = r.store.find("imBoxes", "boxCode", Store.text(m, "boxCode"));
            if (!app.isEmpty() && box != null && !app.equals(Store.text(box, "app"))) {
                continue;
            }
            rows.add(m);
        }
        rows.sort((a, b) -> Long.compare(a.get("offset").getAsLong(), b.get("offset").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject m : rows) {
            JsonObject row = Store.without(m, "deleted");
            long ts = m.get("timestamp").getAsLong();
            row.addProperty("timestamp", String.valueOf(ts));
            row.addProperty("offset", String.valueOf(m.get("offset").getAsLong()));
            row.addProperty("createTime", format(ts));
            row.addProperty("readFlag", intOf(m, "readFlag"));
            out.add(row);
        }
        return out;
    }

    /** {userId, boxCode}: every message of the box read for the user. */
    static JsonElement readBox(Req r) throws ApiError {
        String me = ownUser(r);
        String boxCode = r.need("boxCode");
        for (JsonObject m : boxMessagesOf(r, me)) {
            if (boxCode.equals(Store.text(m, "boxCode"))) {
                m.addProperty("readFlag", 1);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** {userId, msgId}: one system message read for the user. */
    static JsonElement readBoxMessage(Req r) throws ApiError {
        String me = ownUser(r);
        String msgId = r.need("msgId");
        for (JsonObject m : boxMessagesOf(r, me)) {
            if (msgId.equals(Store.text(m, "id"))) {
                m.addProperty("readFlag", 1);
                return new JsonPrimitive("已读");
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
    }

    /** {userId, boxCode}: the box's messages deleted for the user. */
    static JsonElement delBox(Req r) throws ApiError {
        String me = ownUser(r);
        String boxCode = r.need("boxCode");
        for (JsonObject m : boxMessagesOf(r, me)) {
            if (boxCode.equals(Store.text(m, "boxCode"))) {
                m.addProperty("deleted", true);
            }
        }
        return new JsonPrimitive("删除成功");
    }

    // ---- helpers

    /** The session user's id (the doctor's "userId"). */
    private static String me(Req r) throws ApiError {
        return Store.text(r.doctor(), "userId");
    }

    /** The session user, who must be the body's userId when it names one. */
    private static String ownUser(Req r) throws ApiError {
        String me = me(r);
        if (!r.str("userId").isEmpty() && !me.equals(r.str("userId"))) {
            throw new ApiError("无权操作其他用户的消息");
        }
        return me;
    }

    private static List<String> members(JsonObject d) {
        List<String> l = new ArrayList<>();
        l.add(Store.text(d, "userIdOne"));
        l.add(Store.text(d, "userIdTwo"));
        return l;
    }

    private static JsonObject dialogueOf(Req r, String id, String me) throws ApiError {
        JsonObject d = r.store.find("imDialogues", "id", id);
        if (d == null) {
            throw new ApiError(ApiError.NOT_FOUND, "会话不存在");
        }
        if (!members(d).contains(me)) {
            throw new ApiError("不是该会话的成员");
        }
        return d;
    }

    private static JsonObject messageById(Req r, String id) throws ApiError {
        JsonObject m = r.store.find("imMessages", "id", id);
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
        }
        return m;
    }

    /** The dialogue's messages after the user's clearing, oldest first. */
    private static List<JsonObject> visibleMessages(Req r, JsonObject d, String me) {
        JsonElement c = d.getAsJsonObject("cleared").get(me);
        long cleared = c == null ? 0L : c.getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("imMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (Store.text(d, "id").equals(Store.text(m, "dialogueId")) && m.get("offset").getAsLong() > cleared) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(a.get("offset").getAsLong(), b.get("offset").getAsLong()));
        return out;
    }

    private static JsonObject message(Req r, String dialogueId, String sender, int type, String styleCode, String content) {
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("dialogueId", dialogueId);
        m.addProperty("userId", sender);
        m.addProperty("type", type);
        m.addProperty("styleCode", styleCode);
        m.addProperty("content", content);
        m.addProperty("createTime", format(now));
        m.addProperty("timestamp", now);
        m.addProperty("offset", nextOffset(r));
        m.addProperty("dStatus", 0);
        JsonArray readBy = new JsonArray();
        readBy.add(sender);
        m.add("readBy", readBy);
        return m;
    }

    /** What a list shows for the message. */
    private static String summary(JsonObject m) {
        if (m.get("type").getAsInt() == RECALL_NOTICE || m.get("dStatus").getAsInt() == 1) {
            return "撤回了一条消息";
        }
        String style = Store.text(m, "styleCode");
        String content = Store.text(m, "content");
        if ("2".equals(style)) {
            return "[图片]";
        }
        if ("3".equals(style)) {
            return "[语音]";
        }
        if (content != null && content.trim().startsWith("{")) {
            try {
                String text = Store.text(JsonParser.parseString(content).getAsJsonObject(), "text");
                if (text != null) {
                    return text;
                }
            } catch (RuntimeException ignored) {
                // not a card: shown as it is
            }
        }
        return content == null ? "" : content;
    }

    /** The user's system messages not deleted, offsets given to seed rows on first use. */
    private static List<JsonObject> boxMessagesOf(Req r, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("imBoxMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.has("offset")) {
                m.addProperty("offset", nextOffset(r));
            }
            if (userId.equals(Store.text(m, "userId")) && !(m.has("deleted") && m.get("deleted").getAsBoolean())) {
                out.add(m);
            }
        }
        return out;
    }

    private static String nameOf(Req r, String userId) {
        JsonObject p = r.store.find("imProfiles", "userId", userId);
        if (p != null && Store.text(p, "name") != null && !Store.text(p, "name").isEmpty()) {
            return Store.text(p, "name");
        }
        JsonObject d = r.store.find("doctors", "userId", userId);
        return d == null ? "" : Store.text(d, "doctorName");
    }

    private static String iconOf(Req r, String userId) {
        JsonObject p = r.store.find("imProfiles", "userId", userId);
        if (p != null && Store.text(p, "icon") != null && !Store.text(p, "icon").isEmpty()) {
            return Store.text(p, "icon");
        }
        JsonObject d = r.store.find("doctors", "userId", userId);
        return d == null ? "" : Store.text(d, "headIcon");
    }

    private static long nextOffset(Req r) {
        JsonObject state = r.store.object("imState");
        long seq = state.has("seq") ? state.get("seq").getAsLong() + 1 : 1L;
        state.addProperty("seq", seq);
        return seq;
    }

    private static int intOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(millis));
    }
}
