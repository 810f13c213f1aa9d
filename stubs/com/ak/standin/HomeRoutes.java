// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * What the home tab (the doctor's workbench) asks: the doctor's record with today's work counts,
 * the to-do counters, the organisation's settings (auto renewal, collaboration code, advert, partner
 * account), system parameters, the doctor's teams, the signing certificate's open id, the course
 * videos, the doctor's QR code and the linked third-party account. Its seed keys: homeWorkLogs,
 * homeTodos, homeOrgs, homeParameters, homeCaCertificates, courses, homeQrCodes, homeOrgAdverts,
 * homeOtherAccounts, homeThirdAccounts. The role menus are MainRoutes' (getMenuByRole).
 */
final class HomeRoutes {
    /** How long a newly built doctor QR code stays valid. */
    static final int QR_VALID_DAYS = 30;
    private static final String DAY = "yyyy-MM-dd";

    /** signTodo/count answer keys, by the to-do kind of homeTodos rows. */
    private static final String[][] TODO_KEYS = {
            {"renew", "contractCount"}, {"perform", "performeGwCount"}, {"signApply", "applyCount"},
            {"abnormal", "abnormal"}, {"performAuth", "performeAuthCount"}, {"performAudit", "performeAudit"},
            {"packageAudit", "spmAudit"}, {"change", "alternations"}};

    private HomeRoutes() {
    }

    static void register(Routes r) {
        r.post("/familysign-ms/fdsDoctorRec/getMyDoctorRec", HomeRoutes::doctorRecord)
                .post("/familysign-ms/signTodo/count", HomeRoutes::todoCount)
                .post("/familysign-ms/renewSign/app/isAutoRenewOrg", HomeRoutes::isAutoRenewOrg)
                .post("/dict-ms/sysParameterDict/getParameter", HomeRoutes::parameter)
                .post("/familysign-ms/fdsTeamInfoRec/queryTeamByUserInfo", HomeRoutes::doctorTeams)
                .post("/ca-ms/ca/doctor/findByUid", HomeRoutes::certificate)
                .post("/other-ms/courseVideo/getCourseList", HomeRoutes::courses)
                .post("/dict-ms/kit/qr/build", r2 -> qrCode(r2, false))
                .post("/dict-ms/kit/qr/rebuild", r2 -> qrCode(r2, true))
                .post("/familysign-ms/fdsAdvertisementOrgInfoRec/getAdvertisementByOrgCode", HomeRoutes::orgAdvert)
                .post("/other-ms/otherRecommendCfg/getOtherAccount", HomeRoutes::otherAccount)
                .post("/familysign-ms/fdsOrgDict/findByZjjkOrgCode", HomeRoutes::coopOrg)
                .post("/familysign-ms/fdsThirdAccountRec/findDetail", HomeRoutes::thirdAccount);
    }

    /**
     * {id: doctor id}: MainRoutes' doctor record plus today's counts (signCount, performCount,
     * renewCount) of that doctor's homeWorkLogs rows (kind sign / perform / renew).
     */
    static JsonElement doctorRecord(Req r) throws ApiError {
        JsonObject d = MainRoutes.doctorRecord(r).getAsJsonObject();
        String doctorId = Store.text(d, "doctorId");
        String today = format(new Date(), DAY);
        int sign = 0;
        int perform = 0;
        int renew = 0;
        for (JsonElement e : r.store.list("homeWorkLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (!doctorId.equals(Store.text(log, "doctorId")) || !today.equals(day(log))) {
                continue;
            }
            String kind = Store.text(log, "kind");
            if ("sign".equals(kind)) {
                sign++;
            } else if ("perform".equals(kind)) {
                perform++;
            } else if ("renew".equals(kind)) {
                renew++;
            }
        }
        d.addProperty("signCount", String.valueOf(sign));
        d.addProperty("performCount", String.valueOf(perform));
        d.addProperty("renewCount", String.valueOf(renew));
        return d;
    }

    /**
     * The session doctor's open to-dos (homeTodos rows with status "0" for that doctor), counted per
     * kind under the keys the home tab reads; a kind without rows counts 0.
     */
    static JsonElement todoCount(Req r) throws ApiError {
        String doctorId = Store.text(r.doctor(), "doctorId");
        JsonObject out = new JsonObject();
        for (String[] k : TODO_KEYS) {
            int n = 0;
            for (JsonElement e : r.store.list("homeTodos")) {
                JsonObject t = e.getAsJsonObject();
                if (k[0].equals(Store.text(t, "kind")) && doctorId.equals(Store.text(t, "doctorId"))
                        && "0".equals(Store.text(t, "status"))) {
                    n++;
                }
            }
            out.addProperty(k[1], String.valueOf(n));
        }
        return out;
    }

