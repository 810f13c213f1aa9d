// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The screens the home tab opens: deceased residents, service/renewal reminders, face collection,
 * prescriptions awaiting the CA signature, a course video's detail, comments, collect, like and view
 * record, sign applications, and the scan-to-log-in confirmation. Residents, signings, teams and
 * courses are the shared seed rows (residents, patientSigns, teams, courses); its own seed keys:
 * screensDeaths, screensRecipes, screensSignApplies, screensScanLogins (written: screensFaceNotices,
 * screensCourseMarks, screensCourseAssess, screensCourseViews).
 */
final class ScreensRoutes {
    private static final String DAY = "yyyy-MM-dd";

    private ScreensRoutes() {
    }

    static void register(Routes r) {
        r.post("/familysign-ms/fdsResidentDeathRec/getResidentDeathList", ScreensRoutes::deaths)
                .post("/familysign-ms/signTodo/getContractList", ScreensRoutes::contracts)
                .post("/familysign-ms/renewSign/app/getExpiredRenewSignList", ScreensRoutes::expired)
                .post("/familysign-ms/fdsResidentRec/getFaceList", ScreensRoutes::faces)
                .post("/familysign-ms/fdsResidentRec/notifyFaceCollect", ScreensRoutes::notifyFace)
                .post("/professional-ms/presQuery/getUnCaList", ScreensRoutes::unsignedRecipes)
                .post("/professional-ms/pres/callBack/ca/singleSign", r2 -> signRecipes(r2, r2.need("uniqueId")))
                .post("/professional-ms/pres/callBack/ca/batchSign", r2 -> signRecipes(r2, r2.need("uniqueIds")))
                .post("/other-ms/courseVideo/getCourseInfo", ScreensRoutes::courseInfo)
                .post("/other-ms/courseExtend/getAssessList", ScreensRoutes::assessList)
                .post("/other-ms/courseExtend/saveAssess", ScreensRoutes::saveAssess)
                .post("/other-ms/courseExtend/editCourseCollectRec", r2 -> mark(r2, "collect", "collectCount"))
                .post("/other-ms/courseExtend/like", r2 -> mark(r2, "like", "likeCount"))
                .post("/other-ms/courseExtend/read", ScreensRoutes::read)
                .post("/other-ms/courseVideo/saveViewInfo", ScreensRoutes::saveView)
                .post("/familysign/getApplyList", ScreensRoutes::applies)
                .post("/familysign-ms/fdsThirdAccountRec/findEncryption", ScreensRoutes::findEncryption)
                .post("/api/sign/user/auth/signSecretFreeLogin", ScreensRoutes::freeLogin)
                .post("/api/sign/user/auth/signScanningCancell", ScreensRoutes::cancelScan);
    }

    /** A field as text, "" when absent. */
    private static String txt(JsonObject o, String field) {
        String v = Store.text(o, field);
        return v == null ? "" : v;
    }

    /** Whether the comma lists share a value. */
    private static boolean overlaps(String a, String b) {
        for (String x : Store.codes(a)) {
            if (java.util.Arrays.asList(b.split(",")).contains(x)) {
                return true;
            }
        }
        return false;
    }

    /** The doctor a request names by doctorId or userId, else the session's doctor. */
    private static JsonObject named(Req r, String field) throws ApiError {
        JsonObject me = r.doctor();
        String id = r.str(field);
        if (id.isEmpty()) {
            return me;
        }
        JsonObject d = r.store.doctorById(id);
        if (d == null) {
            d = r.store.find("doctors", "userId", id);
        }
        return d == null ? me : d;
    }

    /** The ids of the teams the doctor is a member of. */
    private static List<String> teamsOf(Req r, String doctorId) {
        List<String> out = new ArrayList<>();
        for (JsonObject t : r.store.teamsOf(doctorId)) {
            out.add(txt(t, "teamId"));
        }
        return out;
    }

    private static String today() {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    private static String daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(c.getTime());
    }

    /** A resident row in the shape the reminder and face lists read. */
    private static JsonObject residentRow(JsonObject res, JsonObject sign) {
        JsonObject o = new JsonObject();
        o.addProperty("id", txt(res, "patientId"));
        o.addProperty("residentName", txt(res, "name"));
        o.addProperty("residentSex", txt(res, "gender"));
        o.addProperty("age", txt(res, "age"));
        o.addProperty("residentAge", txt(res, "age"));
        o.addProperty("residentMobile", txt(res, "telephone"));
        o.addProperty("residentAddress", txt(res, "address"));
        o.addProperty("residentHeadIcon", sign == null ? "" : txt(sign, "headIcon"));
        return o;
    }

