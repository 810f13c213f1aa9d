// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the resident picker of the H5 forms asks: the doctor's areas and the residents, signed or
 * not. A resident's area is the seed "areas" row of its team's organisation; the person-type names
 * come from the "person_type" dictionary.
 */
final class BrowserRoutes {
    private BrowserRoutes() {
    }

    static void register(Routes r) {
        r.post("/familysign-ms/fdsDoctorRec/queryFdsAreaDict", BrowserRoutes::areas)
                .post("/familysign-ms/fdsThirdUserJoinRec/getthirdUserJoinList", BrowserRoutes::residents);
    }

    /** {pageIndex, pageSize}: the areas of the logged-in doctor's organisation (areaCode, areaName). */
    static JsonElement areas(Req r) throws ApiError {
        JsonObject d = r.doctor();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.list("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (String.valueOf(Store.text(d, "orgCode")).equals(Store.text(a, "orgCode"))) {
                JsonObject row = new JsonObject();
                row.addProperty("areaCode", Store.text(a, "areaCode"));
                row.addProperty("areaName", Store.text(a, "areaName"));
                rows.add(row);
            }
        }
        return Store.array(Store.page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10)));
    }

    /**
     * {signStatus, personTypes, searchText, areaCode, pageIndex, pageSize}: signStatus "1" gives the
     * signed residents of the doctor's teams, any other value the residents not signed. personTypes
     * (comma-separated codes) keeps those of one of the types, searchText matches name, ID number
     * or phone, areaCode the area. Answers {count, list} with the requested page of the list.
     */
    static JsonElement residents(Req r) throws ApiError {
        JsonObject d = r.doctor();
        String doctorId = Store.text(d, "doctorId");
        boolean signed = "1".equals(r.str("signStatus"));
        List<String> types = Store.codes(r.str("personTypes"));
        String search = r.str("searchText").trim();
        String areaCode = r.str("areaCode").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.list("residents")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject team = r.store.find("teams", "teamId", Store.text(p, "teamId"));
            if (signed != "1".equals(Store.text(p, "signState"))
                    || (signed && (team == null || !Store.contains(team.get("memberIds"), doctorId)))) {
                continue;
            }
            List<String> own = Store.codes(Store.text(p, "personType"));
            if (!types.isEmpty() && own.stream().noneMatch(types::contains)) {
                continue;
            }
            if (!search.isEmpty() && !(contains(p, "name", search) || contains(p, "idCardNo", search) || contains(p, "telephone", search))) {
                continue;
            }
            JsonObject area = team == null ? null : r.store.find("areas", "orgCode", Store.text(team, "orgCode"));
            if (!areaCode.isEmpty() && (area == null || !areaCode.equals(Store.text(area, "areaCode")))) {
                continue;
            }
            rows.add(row(r, p, own, area));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("list", Store.array(Store.page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10))));
        return out;
    }

    /** A resident as ReadHealthyBean.ListBean reads it. */
    private static JsonObject row(Req r, JsonObject p, List<String> types, JsonObject area) {
        JsonObject row = new JsonObject();
        row.addProperty("patientId", Store.text(p, "patientId"));
        row.addProperty("name", Store.text(p, "name"));
        row.addProperty("sex", Store.text(p, "gender"));
        row.addProperty("age", Store.text(p, "age"));
        row.addProperty("idNo", Store.text(p, "idCardNo"));
        row.addProperty("areaName", area == null ? "" : Store.text(area, "areaName"));
        row.addProperty("presentAddress", Store.text(p, "address"));
        JsonArray names = new JsonArray();
        JsonElement dict = r.store.object("dicts").get("person_type");
        if (dict != null && dict.isJsonArray()) {
            for (JsonElement t : dict.getAsJsonArray()) {
                if (types.contains(Store.text(t.getAsJsonObject(), "dictCode"))) {
                    names.add(Store.text(t.getAsJsonObject(), "dictValue"));
                }
            }
        }
        row.add("memberTypeNameExtend", names);
        return row;
    }

    private static boolean contains(JsonObject o, String field, String text) {
        String v = Store.text(o, field);
        return v != null && v.contains(text);
    }
}
