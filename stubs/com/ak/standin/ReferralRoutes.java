// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.ak.zanjiahealth.utils.IdCardUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the referral area asks: the organisations one may refer to or collaborate with, the
 * residents to apply for, saving an application and its records; and the transfer of a leaving
 * doctor's residents (organisations, an organisation's teams, the doctor's areas, his residents
 * and the transfer, which moves them to the receiving team and doctor). Seed keys: referralOrgs
 * (orgType "1": an organisation of the telemedicine platform; referral / coop: listed for
 * referrals / collaborations), coopEventRecs (applications; applyStatus 0 waiting, 1 accepted, 2
 * refused, 3 withdrawn). Residents, teams, doctors and areas are the seed's own.
 */
final class ReferralRoutes {
    private ReferralRoutes() {
    }

    static void register(Routes r) {
        r.post("/familysign-ms/fdsOrgDict/getReferralOrgList", req -> orgs(req, "referral"))
                .post("/familysign-ms/fdsOrgDict/getCoopOrgList", req -> orgs(req, "coop"))
                .post("/userInfo-ms/userExtendInfoRec/queryCoopUserList", ReferralRoutes::coopUsers)
                .post("/familysign-ms/coopEventRec/saveFdsCoopResidentRec", ReferralRoutes::saveApply)
                .post("/familysign-ms/coopEventRec/query", ReferralRoutes::records)
                .post("/familysign-ms/sign/referral/getReferralOrg", ReferralRoutes::transferOrgs)
                .post("/familysign-ms/fdsTeamInfoRec/queryTeamInfoPub", ReferralRoutes::orgTeams)
                .post("/familysign-ms/fdsDoctorRec/queryFdsAreaDictByDoctorId", ReferralRoutes::doctorAreas)
                .post("/familysign-ms/sign/referral/getReferralUserList", ReferralRoutes::transferResidents)
                .post("/familysign-ms/sign/referral/createReferralSignUserApply", ReferralRoutes::transfer);
    }

