// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * What the residents area asks: the signed-resident list (by team, doctor and crowd, paged), a
 * team's members, a resident's signing detail, the referral check, the team leader's cancelling of
 * a signing, the resident's record edit (medical-insurance type), the signing's image flag and last
 * signing, and the signing's service packages (list, conversion, refresh, delete). Its seed keys: patientSigns
 * (one row per resident: the signing and the resident's extra fields), patientPacks (service
 * package records of a signing), patientReferrals (referrals; status "0" waiting and "1" accepted
 * count as in referral). Residents and teams are the seed's "residents" and "teams".
 */
final class PatientRoutes {
    private PatientRoutes() {
    }

    static void register(Routes r) {
        r.post("/familysign-statistics-ms/fdsCurrentSignStatistic/getSignListByDoctorId", PatientRoutes::signList)
                .post("/familysign-ms/fdsTeamMemberRec/queryMemberInfoRecByTeamId", PatientRoutes::teamMembers)
                .post("/familysign-ms/sign/app/getSignByResidentId", PatientRoutes::signDetail)
                .post("/familysign-ms/sign/referral/isResidentOfReferral", PatientRoutes::inReferral)
                .post("/familysign-ms/releaseSign/app/captainReleaseSign", PatientRoutes::cancelSign)
                .post("/familysign-ms/fdsResidentRec/editFdsResidentRec", PatientRoutes::editResident)
                .post("/familysign-ms/sign/app/getSignNeedImg", PatientRoutes::signNeedImg)
                .post("/familysign-ms/fdsSignRec/getLastSignIdByResidentId", PatientRoutes::lastSignId)
                .post("/spm-ms/packRec/queryPage", PatientRoutes::packs)
                .post("/familysign-ms/fdsPerformeRec/gx/servicePackRefresh", PatientRoutes::packRefresh)
                .post("/familysign-ms/fdsPerformeRec/servicePackConversion", PatientRoutes::packRefresh)
                .delete("/spm-ms/packRec", PatientRoutes::deletePack);
    }

