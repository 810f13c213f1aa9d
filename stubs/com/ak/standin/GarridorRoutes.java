// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The tuberculosis case management (/ptb-ms/...): the doctor's case events (to-dos by state) and
 * cases (managed / closed, by reason). Seed keys: ptbStates {eventState, stateName, roleCode},
 * ptbReasons {state, reason, title}, ptbCases {patientCaseId, patientTreatmentId, bizId, doctorId,
 * patientName, gender, age, mobile, address, state ("1" managed, "2" closed), reason,
 * registerDate}, ptbEvents {id, bizId, patientCaseId, eventType ("1" management, "2" medicine),
 * eventState, nextState, status ("todo" or "done"), planDate}. Ids and states go out as JSON
 * strings; an event row carries its case's patient fields.
 */
final class GarridorRoutes {
    private static final String DAY = "yyyy-MM-dd";

    private GarridorRoutes() {
    }

    static void register(Routes r) {
        r.post("/ptb-ms/ptbEventFlowRec/queryVillageDoctorToDoTypeCount", q -> typeCount(q, "PTB_9001"))
                .post("/ptb-ms/ptbEventFlowRec/queryCountryDoctorToDoTypeCount", q -> typeCount(q, "PTB_9002"))
                .post("/ptb-ms/ptbEventFlowRec/queryJkDoctorToDoTypeCount", q -> typeCount(q, "PTB_9003"))
                .post("/ptb-ms/ptbEventFlowRec/queryMzDoctorToDoTypeCount", q -> typeCount(q, "PTB_9008"))
                .post("/ptb-ms/ptbEventFlowRec/selectToDoForJkDoctor", q -> dueToday(q, "1"))
                .post("/ptb-ms/ptbEventFlowRec/getMedicineToDoListToday", q -> dueToday(q, "2"))
                .post("/ptb-ms/ptbEventFlowRec/selectMoreForXcDoctor", q -> events(q, "todo"))
                .post("/ptb-ms/ptbEventFlowRec/selectMoreAndMoreForXcDoctor", q -> events(q, "done"))
                .post("/ptb-ms/caseTreatmentAllocation/getCount", GarridorRoutes::reasonCounts)
                .post("/ptb-ms/ptbEventFlowRec/getJKManagedList", q -> cases(q, "1"))
                .post("/ptb-ms/ptbEventFlowRec/getJKClosedCaseList", q -> cases(q, "2"));
    }

    /** {sum, toDoTypeCountDTOList: [{eventState, num, stateName}]}: the role's states, with the doctor's pending events in each. */
    static JsonElement typeCount(Req r, String role) throws ApiError {
        String doctorId = Store.text(r.doctor(), "doctorId");
        JsonArray rows = new JsonArray();
        int sum = 0;
        for (JsonElement e : r.store.list("ptbStates")) {
            JsonObject s = e.getAsJsonObject();
            if (!role.equals(Store.text(s, "roleCode"))) {
                continue;
            }
            int num = 0;
            for (JsonObject ev : doctorEvents(r, doctorId)) {
                if ("todo".equals(Store.text(ev, "status")) && Store.text(s, "eventState").equals(Store.text(ev, "eventState"))) {
                    num++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("eventState", Store.text(s, "eventState"));
            row.addProperty("num", num);
            row.addProperty("stateName", Store.text(s, "stateName"));
            rows.add(row);
            sum += num;
        }
        JsonObject out = new JsonObject();
        out.addProperty("sum", sum);
        out.add("toDoTypeCountDTOList", rows);
        return out;
    }

    /** {pageSize, pageIndex}: the doctor's pending events of the type planned for today or earlier. */
    static JsonElement dueToday(Req r, String eventType) throws ApiError {
        String doctorId = Store.text(r.doctor(), "doctorId");
        String today = new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ev : doctorEvents(r, doctorId)) {
            if ("todo".equals(Store.text(ev, "status")) && eventType.equals(Store.text(ev, "eventType"))
                    && Store.text(ev, "planDate").compareTo(today) <= 0) {
                rows.add(eventRow(r, ev));
            }
        }
        return r.countedPage(rows);
    }

    /**
     * {nameOrMobile, startDate, endDate, eventStates, pageIndex, pageSize}: the doctor's events of
     * the status (pending or handled), narrowed by name or mobile, planned date and states.
     */
    static JsonElement events(Req r, String status) throws ApiError {
        String doctorId = Store.text(r.doctor(), "doctorId");
        List<String> states = new ArrayList<>();
        JsonElement given = r.params.get("eventStates");
        if (given != null && given.isJsonArray()) {
            for (JsonElement s : given.getAsJsonArray()) {
                states.add(s.getAsString());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ev : doctorEvents(r, doctorId)) {
            JsonObject c = r.store.find("ptbCases", "patientCaseId", Store.text(ev, "patientCaseId"));
            if (status.equals(Store.text(ev, "status")) && (states.isEmpty() || states.contains(Store.text(ev, "eventState")))
                    && matches(r, c, Store.text(ev, "planDate"))) {
                rows.add(eventRow(r, ev));
            }
        }
        return r.countedPage(rows);
    }

    /**
     * {nameOrMobile, startDate, endDate, state}: the count tags of the doctor's cases in the state:
     * [{title, count, reason}], first 全部 (reason ""), then one per reason of the state.
     */
    static JsonElement reasonCounts(Req r) throws ApiError {
        String state = r.need("state");
        List<JsonObject> all = doctorCases(r, state, "");
        JsonArray out = new JsonArray();
        out.add(tag("全部", all.size(), ""));
        for (JsonElement e : r.store.list("ptbReasons")) {
            JsonObject reason = e.getAsJsonObject();
            if (state.equals(Store.text(reason, "state"))) {
                String code = Store.text(reason, "reason");
                out.add(tag(Store.text(reason, "title"), doctorCases(r, state, code).size(), code));
            }
        }
        return out;
    }

    /** {reason, nameOrMobile, startDate, endDate, pageIndex, pageSize}: the doctor's cases in the state. */
    static JsonElement cases(Req r, String state) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : doctorCases(r, state, r.str("reason"))) {
            rows.add(caseRow(r, c));
        }
        return r.countedPage(rows);
    }

