// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * What the main screen asks after log-in: the doctor's roles, the menus of those roles, the start
 * advert, QR look-ups, push account registration and dictionaries; and the doctor record that
 * HomeRoutes serves (getMyDoctorRec) with today's counts added.
 */
final class MainRoutes {
    private MainRoutes() {
    }

    static void register(Routes r) {
        r.post("/security-ms/user/role/queryRecSecurityUserRolePage", MainRoutes::roles)
                .post("/security-ms/app/menuConfig/getMenuByRole", MainRoutes::menus)
                .post("/other-ms/otherAppAdCfg/getAdConfig", MainRoutes::adverts)
                .post("/dict-ms/kitPermanentWxQrcodePoolRec/findByQrcode", MainRoutes::findByQrcode)
                .post("/familysign-ms/weichat/getQrCode", MainRoutes::doctorQrCode)
                .post("/familysign-ms/health/card/getPersonInfoByQrCode", MainRoutes::personByQrCode)
                .post("/sign-ms/familysign/getPatientIsInDoctorTeams", MainRoutes::patientInDoctorTeams)
                .post("/push-ms/message/msg/v2/regAccount", MainRoutes::pushRegister)
                .post("/push-ms/message/msg/v2/delAccount", MainRoutes::pushUnregister)
                .post("/dict-ms/dict/basic/findByDictName", r2 -> dict(r2, r2.need("dictName")))
                .get("/familysign-ms/fdsDict/getPersonType", r2 -> dict(r2, "personType"));
    }

    /** {id}: the doctor record (UserDoctorBean) of that doctor id; HomeRoutes.doctorRecord adds to it. */
    static JsonElement doctorRecord(Req r) throws ApiError {
        r.doctor();
        JsonObject d = r.store.doctorById(r.need("id"));
        if (d == null) {
            throw new ApiError("未查询到医生信息");
        }
        return Store.without(d, "password", "roles");
    }

    /** {userId: doctor id}: one row per role the doctor holds. */
    static JsonElement roles(Req r) throws ApiError {
        JsonObject d = r.store.doctorById(r.need("userId"));
        if (d == null) {
            throw new ApiError("用户不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement code : rolesOf(d)) {
            JsonObject role = r.store.find("roles", "roleCode", code.getAsString());
            if (role == null) {
                continue;
            }
            JsonObject row = role.deepCopy();
            row.addProperty("userId", Store.text(d, "doctorId"));
            row.addProperty("orgCode", Store.text(d, "orgCode"));
            out.add(row);
        }
        return out;
    }

    /**
     * {userId: doctor id, appCode, appVersion}: the menu groups and their children whose "roles"
     * share a role with the doctor (no "roles": everyone's), in the seed's order. A group that
     * holds no child list comes without one.
     */
    static JsonElement menus(Req r) throws ApiError {
        r.doctor();
        JsonObject d = r.store.doctorById(r.need("userId"));
        if (d == null) {
            throw new ApiError("用户不存在");
        }
        JsonArray held = rolesOf(d);
        JsonArray out = new JsonArray();
        for (JsonElement g : r.store.list("menus")) {
            JsonObject group = g.getAsJsonObject();
            if (!visible(group, held)) {
                continue;
            }
            JsonObject row = menuRow(group);
            JsonArray children = new JsonArray();
            JsonElement kids = group.get("childMenuList");
            if (kids != null && kids.isJsonArray()) {
                for (JsonElement c : kids.getAsJsonArray()) {
                    if (visible(c.getAsJsonObject(), held)) {
                        JsonObject child = menuRow(c.getAsJsonObject());
                        child.addProperty("menuParent", Store.text(group, "id"));
                        children.add(child);
                    }
                }
            }
            if (kids != null) {
                row.add("childMenuList", children);
            }
            out.add(row);
        }
        return out;
    }

    /**
     * {userId, appVersionStr}: the enabled adverts meant for the doctor's organisation (or for all,
     * orgCode "") whose minAppVersion is not above the app's version.
     */
    static JsonElement adverts(Req r) throws ApiError {
        JsonObject d = r.doctor();
        String version = r.str("appVersionStr");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.list("ads")) {
            JsonObject ad = e.getAsJsonObject();
            String org = Store.text(ad, "orgCode");
            String min = Store.text(ad, "minAppVersion");
            if (!"1".equals(Store.text(ad, "enabledFlag"))
                    || (org != null && !org.isEmpty() && !org.equals(Store.text(d, "orgCode")))
                    || (min != null && !version.isEmpty() && compareVersions(min, version) > 0)) {
                continue;
            }
            out.add(ad.deepCopy());
        }
        return out;
    }

