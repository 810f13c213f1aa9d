// Stand-in for the telemedicine platform's backend that the SDK (com.telvetro.sdklibrary) calls, which
// can't be had: no server or registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

/**
 * The SDK's calls: the org config and staff sign-in on the platform host ("/"), and the receiving
 * organisations' gateway ("/sdk-gw/", as the seed's sdkOrgConfigs give it): patients and cards,
 * departments, schedules (sdkWorks: a doctor's half day, dayOffset days from today, cut into slots),
 * reservations, exam requests (sdkPres) and inquiries. A slot is taken while a reservation that is
 * not cancelled holds it; cancelling frees it.
 */
final class SdkRoutes {
    static final String GW = "/sdk-gw/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private SdkRoutes() {
    }

    static void register(Routes r) {
        r.post("/api/tenant/org/rlat/getOrgCnopConfig", SdkRoutes::orgConfig)
                .post("/ih-ms/ih/api/staff/signForSubOrg", SdkRoutes::signForSubOrg)
                .post(GW + "api/healthcard/queryPatient", SdkRoutes::queryPatient)
                .post(GW + "classDict/page", SdkRoutes::dictPage)
                .post(GW + "api/id/card/verify", SdkRoutes::verifyIdCard)
                .post(GW + "api/tenant/patient/safetySavePlatForm", SdkRoutes::savePatient)
                .post(GW + "api/healthcard/registerPatientHealthcardByUserId", SdkRoutes::registerHealthcard)
                .post(GW + "api/tenant/patient/getWithCardByUserId", SdkRoutes::patientWithCards)
                .post(GW + "ih/dept/getListForReservationV3", SdkRoutes::depts)
                .post(GW + "ih-ms/ih/reservation/deptWorkDays", SdkRoutes::workDays)
                .post(GW + "zjjk-ih/api/ih/reservation/working", SdkRoutes::workingDoctors)
                .post(GW + "ih-ms/ih/reservation/workSourceAll", SdkRoutes::workSources)
                .post(GW + "ih/reservation/working/intro", SdkRoutes::workIntro)
                .post(GW + "ih/reservation/working/staff/intro", SdkRoutes::staffIntro)
                .post(GW + "api/ih/cnop/reservation/repeatValid", SdkRoutes::repeatValid)
                .post(GW + "api/ih/cnop/reservation/confirmForCnopByUserId", SdkRoutes::confirm)
                .post(GW + "api/ih/cnop/reservation/getListByCnopStaffId", SdkRoutes::reservations)
                .post(GW + "ih-ms/ih/reservation/cancelByUserId", SdkRoutes::cancelReservation)
                .post(GW + "api/ih/cnop/reservation/getMpQrCode", r2 -> qrCode(r2, "sdkReservations", "reservation"))
                .post(GW + "api/ih/cnop/inquiry/getMpQrCode", r2 -> qrCode(r2, "sdkInquiries", "inquiry"))
                .post(GW + "api/ih/cnop/inquiry/getValidCnopInquiry", SdkRoutes::validInquiry)
                .post(GW + "api/ih/cnop/inquiry/createInquiry", SdkRoutes::createInquiry)
                .post(GW + "api/ih/cnop/inquiry/createHelpPayOrder", SdkRoutes::helpPayOrder)
                .post(GW + "api/ih/cnop/inquiry/getListByCnopStaffId", SdkRoutes::presList)
                .post(GW + "api/ih/pres/medical/tech/getAllPresByPresId", SdkRoutes::presDetail)
                .post(GW + "api/ih/pres/medical/tech/cancelAppoint", SdkRoutes::cancelExamAppoint);
    }

    // ---- platform host

    /** {orgCode}: the family doctor organisation's config (receiving organisations and their hosts). */
    static JsonElement orgConfig(Req r) throws ApiError {
        JsonObject c = r.store.find("sdkOrgConfigs", "orgCode", r.need("orgCode"));
        if (c == null) {
            throw new ApiError("该机构未开通远程医疗服务");
        }
        return Store.without(c, "orgCode");
    }

    /** The family doctor as staff of the platform (registered on first sign-in), with a session token. */
    static JsonElement signForSubOrg(Req r) throws ApiError {
        String idCard = r.need("idCard");
        String orgCode = r.need("orgCode");
        JsonObject staff = null;
        for (JsonElement e : r.store.list("sdkStaff")) {
            JsonObject s = e.getAsJsonObject();
            if (idCard.equals(Store.text(s, "idCard")) && orgCode.equals(Store.text(s, "orgCode"))) {
                staff = s;
            }
        }
        if (staff == null) {
            int n = r.store.list("sdkStaff").size() + 1;
            staff = new JsonObject();
            staff.addProperty("staffId", "S9" + String.format("%03d", n));
            staff.addProperty("userId", "SU9" + String.format("%03d", n));
            staff.addProperty("idCard", idCard);
            staff.addProperty("orgCode", orgCode);
            r.store.list("sdkStaff").add(staff);
        }
        staff.addProperty("staffName", r.need("staffName"));
        staff.addProperty("mobile", r.str("mobile"));
        staff.addProperty("deptId", r.str("deptCode"));
        staff.addProperty("deptName", r.str("deptName"));
        JsonObject doctor = r.store.find("doctors", "idCardNo", idCard);
        staff.addProperty("orgName", doctor == null ? "" : Store.text(doctor, "orgName"));
        staff.addProperty("address", doctor == null ? "" : Store.text(doctor, "orgName"));
        String token = UUID.randomUUID().toString().replace("-", "");
        r.store.object("sdkSessions").addProperty(token, Store.text(staff, "staffId"));
        JsonObject out = staff.deepCopy();
        out.addProperty("token", token);
        return out;
    }

    // ---- patients

    static JsonElement queryPatient(Req r) throws ApiError {
        JsonObject p = patientByIdCard(r, r.need("idNumber"), r.need("orgCode"));
        if (p == null || !r.need("name").equals(Store.text(p, "patientName"))) {
            return new JsonObject();
        }
        return Store.without(p, "cards");
    }

    static JsonElement dictPage(Req r) throws ApiError {
        List<JsonElement> rows = new ArrayList<>();
        JsonElement dict = r.store.object("sdkDicts").get(r.need("dictName"));
        if (dict != null) {
            for (JsonElement e : dict.getAsJsonArray()) {
                String flag = r.str("enabledFlag");
                if (flag.isEmpty() || flag.equals(Store.text(e.getAsJsonObject(), "enabledFlag"))) {
                    rows.add(e);
                }
            }
        }
        return page(rows, 1, Math.max(rows.size(), 1));
    }

    /** {idCard, name}: an 18-digit number whose check digit (GB 11643) is right, and a name. */
    static JsonElement verifyIdCard(Req r) throws ApiError {
        String id = r.need("idCard").toUpperCase();
        r.need("name");
        if (!id.matches("\\d{17}[0-9X]")) {
            throw new ApiError("身份证号格式不正确");
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            throw new ApiError("姓名和身份证号不一致");
        }
        return new JsonObject();
    }

    static JsonElement savePatient(Req r) throws ApiError {
        JsonObject p = upsertPatient(r, r.need("patientIdCard"), r.need("orgCode"));
        p.addProperty("patientName", r.need("patientName"));
        p.addProperty("patientMobile", r.str("patientMobile"));
        p.addProperty("patientGender", r.str("patientGender"));
        p.addProperty("patientBirthday", r.str("patientBirthday"));
        p.addProperty("profession", r.str("profession"));
        p.addProperty("address", r.str("address"));
        return Store.without(p, "cards");
    }

    static JsonElement registerHealthcard(Req r) throws ApiError {
        JsonObject p = upsertPatient(r, r.need("idNumber"), r.need("orgCode"));
        p.addProperty("patientName", r.need("name"));
        p.addProperty("patientMobile", r.str("phoneFirst"));
        p.addProperty("patientGender", r.str("gender"));
        p.addProperty("patientBirthday", r.str("birthday"));
        p.addProperty("nation", r.str("nation"));
        p.addProperty("address", r.str("address"));
        JsonArray cards = p.getAsJsonArray("cards");
        if (cards.size() == 0) {
            JsonObject card = new JsonObject();
            card.addProperty("cardId", "HC" + Store.text(p, "id"));
            card.addProperty("icCardTypeName", "电子健康卡");
            cards.add(card);
        }
        return Store.without(p, "cards");
    }

    /** {id: patient id}: the patient with the cards held (VisitCardModel). */
    static JsonElement patientWithCards(Req r) throws ApiError {
        JsonObject p = r.store.find("sdkPatients", "id", r.need("id"));
        if (p == null) {
            throw new ApiError("就诊人不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.text(p, "id"));
        out.addProperty("patientName", Store.text(p, "patientName"));
        out.addProperty("idCard", Store.text(p, "patientIdCard"));
        out.addProperty("phone", Store.text(p, "patientMobile"));
        JsonArray cards = new JsonArray();
        int i = 0;
        for (JsonElement e : p.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("id", Store.text(p, "id") + "-" + (++i));
            c.addProperty("patientId", Store.text(p, "id"));
            c.addProperty("patientName", Store.text(p, "patientName"));
            c.addProperty("idCard", Store.text(p, "patientIdCard"));
            c.addProperty("phone", Store.text(p, "patientMobile"));
            cards.add(c);
        }
        out.add("cardList", cards);
        return out;
    }

    private static JsonObject patientByIdCard(Req r, String idCard, String orgCode) {
        for (JsonElement e : r.store.list("sdkPatients")) {
            JsonObject p = e.getAsJsonObject();
            if (idCard.equalsIgnoreCase(Store.text(p, "patientIdCard")) && orgCode.equals(Store.text(p, "orgCode"))) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject upsertPatient(Req r, String idCard, String orgCode) {
        JsonObject p = patientByIdCard(r, idCard, orgCode);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", "PT" + (9000 + r.store.list("sdkPatients").size() + 1));
            p.addProperty("orgCode", orgCode);
            p.addProperty("patientIdCard", idCard);
            p.add("cards", new JsonArray());
            r.store.list("sdkPatients").add(p);
        }
        return p;
    }

    // ---- departments and schedules

    static JsonElement depts(Req r) throws ApiError {
        String org = r.need("orgCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.list("sdkDepts")) {
            if (org.equals(Store.text(e.getAsJsonObject(), "orgCode"))) {
                out.add(Store.without(e.getAsJsonObject(), "orgCode"));
            }
        }
        return out;
    }

    /**
     * The schedules of the organisation from today on that match the request's filters (deptId: the
     * department or the class it belongs to; deptClassify: the class).
     */
    private static List<JsonObject> works(Req r, String date) throws ApiError {
        String org = r.need("orgCode");
        String deptId = r.str("deptId");
        String deptClassify = r.str("deptClassify");
        String staffId = r.str("staffId");
        String sourceType = r.str("sourceType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("sdkWorks")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject dept = r.store.find("sdkDepts", "code", Store.text(w, "deptId"));
            String day = workDate(w);
            if (!org.equals(Store.text(w, "orgCode")) || day.compareTo(LocalDate.now().format(DAY)) < 0
                    || (!date.isEmpty() && !date.equals(day))
                    || (!deptId.isEmpty() && !deptId.equals(Store.text(w, "deptId"))
                        && (dept == null || !deptId.equals(Store.text(dept, "parent"))))
                    || (!deptClassify.isEmpty() && (dept == null || !deptClassify.equals(Store.text(dept, "parent"))))
                    || (!staffId.isEmpty() && !staffId.equals(Store.text(w, "staffId")))
                    || (!sourceType.isEmpty() && !sourceType.equals(Store.text(w, "sourceType")))) {
                continue;
            }
            out.add(w);
        }
        return out;
    }

    private static String workDate(JsonObject w) {
        return LocalDate.now().plusDays(w.get("dayOffset").getAsInt()).format(DAY);
    }

    static JsonElement workDays(Req r) throws ApiError {
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject w : works(r, "")) {
            days.add(workDate(w));
        }
        JsonArray out = new JsonArray();
        for (String d : days) {
            out.add(d);
        }
        return out;
    }

    /** The doctors working on the date, each with the state of its morning ("1") and afternoon ("2"). */
    static JsonElement workingDoctors(Req r) throws ApiError {
        String date = r.need("date");
        String key = r.str("key");
        List<JsonElement> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        List<JsonObject> works = works(r, date);
        for (JsonObject w : works) {
            String staffId = Store.text(w, "staffId");
            if (seen.contains(staffId)) {
                continue;
            }
            seen.add(staffId);
            JsonObject staff = r.store.find("sdkHospitalStaff", "staffId", staffId);
            if (staff == null || (!key.isEmpty() && !Store.text(staff, "staffName").contains(key))) {
                continue;
            }
            JsonObject status = new JsonObject();
            status.addProperty("1", "1");
            status.addProperty("2", "1");
            for (JsonObject other : works) {
                if (staffId.equals(Store.text(other, "staffId"))) {
                    String half = Store.text(other, "workType");
                    boolean stop = other.has("stop") && other.get("stop").getAsBoolean();
                    status.addProperty(half, stop ? "1" : freeSources(r, other) > 0 ? "0" : "2");
                }
            }
            JsonObject row = Store.without(staff, "orgCode", "deptId");
            row.addProperty("workingStatus", status.toString());
            row.addProperty("sourceType", Store.text(w, "sourceType"));
            JsonObject dept = r.store.find("sdkDepts", "code", Store.text(w, "deptId"));
            JsonObject deptInfo = new JsonObject();
            deptInfo.addProperty("deptId", Store.text(w, "deptId"));
            deptInfo.addProperty("deptName", dept == null ? "" : Store.text(dept, "name"));
            row.add("deptInfo", deptInfo);
            rows.add(row);
        }
        return page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
    }

    /** The slots of the schedule: startTime/endTime, price, and whether a reservation holds it. */
    private static JsonArray sources(Req r, JsonObject w) {
        JsonArray out = new JsonArray();
        String day = workDate(w);
        int minutes = w.get("slotMinutes").getAsInt();
        int i = 0;
        for (JsonElement s : w.getAsJsonArray("slots")) {
            LocalTime start = LocalTime.parse(s.getAsString());
            JsonObject src = new JsonObject();
            String sourceId = Store.text(w, "workId") + "-" + (++i);
            src.addProperty("sourceId", sourceId);
            src.addProperty("workId", Store.text(w, "workId"));
            src.addProperty("workType", Store.text(w, "workType"));
            src.addProperty("startTime", day + " " + start + ":00");
            src.addProperty("endTime", day + " " + start.plusMinutes(minutes) + ":00");
            src.addProperty("price", Store.text(w, "price"));
            src.addProperty("sourceType", Store.text(w, "sourceType"));
            src.addProperty("used", activeReservation(r, "sourceId", sourceId) != null);
            out.add(src);
        }
        return out;
    }

    private static int freeSources(Req r, JsonObject w) {
        int n = 0;
        for (JsonElement s : sources(r, w)) {
            if (!s.getAsJsonObject().get("used").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    static JsonElement workSources(Req r) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject w : works(r, r.str("date"))) {
            if (!(w.has("stop") && w.get("stop").getAsBoolean())) {
                out.addAll(sources(r, w));
            }
        }
        return out;
    }

    private static JsonObject intro(Req r, JsonObject staff, String deptId) {
        JsonObject out = new JsonObject();
        out.add("staff", Store.without(staff, "orgCode", "deptId"));
        JsonArray depts = new JsonArray();
        JsonObject dept = r.store.find("sdkDepts", "code", deptId);
        JsonObject d = new JsonObject();
        d.addProperty("deptId", deptId);
        d.addProperty("deptName", dept == null ? "" : Store.text(dept, "name"));
        depts.add(d);
        out.add("deptList", depts);
        return out;
    }

    static JsonElement workIntro(Req r) throws ApiError {
        JsonObject w = r.store.find("sdkWorks", "workId", r.need("workId"));
        JsonObject staff = w == null ? null : r.store.find("sdkHospitalStaff", "staffId", Store.text(w, "staffId"));
        if (staff == null) {
            throw new ApiError("排班不存在");
        }
        return intro(r, staff, Store.text(w, "deptId"));
    }

    static JsonElement staffIntro(Req r) throws ApiError {
        JsonObject staff = r.store.find("sdkHospitalStaff", "staffId", r.need("staffId"));
        if (staff == null) {
            throw new ApiError("医生不存在");
        }
        return intro(r, staff, r.str("deptId").isEmpty() ? Store.text(staff, "deptId") : r.str("deptId"));
    }

    // ---- reservations

    private static JsonObject activeReservation(Req r, String field, String value) {
        for (JsonElement e : r.store.list("sdkReservations")) {
            JsonObject res = e.getAsJsonObject();
            if (value.equals(Store.text(res, field)) && res.get("cancelFlag").getAsInt() == 0) {
                return res;
            }
        }
        return null;
    }

    private static boolean patientBookedWork(Req r, String patientId, String workId) {
        for (JsonElement e : r.store.list("sdkReservations")) {
            JsonObject res = e.getAsJsonObject();
            if (patientId.equals(Store.text(res, "patientId")) && workId.equals(Store.text(res, "workId"))
                    && res.get("cancelFlag").getAsInt() == 0) {
                return true;
            }
        }
        return false;
    }

    /** {patientId, workId}: refused while the patient holds a reservation of that schedule. */
    static JsonElement repeatValid(Req r) throws ApiError {
        if (r.store.find("sdkWorks", "workId", r.need("workId")) == null) {
            throw new ApiError("排班不存在");
        }
        if (patientBookedWork(r, r.need("patientId"), r.need("workId"))) {
            throw new ApiError("1160", "该就诊人已预约过该医生本时段的号源，请勿重复预约");
        }
        return new JsonObject();
    }

    static JsonElement confirm(Req r) throws ApiError {
        JsonObject w = r.store.find("sdkWorks", "workId", r.need("workId"));
        if (w == null) {
            throw new ApiError("排班不存在");
        }
        String sourceId = r.need("sourceId");
        JsonObject source = null;
        for (JsonElement s : sources(r, w)) {
            if (sourceId.equals(Store.text(s.getAsJsonObject(), "sourceId"))) {
                source = s.getAsJsonObject();
            }
        }
        if (source == null) {
            throw new ApiError("号源不存在");
        }
        String patientId = r.need("patientId");
        if (patientBookedWork(r, patientId, Store.text(w, "workId"))) {
            throw new ApiError("1160", "您已经预约过了");
        }
        if (source.get("used").getAsBoolean()) {
            throw new ApiError("该号源已被预约，请选择其他时间");
        }
        JsonObject staff = r.store.find("sdkHospitalStaff", "staffId", Store.text(w, "staffId"));
        JsonObject dept = r.store.find("sdkDepts", "code", Store.text(w, "deptId"));
        JsonObject res = new JsonObject();
        res.addProperty("id", "R" + (1000 + r.store.list("sdkReservations").size() + 1));
        res.addProperty("sourceId", sourceId);
        res.addProperty("workId", Store.text(w, "workId"));
        res.addProperty("orgCode", r.need("orgCode"));
        res.addProperty("cnopStaffId", r.need("cnopStaffId"));
        res.addProperty("patientId", patientId);
        res.addProperty("recName", r.str("patientName"));
        res.addProperty("idCard", r.str("idCard"));
        res.addProperty("phone", r.str("phone"));
        res.addProperty("icCard", r.str("cardId"));
        res.addProperty("startTime", Store.text(source, "startTime"));
        res.addProperty("deptName", dept == null ? "" : Store.text(dept, "name"));
        res.addProperty("staffName", staff == null ? "" : Store.text(staff, "staffName"));
        res.addProperty("cancelFlag", 0);
        res.addProperty("payStatus", Double.parseDouble(Store.text(w, "price")) > 0 ? 0 : 1);
        res.addProperty("createTime", Store.time(System.currentTimeMillis()));
        r.store.list("sdkReservations").add(res);
        if (Store.text(res, "payStatus").equals("0")) { // priced: stored unpaid, to be paid by QR
            JsonObject waiting = new JsonObject();
            waiting.addProperty("reservationId", Store.text(res, "id"));
            waiting.addProperty("createTime", Store.text(res, "createTime"));
            throw new ApiError("1150", "请在5分钟内完成支付", waiting);
        }
        r.message = "预约成功";
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.text(res, "id"));
        return out;
    }

    /** The reservations the staff made, booked between startDate and endDate, newest first. */
    static JsonElement reservations(Req r) throws ApiError {
        String staffId = r.need("cnopStaffId");
        String start = r.str("startDate");
        String end = r.str("endDate");
        String key = r.str("key");
        String status = r.str("status");
        List<JsonElement> rows = new ArrayList<>();
        JsonArray all = r.store.list("sdkReservations");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject res = all.get(i).getAsJsonObject();
            String day = Store.text(res, "createTime").substring(0, 10);
            if (!staffId.equals(Store.text(res, "cnopStaffId"))
                    || (!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)
                    || (!status.isEmpty() && !status.equals(Store.text(res, "cancelFlag")))
                    || (!key.isEmpty() && !(Store.text(res, "recName") + Store.text(res, "staffName") + Store.text(res, "deptName")).contains(key))) {
                continue;
            }
            rows.add(Store.without(res, "cnopStaffId"));
        }
        return page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
    }

    static JsonElement cancelReservation(Req r) throws ApiError {
        JsonObject res = r.store.find("sdkReservations", "id", r.need("id"));
        if (res == null) {
            throw new ApiError("预约不存在");
        }
        if (res.get("cancelFlag").getAsInt() == 1) {
            throw new ApiError("-100", "该预约已取消，无需重复操作");
        }
        res.addProperty("cancelFlag", 1);
        r.message = "取消成功";
        return new JsonObject();
    }

    /** The address of the payment QR picture of an existing reservation or inquiry. */
    static JsonElement qrCode(Req r, String collection, String kind) throws ApiError {
        String id = r.need("id");
        if (r.store.find(collection, "id", id) == null) {
            throw new ApiError("订单不存在");
        }
        return new JsonPrimitive(r.baseUrl + "/files/qrcode/" + kind + "-" + id + ".png");
    }

    // ---- inquiries and exam requests

    static JsonElement validInquiry(Req r) throws ApiError {
        String patientId = r.need("patientId");
        String org = r.need("orgCode");
        for (JsonElement e : r.store.list("sdkInquiries")) {
            JsonObject q = e.getAsJsonObject();
            if (patientId.equals(Store.text(q, "patientId")) && org.equals(Store.text(q, "orgCode"))) {
                JsonObject out = new JsonObject();
                out.addProperty("id", Store.text(q, "id"));
                return out;
            }
        }
        return new JsonObject();
    }

    static JsonElement createInquiry(Req r) throws ApiError {
        if (r.store.find("sdkPatients", "id", r.need("patientId")) == null) {
            throw new ApiError("就诊人不存在");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", "I" + (9000 + r.store.list("sdkInquiries").size() + 1));
        q.addProperty("patientId", r.need("patientId"));
        q.addProperty("orgCode", r.need("orgCode"));
        q.addProperty("cnopStaffId", r.str("cnopStaffId"));
        q.addProperty("pushId", r.str("pushId"));
        q.addProperty("createTime", Store.time(System.currentTimeMillis()));
        r.store.list("sdkInquiries").add(q);
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.text(q, "id"));
        return out;
    }

    static JsonElement helpPayOrder(Req r) throws ApiError {
        JsonObject q = r.store.find("sdkInquiries", "id", r.need("id"));
        if (q == null) {
            throw new ApiError("问诊单不存在");
        }
        String orderId = "HP" + Store.text(q, "id") + "-" + (r.store.list("sdkHelpPayOrders").size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("inquiryRecId", Store.text(q, "id"));
        order.addProperty("userId", r.str("userId"));
        r.store.list("sdkHelpPayOrders").add(order);
        return order;
    }

    /** The exam requests the staff made, booked between startDate and endDate, newest first. */
    static JsonElement presList(Req r) throws ApiError {
        String staffId = r.need("cnopStaffId");
        String start = r.str("startDate");
        String end = r.str("endDate");
        List<JsonElement> rows = new ArrayList<>();
        JsonArray all = r.store.list("sdkPres");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            String day = createDay(p);
            if (staffId.equals(Store.text(p, "cnopStaffId")) && (start.isEmpty() || day.compareTo(start) >= 0)
                    && (end.isEmpty() || day.compareTo(end) <= 0)) {
                rows.add(detail(p));
            }
        }
        return page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
    }

    private static String createDay(JsonObject p) {
        return LocalDate.now().minusDays(p.get("daysAgo").getAsInt()).format(DAY);
    }

    static JsonElement presDetail(Req r) throws ApiError {
        JsonObject p = r.store.find("sdkPres", "presId", r.need("presId"));
        if (p == null) {
            throw new ApiError("申请单不存在");
        }
        return detail(p);
    }

    /** An exam request as the detail screens read it: payFlag, items by kind, and its prescriptions. */
    private static JsonObject detail(JsonObject p) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"presId", "inquiryRecId", "orgCode", "patientId", "patientName"}) {
            out.addProperty(f, Store.text(p, f));
        }
        out.addProperty("createTime", createDay(p));
        JsonArray checkList = new JsonArray();
        JsonArray examList = new JsonArray();
        JsonArray presObject = new JsonArray();
        boolean unpaid = false;
        boolean paid = false;
        for (JsonElement pe : p.getAsJsonArray("prescriptions")) {
            JsonObject pres = pe.getAsJsonObject();
            JsonArray details = new JsonArray();
            for (JsonElement ie : pres.getAsJsonArray("items")) {
                JsonObject item = ie.getAsJsonObject().deepCopy();
                item.addProperty("inquiryRecId", Store.text(p, "inquiryRecId"));
                int his = item.get("hisItemStatus").getAsInt();
                unpaid |= his == 0;
                paid |= his == 1;
                ("D".equals(Store.text(item, "subjectClass")) ? checkList : examList).add(item);
                details.add(item);
            }
            JsonObject po = new JsonObject();
            po.addProperty("payStatus", Store.text(pres, "payStatus"));
            po.add("presDetailArray", details);
            presObject.add(po);
        }
        out.addProperty("payFlag", unpaid ? 1 : paid ? 2 : 0);
        out.add("checkList", checkList);
        out.add("examList", examList);
        out.add("presObject", presObject);
        return out;
    }

    /** {presId of an item}: the item's booked time is given up. */
    static JsonElement cancelExamAppoint(Req r) throws ApiError {
        String presId = r.need("presId");
        for (JsonElement pe : r.store.list("sdkPres")) {
            for (JsonElement pr : pe.getAsJsonObject().getAsJsonArray("prescriptions")) {
                for (JsonElement ie : pr.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = ie.getAsJsonObject();
                    if (presId.equals(Store.text(item, "presId"))) {
                        String time = Store.text(item, "appointTime");
                        if (time == null || time.isEmpty()) {
                            throw new ApiError("-100", "该项目尚未预约，无需取消");
                        }
                        item.addProperty("appointTime", "");
                        item.addProperty("subDeptName", "");
                        return new JsonObject();
                    }
                }
            }
        }
        throw new ApiError("检查项目不存在");
    }

    // ---- helpers

    /** One page {list, total, pageIndex, pageSize} of the rows (pageIndex from 1). */
    private static JsonObject page(List<JsonElement> rows, int pageIndex, int pageSize) {
        int size = Math.max(pageSize, 1);
        JsonObject out = new JsonObject();
        out.add("list", Store.array(Store.page(rows, pageIndex, size)));
        out.addProperty("total", rows.size());
        out.addProperty("pageIndex", pageIndex);
        out.addProperty("pageSize", size);
        return out;
    }
}