    /** {orgCode}: whether that organisation renews signings automatically (homeOrgs autoRenew). */
    static JsonElement isAutoRenewOrg(Req r) throws ApiError {
        r.doctor();
        JsonObject org = r.store.find("homeOrgs", "orgCode", r.need("orgCode"));
        if (org == null) {
            throw new ApiError("机构不存在");
        }
        JsonElement auto = org.get("autoRenew");
        return new JsonPrimitive(auto != null && !auto.isJsonNull() && auto.getAsBoolean());
    }

    /**
     * {parameterName, owner, allotType, allotCode}: the homeParameters row of that name whose owner,
     * allotType and allotCode equal the request's where the row names them; a row for the request's
     * allotCode wins over a general one. Answers {parameterName, parameterValue}; no row: value "".
     */
    static JsonElement parameter(Req r) throws ApiError {
        r.doctor();
        String name = r.need("parameterName");
        JsonObject best = null;
        for (JsonElement e : r.store.list("homeParameters")) {
            JsonObject p = e.getAsJsonObject();
            if (!name.equals(Store.text(p, "parameterName")) || !fits(p, "owner", r) || !fits(p, "allotType", r)
                    || !fits(p, "allotCode", r)) {
                continue;
            }
            if (best == null || (blank(Store.text(best, "allotCode")) && !blank(Store.text(p, "allotCode")))) {
                best = p;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("parameterName", name);
        out.addProperty("parameterValue", best == null ? "" : Store.text(best, "parameterValue"));
        return out;
    }

    /**
     * {doctorId}: the teams that doctor is a member of, {list: [{id, teamName, leadFlag}]}, leadFlag
     * "2" where the doctor leads the team (the transfer screen keeps those), else "1".
     */
    static JsonElement doctorTeams(Req r) throws ApiError {
        r.doctor();
        String doctorId = r.need("doctorId");
        JsonArray list = new JsonArray();
        for (JsonObject team : r.store.teamsOf(doctorId)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(team, "teamId"));
            row.addProperty("teamName", Store.text(team, "teamName"));
            row.addProperty("leadFlag", doctorId.equals(Store.text(team, "leaderId")) ? "2" : "1");
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /**
     * {uid: id card number}: the open id of the signing certificate the CA issued for that person
     * (homeCaCertificates: the client id and phone it was downloaded with; the CA's open id is the
     * SHA-1 hex of "clientId:phone").
     */
    static JsonElement certificate(Req r) throws ApiError {
        r.doctor();
        JsonObject cert = r.store.find("homeCaCertificates", "uid", r.need("uid"));
        if (cert == null) {
            throw new ApiError("未查询到证书信息");
        }
        JsonObject out = new JsonObject();
        out.addProperty("uid", Store.text(cert, "uid"));
        out.addProperty("openId", sha1(Store.text(cert, "clientId") + ":" + Store.text(cert, "phone")));
        return out;
    }

    /**
     * {pageIndex, pageSize, courseName, courseType}: the published courses (enabledFlag "1"), those
     * whose name contains courseName and of courseType when given, newest first, one page:
     * {list, total, pageIndex, pageSize}.
     */
    static JsonElement courses(Req r) throws ApiError {
        r.doctor();
        int pageIndex = Math.max(1, r.intParam("pageIndex", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        String name = r.str("courseName");
        String type = r.str("courseType");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.store.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            String courseName = Store.text(c, "courseName");
            if ("1".equals(Store.text(c, "enabledFlag")) && (name.isEmpty() || (courseName != null && courseName.contains(name)))
                    && (type.isEmpty() || type.equals(Store.text(c, "courseType")))) {
                hits.add(c);
            }
        }
        hits.sort((a, b) -> String.valueOf(Store.text(b, "publishTime")).compareTo(String.valueOf(Store.text(a, "publishTime"))));
        JsonObject out = new JsonObject();
        out.add("list", Store.array(Store.page(hits, pageIndex, pageSize)).deepCopy());
        out.addProperty("total", hits.size());
        out.addProperty("pageIndex", pageIndex);
        out.addProperty("pageSize", pageSize);
        return out;
    }

    /**
     * {scene, sceneId, type, actionName, prodCode, orgCode}: build answers the code kept for the
     * scene and scene id (making one when there is none), rebuild always replaces it with a new one
     * valid for QR_VALID_DAYS. {qrcode, status, expireTime}: status "1" valid, "0" expired.
     */
    static JsonElement qrCode(Req r, boolean rebuild) throws ApiError {
        r.doctor();
        String scene = r.need("scene");
        String sceneId = r.need("sceneId");
        JsonObject kept = null;
        for (JsonElement e : r.store.list("homeQrCodes")) {
            JsonObject q = e.getAsJsonObject();
            if (scene.equals(Store.text(q, "scene")) && sceneId.equals(Store.text(q, "sceneId"))) {
                kept = q;
            }
        }
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("scene", scene);
            kept.addProperty("sceneId", sceneId);
            r.store.list("homeQrCodes").add(kept);
            rebuild = true;
        }
        if (rebuild) {
            Calendar until = Calendar.getInstance();
            until.add(Calendar.DAY_OF_MONTH, QR_VALID_DAYS);
            kept.addProperty("qrcode", r.baseUrl + "/h5/public/qr?scene=" + scene + "&sceneId=" + sceneId
                    + "&code=" + UUID.randomUUID().toString().replace("-", ""));
            kept.addProperty("expireTime", Store.time(until.getTimeInMillis()));
            kept.addProperty("type", r.str("type"));
            kept.addProperty("actionName", r.str("actionName"));
            kept.addProperty("prodCode", r.str("prodCode"));
            kept.addProperty("orgCode", r.str("orgCode"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("qrcode", Store.text(kept, "qrcode"));
        out.addProperty("expireTime", Store.text(kept, "expireTime"));
        out.addProperty("status", parse(Store.text(kept, "expireTime"), Store.TIME).after(new Date()) ? "1" : "0");
        return out;
    }

    /** {orgCode}: that organisation's enabled advert {id, titleIcon, ...}, or no data when it has none. */
    static JsonElement orgAdvert(Req r) throws ApiError {
        r.doctor();
        String orgCode = r.need("orgCode");
        for (JsonElement e : r.store.list("homeOrgAdverts")) {
            JsonObject ad = e.getAsJsonObject();
            if (orgCode.equals(Store.text(ad, "orgCode")) && "1".equals(Store.text(ad, "enabledFlag"))) {
                return ad.deepCopy();
            }
        }
        return JsonNull.INSTANCE;
    }

    /**
     * {proFlag}: the partner (pharmacy) account of that kind for the session doctor's organisation,
     * else the general one (orgCode ""): {url, institutionId, channelId}.
     */
    static JsonElement otherAccount(Req r) throws ApiError {
        String orgCode = Store.text(r.doctor(), "orgCode");
        String proFlag = r.need("proFlag");
        JsonObject general = null;
        for (JsonElement e : r.store.list("homeOtherAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!proFlag.equals(Store.text(a, "proFlag"))) {
                continue;
            }
            if (orgCode != null && orgCode.equals(Store.text(a, "orgCode"))) {
                return Store.without(a, "proFlag", "orgCode");
            }
            if (blank(Store.text(a, "orgCode"))) {
                general = a;
            }
        }
        if (general == null) {
            throw new ApiError("未配置该机构的合作账号");
        }
        return Store.without(general, "proFlag", "orgCode");
    }

    /**
     * {zjjkOrgCode}: the organisation's code on the collaboration platform ({orgCode, orgName}), or
     * no data when it is not registered there (homeOrgs coopOrgCode).
     */
    static JsonElement coopOrg(Req r) throws ApiError {
        r.doctor();
        JsonObject org = r.store.find("homeOrgs", "orgCode", r.need("zjjkOrgCode"));
        if (org == null || blank(Store.text(org, "coopOrgCode"))) {
            return JsonNull.INSTANCE;
        }
        JsonObject out = new JsonObject();
        out.addProperty("orgCode", Store.text(org, "coopOrgCode"));
        out.addProperty("orgName", Store.text(org, "orgName"));
        out.addProperty("zjjkOrgCode", Store.text(org, "orgCode"));
        return out;
    }

    /** {doctorId}: the doctor's linked medical account (homeThirdAccounts), or {} when none is linked. */
    static JsonElement thirdAccount(Req r) throws ApiError {
        r.doctor();
        JsonObject a = r.store.find("homeThirdAccounts", "doctorId", r.need("doctorId"));
        return a == null ? new JsonObject() : a.deepCopy();
    }

    /** A row's field fits the request when the row leaves it blank or the request sends the same. */
    private static boolean fits(JsonObject row, String field, Req r) {
        String v = Store.text(row, field);
        return blank(v) || v.equals(r.str(field));
    }

    /** The day of a work log: its "date", else today minus its "daysAgo". */
    private static String day(JsonObject log) {
        String date = Store.text(log, "date");
        if (!blank(date)) {
            return date.length() > 10 ? date.substring(0, 10) : date;
        }
        Calendar c = Calendar.getInstance();
        JsonElement ago = log.get("daysAgo");
        c.add(Calendar.DAY_OF_MONTH, ago == null || ago.isJsonNull() ? 0 : -ago.getAsInt());
        return format(c.getTime(), DAY);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    private static Date parse(String s, String pattern) throws ApiError {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
        } catch (ParseException | NullPointerException e) {
            throw new ApiError("二维码数据有误");
        }
    }

    static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