    /**
     * {searchText, pageIndex, pageSize}: the organisations flagged for the kind, other than the
     * doctor's own, whose name holds searchText: [{orgCode, orgName, orgType}].
     */
    static JsonElement orgs(Req r, String kind) throws ApiError {
        String own = Store.text(r.doctor(), "orgCode");
        String search = r.str("searchText").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.list("referralOrgs")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has(kind) || !o.get(kind).getAsBoolean() || own.equals(Store.text(o, "orgCode"))
                    || !Store.text(o, "orgName").contains(search)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("orgCode", Store.text(o, "orgCode"));
            row.addProperty("orgName", Store.text(o, "orgName"));
            row.addProperty("orgType", Store.text(o, "orgType"));
            rows.add(row);
        }
        return r.countedPage(rows);
    }

    /**
     * {coopBizSearchText, pageIndex, pageSize}: the doctor's residents whose name, id card or
     * mobile holds the text: [{userId, userName, genderCode, idCardNo, mobile, address}].
     */
    static JsonElement coopUsers(Req r) throws ApiError {
        String me = Store.text(r.doctor(), "doctorId");
        String search = r.str("coopBizSearchText").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.store.signedResidents(me)) {
            if (!Store.text(p, "name").contains(search) && !Store.text(p, "idCardNo").contains(search)
                    && !Store.text(p, "telephone").contains(search)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.text(p, "patientId"));
            row.addProperty("userName", Store.text(p, "name"));
            row.addProperty("genderCode", Store.text(p, "gender"));
            row.addProperty("idCardNo", Store.text(p, "idCardNo"));
            row.addProperty("mobile", Store.text(p, "telephone"));
            row.addProperty("address", Store.text(p, "address"));
            rows.add(row);
        }
        return r.countedPage(rows);
    }

    /**
     * {eventType, acceptOrgCode, acceptOrgName, patientId, patientName, patientIdCardNo,
     * patientGender, patientMobile, patientAddress, ...}: saves a waiting application of the
     * session doctor.
     */
    static JsonElement saveApply(Req r) throws ApiError {
        JsonObject d = r.doctor();
        String eventType = r.need("eventType");
        String acceptOrgCode = r.need("acceptOrgCode");
        JsonObject org = r.store.find("referralOrgs", "orgCode", acceptOrgCode);
        if (org == null) {
            throw new ApiError("接收机构不存在");
        }
        JsonArray recs = r.store.list("coopEventRecs");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", "CE" + System.currentTimeMillis() + recs.size());
        rec.addProperty("eventType", eventType);
        rec.addProperty("applyStatus", 0);
        rec.addProperty("applyTime", Store.time(System.currentTimeMillis()));
        rec.addProperty("applyDoctorId", Store.text(d, "doctorId"));
        rec.addProperty("applyDoctorName", Store.text(d, "doctorName"));
        rec.addProperty("applyDoctorIdCardNo", Store.text(d, "idCardNo"));
        rec.addProperty("applyOrgCode", Store.text(d, "orgCode"));
        rec.addProperty("acceptOrgCode", acceptOrgCode);
        rec.addProperty("acceptOrgName", Store.text(org, "orgName"));
        rec.addProperty("patientId", r.str("patientId"));
        rec.addProperty("patientName", r.need("patientName"));
        String idCard = r.need("patientIdCardNo");
        rec.addProperty("patientIdCardNo", idCard);
        rec.addProperty("patientGender", "1".equals(r.str("patientGender")) ? 1 : 2);
        rec.addProperty("patientAge", idCard.length() == 18 ? String.valueOf(IdCardUtil.getAgeByIdCard(idCard)) : "");
        rec.addProperty("patientMobile", r.str("patientMobile"));
        rec.addProperty("patientAddress", r.str("patientAddress"));
        recs.add(rec);
        r.message = "申请成功";
        return new JsonPrimitive(Store.text(rec, "id"));
    }

    /**
     * {applyDoctorIdCardNo | acceptOrgCode, eventTypes, applyStatuses, applyStartDate,
     * applyEndDate, pageIndex, pageSize}: the applications matching, newest first.
     */
    static JsonElement records(Req r) throws ApiError {
        r.doctor();
        String applyDoctor = r.str("applyDoctorIdCardNo");
        String acceptOrg = r.str("acceptOrgCode");
        if (applyDoctor.isEmpty() && acceptOrg.isEmpty()) {
            throw new ApiError("缺少参数: applyDoctorIdCardNo");
        }
        Set<String> types = set(r.params.get("eventTypes"));
        Set<String> statuses = set(r.params.get("applyStatuses"));
        String start = r.str("applyStartDate");
        String end = r.str("applyEndDate");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray recs = r.store.list("coopEventRecs");
        for (int i = recs.size() - 1; i >= 0; i--) {
            JsonObject rec = recs.get(i).getAsJsonObject();
            String day = Store.text(rec, "applyTime").length() >= 10 ? Store.text(rec, "applyTime").substring(0, 10) : "";
            if ((!applyDoctor.isEmpty() && !applyDoctor.equals(Store.text(rec, "applyDoctorIdCardNo")))
                    || (!acceptOrg.isEmpty() && !acceptOrg.equals(Store.text(rec, "acceptOrgCode")))
                    || (!types.isEmpty() && !types.contains(Store.text(rec, "eventType")))
                    || (!statuses.isEmpty() && !statuses.contains(Store.text(rec, "applyStatus")))
                    || (!start.isEmpty() && day.compareTo(start) < 0)
                    || (!end.isEmpty() && day.compareTo(end) > 0)) {
                continue;
            }
            rows.add(rec.deepCopy());
        }
        return r.countedPage(rows);
    }

    private static Set<String> set(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                out.add(v.getAsString());
            }
        }
        return out;
    }

    /** The organisations that have family-doctor teams: [{id, orgCode, orgName}]. */
    static JsonElement transferOrgs(Req r) throws ApiError {
        r.doctor();
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : r.store.list("teams")) {
            String code = Store.text(e.getAsJsonObject(), "orgCode");
            if (!seen.add(code)) {
                continue;
            }
            String name = code;
            for (JsonElement d : r.store.list("doctors")) {
                if (code.equals(Store.text(d.getAsJsonObject(), "orgCode"))) {
                    name = Store.text(d.getAsJsonObject(), "orgName");
                    break;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", code);
            row.addProperty("orgCode", code);
            row.addProperty("orgName", name);
            out.add(row);
        }
        return out;
    }

    /** {orgCode, pageIndex, pageSize}: the organisation's teams: [{id, teamName, leaderName}]. */
    static JsonElement orgTeams(Req r) throws ApiError {
        r.doctor();
        String orgCode = r.need("orgCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.list("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (!orgCode.equals(Store.text(t, "orgCode"))) {
                continue;
            }
            JsonObject leader = r.store.doctorById(Store.text(t, "leaderId"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(t, "teamId"));
            row.addProperty("teamName", Store.text(t, "teamName"));
            row.addProperty("leaderName", leader == null ? "" : Store.text(leader, "doctorName"));
            rows.add(row);
        }
        return r.countedPage(rows);
    }

    /** {doctorId}: the areas of the doctor's organisation: [{id, areaName}]. */
    static JsonElement doctorAreas(Req r) throws ApiError {
        r.doctor();
        JsonObject d = r.store.doctorById(r.need("doctorId"));
        if (d == null) {
            throw new ApiError("未查询到医生信息");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.list("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.text(d, "orgCode").equals(Store.text(a, "orgCode"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(a, "areaCode"));
                row.addProperty("areaName", Store.text(a, "areaName"));
                out.add(row);
            }
        }
        return out;
    }

    /** The area a resident lives in: the area whose name begins the address; null if none. */
    private static JsonObject areaOf(Req r, JsonObject p) {
        for (JsonElement e : r.store.list("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (!Store.text(a, "areaName").isEmpty() && Store.text(p, "address").startsWith(Store.text(a, "areaName"))) {
                return a;
            }
        }
        return null;
    }

    /** The residents signed with the team and the doctor, in the area when given (not empty). */
    private static List<JsonObject> signedWith(Req r, String teamId, String doctorId, String areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("residents")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject area = areaOf(r, p);
            if ("1".equals(Store.text(p, "signState")) && teamId.equals(Store.text(p, "teamId"))
                    && doctorId.equals(Store.text(p, "signDoctorId"))
                    && (areaId.isEmpty() || (area != null && areaId.equals(Store.text(area, "areaCode"))))) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * {teamId, doctorId, areaId, residentName, personType (comma-joined codes), pageIndex,
     * pageSize}: the residents the doctor signed in the team, narrowed as given.
     */
    static JsonElement transferResidents(Req r) throws ApiError {
        r.doctor();
        String name = r.str("residentName").trim();
        List<String> wanted = r.str("personType").isEmpty() ? new ArrayList<String>() : Arrays.asList(r.str("personType").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : signedWith(r, r.need("teamId"), r.need("doctorId"), r.str("areaId"))) {
            if (!Store.text(p, "name").contains(name)) {
                continue;
            }
            if (!wanted.isEmpty()) {
                boolean any = false;
                for (String code : Store.text(p, "personType").split(",")) {
                    any |= wanted.contains(code);
                }
                if (!any) {
                    continue;
                }
            }
            JsonObject area = areaOf(r, p);
            JsonObject row = new JsonObject();
            row.addProperty("residentId", Store.text(p, "patientId"));
            row.addProperty("residentName", Store.text(p, "name"));
            row.addProperty("residentSex", Store.text(p, "gender"));
            row.addProperty("residentAge", Store.text(p, "age"));
            row.addProperty("residentAddress", Store.text(p, "address"));
            row.addProperty("residentIdCardNo", Store.text(p, "idCardNo"));
            row.addProperty("residentMobile", Store.text(p, "telephone"));
            row.addProperty("personType", Store.text(p, "personType"));
            row.addProperty("areaName", area == null ? "" : Store.text(area, "areaName"));
            rows.add(row);
        }
        return r.countedPage(rows);
    }

    /**
     * newSaveApplyBody: moves the chosen residents of the source team and doctor to the target
     * team and doctor (allReferralFlag "0": those in patientList, "1": all, "2": all in areaId).
     */
    static JsonElement transfer(Req r) throws ApiError {
        JsonObject me = r.doctor();
        String sourceTeam = r.need("sourceDoctorTeamId");
        String sourceDoctor = r.need("sourceDoctorId");
        JsonObject target = r.store.find("teams", "teamId", r.need("targetDoctorTeamId"));
        String targetDoctor = r.need("targetDoctorId");
        JsonObject source = r.store.find("teams", "teamId", sourceTeam);
        if (source == null || !Store.text(me, "doctorId").equals(Store.text(source, "leaderId"))) {
            throw new ApiError("只有团队长可以转介居民");
        }
        if (target == null || !Store.contains(target.get("memberIds"), targetDoctor)) {
            throw new ApiError("接收医生不在接收团队中");
        }
        if (sourceTeam.equals(Store.text(target, "teamId")) && sourceDoctor.equals(targetDoctor)) {
            throw new ApiError("不能转介给本人");
        }
        String flag = r.need("allReferralFlag");
        List<JsonObject> moving = signedWith(r, sourceTeam, sourceDoctor, "2".equals(flag) ? r.need("areaId") : "");
        if ("0".equals(flag)) {
            List<String> ids = Arrays.asList(r.need("patientList").split(","));
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject p : moving) {
                if (ids.contains(Store.text(p, "patientId"))) {
                    chosen.add(p);
                }
            }
            if (chosen.size() != ids.size()) {
                throw new ApiError("所选居民不属于离岗医生");
            }
            moving = chosen;
        }
        if (moving.isEmpty()) {
            throw new ApiError("未获取到要转介的居民");
        }
        for (JsonObject p : moving) {
            p.addProperty("teamId", Store.text(target, "teamId"));
            p.addProperty("signDoctorId", targetDoctor);
        }
        r.message = "转介成功";
        return new JsonPrimitive("转介成功");
    }
}