    private static List<JsonObject> doctorEvents(Req r, String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("ptbEvents")) {
            JsonObject ev = e.getAsJsonObject();
            JsonObject c = r.store.find("ptbCases", "patientCaseId", Store.text(ev, "patientCaseId"));
            if (c != null && doctorId.equals(Store.text(c, "doctorId"))) {
                out.add(ev);
            }
        }
        return out;
    }

    private static List<JsonObject> doctorCases(Req r, String state, String reason) throws ApiError {
        String doctorId = Store.text(r.doctor(), "doctorId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("ptbCases")) {
            JsonObject c = e.getAsJsonObject();
            if (doctorId.equals(Store.text(c, "doctorId")) && state.equals(Store.text(c, "state"))
                    && (reason.isEmpty() || reason.equals(Store.text(c, "reason")))
                    && matches(r, c, Store.text(c, "registerDate"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** The case's patient name or mobile holds nameOrMobile, and the day lies within startDate..endDate. */
    private static boolean matches(Req r, JsonObject c, String day) {
        String key = r.str("nameOrMobile").trim();
        if (!key.isEmpty() && !Store.text(c, "patientName").contains(key) && !Store.text(c, "mobile").contains(key)) {
            return false;
        }
        String start = r.str("startDate").trim();
        String end = r.str("endDate").trim();
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static JsonObject eventRow(Req r, JsonObject ev) {
        JsonObject row = caseRow(r, r.store.find("ptbCases", "patientCaseId", Store.text(ev, "patientCaseId")));
        for (String f : new String[]{"id", "bizId", "eventType", "eventState", "nextState", "planDate"}) {
            if (ev.has(f)) {
                row.addProperty(f, Store.text(ev, f));
            }
        }
        row.addProperty("stateName", stateName(r, Store.text(ev, "eventState")));
        row.addProperty("nextStateName", stateName(r, Store.text(ev, "nextState")));
        return row;
    }

    private static JsonObject caseRow(Req r, JsonObject c) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"bizId", "patientCaseId", "patientTreatmentId", "patientName", "gender", "age", "mobile", "address", "registerDate"}) {
            if (c.has(f)) {
                row.addProperty(f, Store.text(c, f));
            }
        }
        for (JsonElement e : r.store.list("ptbReasons")) {
            JsonObject reason = e.getAsJsonObject();
            if (Store.text(reason, "state").equals(Store.text(c, "state")) && Store.text(reason, "reason").equals(Store.text(c, "reason"))) {
                row.addProperty("reasonName", Store.text(reason, "title"));
            }
        }
        return row;
    }

    private static String stateName(Req r, String eventState) {
        JsonObject s = r.store.find("ptbStates", "eventState", eventState);
        return s == null ? "" : Store.text(s, "stateName");
    }

    private static JsonObject tag(String title, int count, String reason) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("count", count);
        t.addProperty("reason", reason);
        return t;
    }
}