    /** {qrcode}: that code's row of the QR code pool. */
    static JsonElement findByQrcode(Req r) throws ApiError {
        r.doctor();
        JsonObject q = r.store.find("qrcodes", "qrcode", r.need("qrcode"));
        if (q == null) {
            throw new ApiError("二维码无效");
        }
        return q.deepCopy();
    }

    /** {doctorId}: the pool's QR code bound to that doctor. */
    static JsonElement doctorQrCode(Req r) throws ApiError {
        r.doctor();
        String doctorId = r.need("doctorId");
        for (JsonElement e : r.store.list("qrcodes")) {
            JsonObject q = e.getAsJsonObject();
            if ("doctor".equals(Store.text(q, "bindType")) && doctorId.equals(Store.text(q, "bindId"))) {
                return q.deepCopy();
            }
        }
        throw new ApiError("该医生暂无二维码");
    }

    /** {qrCode}: the resident whose health card carries that code. */
    static JsonElement personByQrCode(Req r) throws ApiError {
        r.doctor();
        JsonObject p = r.store.find("residents", "qrCode", r.need("qrCode"));
        if (p == null) {
            throw new ApiError("未查询到该二维码对应的居民");
        }
        return p.deepCopy();
    }

    /**
     * {patientId, doctorId}: whether the resident is signed with one of the teams the doctor is a
     * member of: {patientId, doctorId, inTeam "1"/"0", teamId, teamName}.
     */
    static JsonElement patientInDoctorTeams(Req r) throws ApiError {
        JsonObject me = r.doctor();
        String doctorId = r.str("doctorId").isEmpty() ? Store.text(me, "doctorId") : r.str("doctorId");
        JsonObject p = r.store.find("residents", "patientId", r.need("patientId"));
        if (p == null) {
            throw new ApiError("居民不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("patientId", Store.text(p, "patientId"));
        out.addProperty("doctorId", doctorId);
        out.addProperty("inTeam", "0");
        JsonObject team = r.store.find("teams", "teamId", Store.text(p, "teamId"));
        if (team != null && Store.contains(team.get("memberIds"), doctorId)) {
            out.addProperty("inTeam", "1");
            out.addProperty("teamId", Store.text(team, "teamId"));
            out.addProperty("teamName", Store.text(team, "teamName"));
        }
        return out;
    }

    /** {userId, thirdId, firmsCode, msgType, orgCode, prodCode, appCode}: keeps the registration. */
    static JsonElement pushRegister(Req r) throws ApiError {
        r.doctor();
        String userId = r.need("userId");
        JsonObject row = r.params.deepCopy();
        row.addProperty("registerTime", Store.time(System.currentTimeMillis()));
        r.store.pushAccounts().put(userId, row);
        return row.deepCopy();
    }

    /** {userId, os}: drops the user's registration. */
    static JsonElement pushUnregister(Req r) throws ApiError {
        r.doctor();
        boolean had = r.store.pushAccounts().remove(r.need("userId")) != null;
        r.message = had ? "注销成功" : "该用户未注册推送";
        return new JsonPrimitive(had ? "注销成功" : "该用户未注册推送");
    }

    /** The rows (DictBean: dictCode, dictValue) of a dictionary of the seed's "dicts". */
    static JsonElement dict(Req r, String name) throws ApiError {
        r.doctor();
        JsonElement rows = r.store.object("dicts").get(name);
        return rows == null ? new JsonArray() : rows.deepCopy();
    }

    private static JsonArray rolesOf(JsonObject doctor) {
        JsonElement e = doctor.get("roles");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean visible(JsonObject menu, JsonArray held) {
        JsonElement need = menu.get("roles");
        if (need == null || !need.isJsonArray()) {
            return true;
        }
        for (JsonElement role : held) {
            if (Store.contains(need, role.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A menu row as MenuByRoleBean reads it; enabledFlag "1" and menuUrl "" unless the seed says. */
    private static JsonObject menuRow(JsonObject menu) {
        JsonObject row = Store.without(menu, "roles", "childMenuList");
        if (!row.has("enabledFlag")) {
            row.addProperty("enabledFlag", "1");
        }
        if (!row.has("menuUrl")) {
            row.addProperty("menuUrl", "");
        }
        row.addProperty("appCode", Codec.APP_CODE);
        return row;
    }

    /** Compares dotted versions ("3.5.5") number by number. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