    /**
     * {teamId, doctorId, personType, pageIndex, pageSize}: the residents signed (signState "1")
     * with one of the session doctor's teams, narrowed to the team, to the signing doctor and to
     * residents whose crowd codes hold personType, where each is given; one page:
     * {count, list: [PatientNewBean.ListBean]}.
     */
    static JsonElement signList(Req r) throws ApiError {
        String me = Store.text(r.doctor(), "doctorId");
        String teamId = r.str("teamId");
        String doctorId = r.str("doctorId");
        String personType = r.str("personType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : r.store.signedResidents(me)) {
            if ((!teamId.isEmpty() && !teamId.equals(Store.text(p, "teamId")))
                    || (!doctorId.isEmpty() && !doctorId.equals(Store.text(p, "signDoctorId")))
                    || (!personType.isEmpty() && !Store.codes(Store.text(p, "personType")).contains(personType))) {
                continue;
            }
            found.add(p);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : r.page(found)) {
            JsonObject sign = sign(r, Store.text(p, "patientId"));
            JsonObject row = new JsonObject();
            row.addProperty("residentId", Store.text(p, "patientId"));
            row.addProperty("userIndexId", Store.text(sign, "userIndexId"));
            row.addProperty("residentName", Store.text(p, "name"));
            row.addProperty("residentSex", Store.text(p, "gender"));
            row.addProperty("residentAge", Store.text(p, "age"));
            row.addProperty("residentAddress", Store.text(p, "address"));
            row.addProperty("residentHeadIcon", Store.text(sign, "headIcon"));
            row.addProperty("performeDate", Store.text(sign, "performeDate"));
            row.add("basicExtents", tags(sign));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        out.add("list", list);
        return out;
    }

    /** {teamId, pageIndex, pageSize}: the members of a team the session doctor belongs to. */
    static JsonElement teamMembers(Req r) throws ApiError {
        String me = Store.text(r.doctor(), "doctorId");
        JsonObject team = r.store.find("teams", "teamId", r.need("teamId"));
        if (team == null || !Store.contains(team.get("memberIds"), me)) {
            throw new ApiError("您不是该团队成员");
        }
        List<JsonElement> ids = new ArrayList<>();
        team.getAsJsonArray("memberIds").forEach(ids::add);
        JsonArray list = new JsonArray();
        for (JsonElement id : r.page(ids)) {
            JsonObject d = r.store.doctorById(id.getAsString());
            if (d == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("doctorId", Store.text(d, "doctorId"));
            row.addProperty("doctorName", Store.text(d, "doctorName"));
            row.addProperty("orgCode", Store.text(d, "orgCode"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", ids.size());
        out.add("list", list);
        return out;
    }

    /** {residentId}: the resident with the current signing (GetSignByResidentIdBean). */
    static JsonElement signDetail(Req r) throws ApiError {
        r.doctor();
        JsonObject p = resident(r);
        String id = Store.text(p, "patientId");
        JsonObject sign = sign(r, id);
        JsonObject team = r.store.find("teams", "teamId", Store.text(p, "teamId"));
        JsonObject signDoctor = r.store.doctorById(Store.text(p, "signDoctorId"));
        JsonObject leader = team == null ? null : r.store.doctorById(Store.text(team, "leaderId"));
        boolean signed = "1".equals(Store.text(p, "signState"));
        JsonObject out = new JsonObject();
        out.addProperty("residentId", id);
        out.addProperty("userIndexId", Store.text(sign, "userIndexId"));
        out.addProperty("residentName", Store.text(p, "name"));
        out.addProperty("residentSex", Store.text(p, "gender"));
        out.addProperty("residentAge", Store.text(p, "age"));
        out.addProperty("residentAddress", Store.text(p, "address"));
        out.addProperty("residentIdCardNo", Store.text(p, "idCardNo"));
        out.addProperty("residentMobile", Store.text(p, "telephone"));
        out.addProperty("residentHeadIcon", Store.text(sign, "headIcon"));
        out.addProperty("personType", Store.text(p, "personType"));
        out.addProperty("deathFlag", "1".equals(Store.text(sign, "deathFlag")) ? "1" : "0");
        out.addProperty("faceImgUrl", Store.text(sign, "faceImgUrl"));
        out.addProperty("medicalInsuranceCode", Store.text(sign, "medicalInsuranceCode"));
        out.addProperty("medicalInsuranceName", Store.text(sign, "medicalInsuranceName"));
        out.add("basicExtents", tags(sign));
        if (signed) {
            out.addProperty("signCurrentId", Store.text(sign, "signId"));
            out.addProperty("signWayName", Store.text(sign, "signWayName"));
            out.addProperty("signStartTime", Store.text(sign, "signStartTime"));
            out.addProperty("signEndTime", Store.text(sign, "signEndTime"));
        }
        if (signed && team != null) {
            out.addProperty("teamId", Store.text(team, "teamId"));
            out.addProperty("teamName", Store.text(team, "teamName"));
            out.addProperty("orgCode", Store.text(team, "orgCode"));
            out.addProperty("leaderId", Store.text(team, "leaderId"));
            out.addProperty("leaderName", leader == null ? "" : Store.text(leader, "doctorName"));
        }
        if (signed && signDoctor != null) {
            out.addProperty("doctorName", Store.text(signDoctor, "doctorName"));
        }
        return out;
    }

    /** {residentId}: true while a referral of the resident waits or is accepted. */
    static JsonElement inReferral(Req r) throws ApiError {
        r.doctor();
        return new JsonPrimitive(referring(r, Store.text(resident(r), "patientId")));
    }

    /**
     * {residentId}: the leader of the resident's team ends the signing (the resident is no longer
     * signed, its team and signing doctor are cleared); refused for others and while the resident
     * is in referral.
     */
    static JsonElement cancelSign(Req r) throws ApiError {
        String me = Store.text(r.doctor(), "doctorId");
        JsonObject p = resident(r);
        JsonObject team = r.store.find("teams", "teamId", Store.text(p, "teamId"));
        if (!"1".equals(Store.text(p, "signState")) || team == null) {
            throw new ApiError("该居民未签约");
        }
        if (!me.equals(Store.text(team, "leaderId"))) {
            throw new ApiError("只有团队长可以解约");
        }
        if (referring(r, Store.text(p, "patientId"))) {
            throw new ApiError("居民处于转介状态,无法操作");
        }
        p.addProperty("signState", "0");
        p.addProperty("teamId", "");
        p.addProperty("signDoctorId", "");
        r.message = "解约成功";
        return new JsonPrimitive("解约成功");
    }

    /**
     * {residentId or id, medicalInsuranceCode, medicalInsuranceName, faceImgUrl}: writes the fields
     * given to the resident's record.
     */
    static JsonElement editResident(Req r) throws ApiError {
        r.doctor();
        String id = r.str("residentId").isEmpty() ? r.need("id") : r.str("residentId");
        if (r.store.find("residents", "patientId", id) == null) {
            throw new ApiError("居民不存在");
        }
        JsonObject sign = sign(r, id);
        for (String f : new String[]{"medicalInsuranceCode", "medicalInsuranceName", "faceImgUrl"}) {
            if (!r.str(f).isEmpty()) {
                sign.addProperty(f, r.str(f));
            }
        }
        r.message = "修改成功";
        return new JsonPrimitive("修改成功");
    }

    /** {signId}: whether that signing still lacks its signed image. */
    static JsonElement signNeedImg(Req r) throws ApiError {
        r.doctor();
        JsonObject sign = r.store.find("patientSigns", "signId", r.need("signId"));
        if (sign == null) {
            throw new ApiError("签约记录不存在");
        }
        JsonElement need = sign.get("needImg");
        return new JsonPrimitive(need != null && !need.isJsonNull() && need.getAsBoolean());
    }

    /** {residentId}: {signId} of the resident's last signing; no signing: {}. */
    static JsonElement lastSignId(Req r) throws ApiError {
        r.doctor();
        JsonObject sign = sign(r, Store.text(resident(r), "patientId"));
        JsonObject out = new JsonObject();
        if (Store.text(sign, "signId") != null) {
            out.addProperty("signId", Store.text(sign, "signId"));
        }
        return out;
    }

    /** {residentId, signId}: the package records of that signing (QueryPageBean). */
    static JsonElement packs(Req r) throws ApiError {
        r.doctor();
        String residentId = r.need("residentId");
        String signId = r.str("signId");
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.list("patientPacks")) {
            JsonObject pack = e.getAsJsonObject();
            if (residentId.equals(Store.text(pack, "residentId")) && signId.equals(Store.text(pack, "signId"))) {
                list.add(Store.without(pack, "residentId", "signId"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.add("list", list);
        return out;
    }

    /**
     * Refresh and conversion. {residentId, signId, personTypeList}: checks the signing belongs to
     * the resident and answers how many of its package records serve one of the crowds given (all,
     * when none is given).
     */
    static JsonElement packRefresh(Req r) throws ApiError {
        r.doctor();
        String residentId = r.need("residentId");
        JsonObject sign = sign(r, residentId);
        if (!r.need("signId").equals(Store.text(sign, "signId"))) {
            throw new ApiError("签约记录不存在");
        }
        JsonElement crowds = r.params.get("personTypeList");
        int n = 0;
        for (JsonElement e : r.store.list("patientPacks")) {
            JsonObject pack = e.getAsJsonObject();
            if (residentId.equals(Store.text(pack, "residentId")) && r.str("signId").equals(Store.text(pack, "signId"))
                    && (crowds == null || !crowds.isJsonArray() || crowds.getAsJsonArray().size() == 0
                    || Store.contains(crowds, Store.text(pack, "personType")))) {
                n++;
            }
        }
        return new JsonPrimitive(n);
    }

    /** {id} (query): removes that package record. */
    static JsonElement deletePack(Req r) throws ApiError {
        r.doctor();
        String id = r.need("id");
        JsonArray packs = r.store.list("patientPacks");
        for (int i = 0; i < packs.size(); i++) {
            if (id.equals(Store.text(packs.get(i).getAsJsonObject(), "id"))) {
                packs.remove(i);
                r.message = "删除成功";
                return new JsonPrimitive("删除成功");
            }
        }
        throw new ApiError("服务包不存在");
    }

    private static JsonObject resident(Req r) throws ApiError {
        JsonObject p = r.store.find("residents", "patientId", r.need("residentId"));
        if (p == null) {
            throw new ApiError("居民不存在");
        }
        return p;
    }

    /** The resident's patientSigns row, made (empty) when the seed has none. */
    private static JsonObject sign(Req r, String patientId) {
        JsonObject sign = r.store.find("patientSigns", "patientId", patientId);
        if (sign == null) {
            sign = new JsonObject();
            sign.addProperty("patientId", patientId);
            r.store.list("patientSigns").add(sign);
        }
        return sign;
    }

    private static boolean referring(Req r, String patientId) {
        for (JsonElement e : r.store.list("patientReferrals")) {
            JsonObject ref = e.getAsJsonObject();
            String status = Store.text(ref, "status");
            if (patientId.equals(Store.text(ref, "patientId")) && ("0".equals(status) || "1".equals(status))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tags of a patientSigns row (none for null) as the app reads them: each one a JSON text
     * with shortName and colourCode.
     */
    static JsonArray tags(JsonObject sign) {
        JsonArray out = new JsonArray();
        JsonElement tags = sign == null ? null : sign.get("tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                out.add(t.toString());
            }
        }
        return out;
    }
}