    /**
     * {doctorId, residentName, startTime, endTime}: screensDeaths rows (deceased residents, kept
     * apart from the living residents) of the doctor's teams, by name and death date.
     */
    static JsonElement deaths(Req r) throws ApiError {
        JsonObject d = named(r, "doctorId");
        List<String> teams = teamsOf(r, txt(d, "doctorId"));
        String name = r.str("residentName");
        String start = r.str("startTime");
        String end = r.str("endTime");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.store.list("screensDeaths")) {
            JsonObject death = e.getAsJsonObject();
            String time = txt(death, "deathTime");
            if (!teams.contains(txt(death, "teamId")) || !txt(death, "residentName").contains(name)
                    || (!start.isEmpty() && time.compareTo(start) < 0)
                    || (!end.isEmpty() && time.compareTo(end) > 0)) {
                continue;
            }
            hits.add(death.deepCopy());
        }
        return r.countedPage(hits);
    }

    /**
     * {teamId, doctorId, memberTypeCodeListStr, residentName, sort}: the signed residents of that
     * team (else of the doctor's teams) signed to that doctor when one is named, of those crowd types
     * (comma list), by name; date is the signing's end, ordered by sort.
     */
    static JsonElement contracts(Req r) throws ApiError {
        r.doctor();
        String teamId = r.str("teamId");
        String doctorArg = r.str("doctorId");
        JsonObject d = named(r, "doctorId");
        String doctorId = txt(d, "doctorId");
        List<String> teams = teamId.isEmpty() ? teamsOf(r, doctorId) : java.util.Collections.singletonList(teamId);
        String types = r.str("memberTypeCodeListStr");
        String name = r.str("residentName");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.store.list("residents")) {
            JsonObject res = e.getAsJsonObject();
            if (!"1".equals(txt(res, "signState")) || !teams.contains(txt(res, "teamId"))
                    || (!doctorArg.isEmpty() && teamId.isEmpty() && !doctorId.equals(txt(res, "signDoctorId")))
                    || (!types.isEmpty() && !overlaps(types, txt(res, "personType")))
                    || !txt(res, "name").contains(name)) {
                continue;
            }
            JsonObject sign = r.store.find("patientSigns", "patientId", txt(res, "patientId"));
            JsonObject o = residentRow(res, sign);
            o.addProperty("date", sign == null ? "" : txt(sign, "signEndTime"));
            o.add("extendList", PatientRoutes.tags(sign));
            hits.add(o);
        }
        final boolean asc = !"desc".equals(r.str("sort"));
        hits.sort((a, b) -> asc ? txt(a, "date").compareTo(txt(b, "date"))
                : txt(b, "date").compareTo(txt(a, "date")));
        return r.countedPage(hits);
    }

    /** {doctorId}: the doctor's residents whose signing ended within the last month. */
    static JsonElement expired(Req r) throws ApiError {
        JsonObject d = named(r, "doctorId");
        String doctorId = txt(d, "doctorId");
        String today = today();
        String monthAgo = daysFromToday(-31);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.store.list("residents")) {
            JsonObject res = e.getAsJsonObject();
            JsonObject sign = r.store.find("patientSigns", "patientId", txt(res, "patientId"));
            String end = sign == null ? "" : txt(sign, "signEndTime");
            if (!doctorId.equals(txt(res, "signDoctorId")) || end.isEmpty()
                    || end.compareTo(today) >= 0 || end.compareTo(monthAgo) < 0) {
                continue;
            }
            JsonObject o = residentRow(res, sign);
            o.addProperty("createTime", end);
            o.addProperty("residentSexName", "1".equals(txt(res, "gender")) ? "男" : "女");
            o.add("extList", PatientRoutes.tags(sign));
            hits.add(o);
        }
        return r.countedPage(hits);
    }

    /**
     * {doctorId, teamId, faceType, residentName}: signed residents of the doctor's teams; faceType
     * "0" those whose face is not yet collected (no patientSigns faceImgUrl), "1" the others.
     */
    static JsonElement faces(Req r) throws ApiError {
        JsonObject d = named(r, "doctorId");
        String teamId = r.str("teamId");
        List<String> teams = teamId.isEmpty() ? teamsOf(r, txt(d, "doctorId")) : java.util.Collections.singletonList(teamId);
        String faceType = r.str("faceType");
        String name = r.str("residentName");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.store.list("residents")) {
            JsonObject res = e.getAsJsonObject();
            JsonObject sign = r.store.find("patientSigns", "patientId", txt(res, "patientId"));
            boolean collected = sign != null && !txt(sign, "faceImgUrl").isEmpty();
            if (!"1".equals(txt(res, "signState")) || !teams.contains(txt(res, "teamId"))
                    || !txt(res, "name").contains(name)
                    || ("0".equals(faceType) && collected) || ("1".equals(faceType) && !collected)) {
                continue;
            }
            JsonObject o = residentRow(res, sign);
            o.addProperty("userIndexId", sign == null ? "" : txt(sign, "userIndexId"));
            hits.add(o);
        }
        return r.countedPage(hits);
    }

    /** {id: patientId}: records a request to that resident to collect the face. */
    static JsonElement notifyFace(Req r) throws ApiError {
        JsonObject d = r.doctor();
        String id = r.need("id");
        if (r.store.find("residents", "patientId", id) == null) {
            throw new ApiError("居民不存在");
        }
        JsonObject n = new JsonObject();
        n.addProperty("patientId", id);
        n.addProperty("doctorId", txt(d, "doctorId"));
        n.addProperty("time", System.currentTimeMillis());
        r.store.list("screensFaceNotices").add(n);
        return new JsonPrimitive("通知成功");
    }

    private static boolean mine(JsonObject d, JsonObject row) {
        String id = txt(row, "doctorId");
        return id.equals(txt(d, "doctorId")) || id.equals(txt(d, "userId"));
    }

    /** The session doctor's screensRecipes rows not yet CA-signed (caStatus "0"). */
    static JsonElement unsignedRecipes(Req r) throws ApiError {
        JsonObject d = r.doctor();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.list("screensRecipes")) {
            JsonObject p = e.getAsJsonObject();
            if (mine(d, p) && "0".equals(txt(p, "caStatus"))) {
                out.add(p.deepCopy());
            }
        }
        return out;
    }

    /** uniqueId(s) (comma list): signs each of the doctor's unsigned prescriptions named. */
    static JsonElement signRecipes(Req r, String ids) throws ApiError {
        JsonObject d = r.doctor();
        int n = 0;
        for (String id : ids.split(",")) {
            JsonObject p = r.store.find("screensRecipes", "uniqueId", id.trim());
            if (p == null || !mine(d, p)) {
                throw new ApiError("处方不存在: " + id);
            }
            if ("0".equals(txt(p, "caStatus"))) {
                p.addProperty("caStatus", "1");
                n++;
            }
        }
        return new JsonPrimitive("已签名" + n + "张处方");
    }

    private static JsonObject course(Req r) throws ApiError {
        JsonObject c = r.store.find("courses", "id", r.need("courseId"));
        if (c == null) {
            throw new ApiError("课程不存在");
        }
        return c;
    }

    private static JsonObject markOf(Req r, String courseId, String userId, String kind) {
        for (JsonElement e : r.store.list("screensCourseMarks")) {
            JsonObject m = e.getAsJsonObject();
            if (courseId.equals(txt(m, "courseId")) && userId.equals(txt(m, "userId"))
                    && kind.equals(txt(m, "kind"))) {
                return m;
            }
        }
        return null;
    }

    /** {courseId}: the course with its counts and whether the session doctor collected / liked it. */
    static JsonElement courseInfo(Req r) throws ApiError {
        JsonObject d = r.doctor();
        JsonObject c = course(r);
        String userId = txt(d, "userId");
        JsonObject o = c.deepCopy();
        o.addProperty("shipinReturnId", txt(c, "id"));
        o.addProperty("collectFlag", markOf(r, txt(c, "id"), userId, "collect") != null ? "1" : "0");
        o.addProperty("likeFlag", markOf(r, txt(c, "id"), userId, "like") != null ? "1" : "0");
        return o;
    }

    /** {courseId, type "1" add / "0" remove}: the doctor's collect or like, kept in the course's count. */
    static JsonElement mark(Req r, String kind, String countField) throws ApiError {
        JsonObject d = r.doctor();
        JsonObject c = course(r);
        String courseId = txt(c, "id");
        String userId = txt(d, "userId");
        JsonObject m = markOf(r, courseId, userId, kind);
        int count = c.has(countField) ? c.get(countField).getAsInt() : 0;
        if ("1".equals(r.str("type")) && m == null) {
            m = new JsonObject();
            m.addProperty("courseId", courseId);
            m.addProperty("userId", userId);
            m.addProperty("kind", kind);
            r.store.list("screensCourseMarks").add(m);
            c.addProperty(countField, count + 1);
        } else if ("0".equals(r.str("type")) && m != null) {
            r.store.list("screensCourseMarks").remove(m);
            c.addProperty(countField, Math.max(0, count - 1));
        }
        return new JsonPrimitive("成功");
    }

    /** {courseId}: one more view of the course. */
    static JsonElement read(Req r) throws ApiError {
        r.doctor();
        JsonObject c = course(r);
        c.addProperty("readCount", (c.has("readCount") ? c.get("readCount").getAsInt() : 0) + 1);
        return new JsonPrimitive("成功");
    }

    /** {courseId, chapterId, chapterViewedTime}: the doctor's view record of the course. */
    static JsonElement saveView(Req r) throws ApiError {
        JsonObject d = r.doctor();
        JsonObject c = course(r);
        JsonObject v = new JsonObject();
        v.addProperty("courseId", txt(c, "id"));
        v.addProperty("userId", txt(d, "userId"));
        v.addProperty("chapterId", r.str("chapterId"));
        v.addProperty("chapterViewedTime", r.str("chapterViewedTime"));
        r.store.list("screensCourseViews").add(v);
        return new JsonPrimitive("成功");
    }

    /** {courseId}: the course's comments, newest first, paged. */
    static JsonElement assessList(Req r) throws ApiError {
        r.doctor();
        String courseId = txt(course(r), "id");
        List<JsonObject> hits = new ArrayList<>();
        JsonArray all = r.store.list("screensCourseAssess");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (courseId.equals(txt(a, "courseId"))) {
                hits.add(a.deepCopy());
            }
        }
        return r.countedPage(hits);
    }

    /** {courseId, assessContent}: the doctor's comment on the course. */
    static JsonElement saveAssess(Req r) throws ApiError {
        JsonObject d = r.doctor();
        String courseId = txt(course(r), "id");
        JsonObject a = new JsonObject();
        a.addProperty("courseId", courseId);
        a.addProperty("userName", txt(d, "doctorName"));
        a.addProperty("assessContent", r.need("assessContent"));
        a.addProperty("createTime", Store.time(System.currentTimeMillis()));
        r.store.list("screensCourseAssess").add(a);
        return new JsonPrimitive("评论成功");
    }

    /** {doctorId}: the open applications (status "0") to sign with that doctor, paged. */
    static JsonElement applies(Req r) throws ApiError {
        JsonObject d = named(r, "doctorId");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.store.list("screensSignApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (mine(d, a) && "0".equals(txt(a, "status"))) {
                hits.add(a.deepCopy());
            }
        }
        return r.countedPage(hits);
    }

    /**
     * {encryptionKey: the scanned uuid, doctorId}: for a waiting scan (screensScanLogins status
     * "0"), the account to log in with: the doctor's phone and the uuid.
     */
    static JsonElement findEncryption(Req r) throws ApiError {
        JsonObject d = r.doctor();
        JsonObject scan = r.store.find("screensScanLogins", "uuid", r.need("encryptionKey"));
        if (scan == null || !"0".equals(txt(scan, "status"))) {
            throw new ApiError("二维码已失效");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uuid", txt(scan, "uuid"));
        o.addProperty("account", txt(d, "telephone"));
        return o;
    }

    /** {loginAcc: findEncryption's answer as JSON}: logs the waiting page in (status "1"). */
    static JsonElement freeLogin(Req r) throws ApiError {
        JsonObject d = r.doctor();
        JsonObject acc;
        try {
            acc = com.google.gson.JsonParser.parseString(r.need("loginAcc")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError("登录信息无效");
        }
        JsonObject scan = r.store.find("screensScanLogins", "uuid", txt(acc, "uuid"));
        if (scan == null || !"0".equals(txt(scan, "status"))
                || !txt(d, "telephone").equals(txt(acc, "account"))) {
            throw new ApiError("二维码已失效");
        }
        scan.addProperty("status", "1");
        scan.addProperty("doctorId", txt(d, "doctorId"));
        return new JsonPrimitive("登录成功");
    }

    /** {uuid, status "2"}: the doctor refused the waiting scan. */
    static JsonElement cancelScan(Req r) throws ApiError {
        r.doctor();
        JsonObject scan = r.store.find("screensScanLogins", "uuid", r.need("uuid"));
        if (scan == null) {
            throw new ApiError("二维码不存在");
        }
        if ("0".equals(txt(scan, "status"))) {
            scan.addProperty("status", r.need("status"));
        }
        return new JsonPrimitive("已取消");
    }
}
