// Stand-in for the app's backend (the REST API in IServiceAPI) and its file storage, which can't be
// had: no server or registry serves them. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/**
 * The "My" tab and settings: the doctor's signature record (seed "mySignImages"), edits of the
 * introduction and speciality, the public-health binding (seed "myPublicHealthBindings"), the
 * app's versions (seed "myAppVersions"); and the storage of uploaded files (COS PUTs and the file
 * service's multipart upload), kept in the store under "myObjects" and served back by their URL.
 * (getMyDoctorRec, getMenuByRole, getParameter, findDetail, fingerReg, captcha/send and resetPwd
 * are served by HomeRoutes, MainRoutes and LoginRoutes.)
 */
final class MyRoutes {
    static final String UPLOAD_PATH = "/commons/ctrl-http/upload";
    private static final String OBJECTS = "myObjects";
    /** Where the file storage's public address (QServiceCfg's RemotePath) puts an object's key. */
    private static final String REMOTE_PREFIX = "/files/cos/";

    private MyRoutes() {
    }

    static void register(Routes r) {
        r.get("/familysign-ms/fdsDoctorSignImageRec/findByDoctorId", MyRoutes::signImage)
                .post("/familysign-ms/fdsDoctorRec/updateDoctorSimpleInfo", MyRoutes::updateDoctor)
                .post("/familysign-ms/fdsBindingPublicHealth/findBindingId", MyRoutes::bindingId)
                .post("/other-ms/appVersionCfg/checkUpdate", MyRoutes::checkUpdate);
    }

    /** {doctorId}: that doctor's signature record ({doctorId, doctorSignImageUrl}); none: {}. */
    static JsonElement signImage(Req r) throws ApiError {
        r.doctor();
        JsonObject row = r.store.find("mySignImages", "doctorId", r.need("doctorId"));
        return row == null ? new JsonObject() : row.deepCopy();
    }

    /** {id: doctor id, introduce?, speciality?}: sets the fields the request carries. */
    static JsonElement updateDoctor(Req r) throws ApiError {
        r.doctor();
        JsonObject d = r.store.doctorById(r.need("id"));
        if (d == null) {
            throw new ApiError("未查询到医生信息");
        }
        for (String field : new String[]{"introduce", "speciality"}) {
            JsonElement v = r.params.get(field);
            if (v != null && !v.isJsonNull()) {
                d.addProperty(field, v.getAsString());
            }
        }
        r.message = "修改成功";
        return new JsonPrimitive("修改成功");
    }

    /** {doctorId}: the id of the doctor's public-health account binding, "0" when there is none. */
    static JsonElement bindingId(Req r) throws ApiError {
        r.doctor();
        JsonObject row = r.store.find("myPublicHealthBindings", "doctorId", r.need("doctorId"));
        return new JsonPrimitive(row == null ? "0" : Store.text(row, "id"));
    }

    /**
     * {appCode, versionCode}: the newest myAppVersions row of the app {lastVersion, url} when it is
     * newer than versionCode, else {lastVersion: versionCode, url: ""}.
     */
    static JsonElement checkUpdate(Req r) throws ApiError {
        String appCode = r.need("appCode");
        String current = r.need("versionCode");
        JsonObject newest = null;
        for (JsonElement e : r.store.list("myAppVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (appCode.equals(Store.text(v, "appCode"))
                    && (newest == null || MainRoutes.compareVersions(Store.text(v, "lastVersion"), Store.text(newest, "lastVersion")) > 0)) {
                newest = v;
            }
        }
        JsonObject out = new JsonObject();
        if (newest != null && MainRoutes.compareVersions(Store.text(newest, "lastVersion"), current) > 0) {
            out.addProperty("lastVersion", Store.text(newest, "lastVersion"));
            out.addProperty("url", Store.text(newest, "url"));
        } else {
            out.addProperty("lastVersion", current);
            out.addProperty("url", "");
        }
        return out;
    }

    /**
     * Raw file traffic, before the server reads the body as text: a PUT stores its body under its
     * path (a COS upload, {@code /<bucket>-<appid>/<key>}); a POST to {@link #UPLOAD_PATH} stores the
     * file part of its multipart body and answers {uri} in the app's envelope; a GET of a stored
     * path, or of {@code /files/cos/<key>} for an object stored under any bucket, answers its bytes.
     * False when the request is none of these.
     */
    static boolean objects(HttpExchange ex, String method, String path, Map<String, String> headers,
                           Store store, String baseUrl) throws IOException {
        if ("PUT".equals(method)) {
            byte[] body = StandInServer.readAll(ex.getRequestBody());
            String type = headers.get("content-type");
            synchronized (store) {
                put(store, path, type, body);
            }
            StandInServer.send(ex, 200, "text/plain", new byte[0], null);
            return true;
        }
        if ("POST".equals(method) && UPLOAD_PATH.equals(path)) {
            byte[] file = filePart(StandInServer.readAll(ex.getRequestBody()), headers.get("content-type"));
            JsonObject envelope;
            if (file == null) {
                envelope = Codec.envelope("1", "未收到文件", null);
            } else {
                String stored = "/upload/" + UUID.randomUUID().toString().replace("-", "") + ".png";
                synchronized (store) {
                    put(store, stored, "image/png", file);
                }
                JsonObject data = new JsonObject();
                data.addProperty("uri", baseUrl + stored);
                envelope = Codec.envelope(Codec.SUCCESS, "上传成功", data);
            }
            Codec.Encoded out = Codec.encode(envelope, headers);
            StandInServer.send(ex, 200, "application/json;charset=UTF-8", out.body.getBytes(StandardCharsets.UTF_8), out.headers);
            return true;
        }
        if ("GET".equals(method)) {
            JsonObject obj;
            synchronized (store) {
                obj = find(store, path);
            }
            if (obj != null) {
                String type = Store.text(obj, "type");
                StandInServer.send(ex, 200, type == null || type.isEmpty() ? "application/octet-stream" : type,
                        Base64.getDecoder().decode(Store.text(obj, "data")), null);
                return true;
            }
        }
        return false;
    }

    private static void put(Store store, String path, String type, byte[] body) {
        JsonObject obj = new JsonObject();
        obj.addProperty("type", type == null ? "" : type);
        obj.addProperty("data", Base64.getEncoder().encodeToString(body));
        store.object(OBJECTS).add(path, obj);
    }

    private static JsonObject find(Store store, String path) {
        JsonObject objects = store.object(OBJECTS);
        JsonElement e = objects.get(path);
        if (e != null) {
            return e.getAsJsonObject();
        }
        if (path.startsWith(REMOTE_PREFIX)) {
            String key = path.substring(REMOTE_PREFIX.length());
            for (Map.Entry<String, JsonElement> o : objects.entrySet()) {
                String stored = o.getKey();
                int slash = stored.indexOf('/', 1);
                if (slash > 0 && stored.substring(slash + 1).equals(key)) {
                    return o.getValue().getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The content of the first part of a multipart/form-data body that carries a filename. */
    private static byte[] filePart(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, blank, start);
            if (headEnd < 0) {
                return null;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (next < 0) {
                return null;
            }
            if (head.contains("filename=")) {
                byte[] part = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, part, 0, part.length);
                return part;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
