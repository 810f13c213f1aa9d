// Stand-in for the app's backend (the REST API in IServiceAPI), which can't be had: no server or
// registry serves it. Part of the local stand-in server in this package.
package com.ak.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Accounts: SMS codes, the log-ins (SMS code, password, fingerprint), password reset and log-out.
 * A doctor logs in with the phone in "telephone" and the password in "password" of the seed, the
 * password compared as the app sends it.
 */
final class LoginRoutes {
    static final String SIGN_IN = "signIn";
    static final String FORGET_PWD = "forgetPwd";
    static final String SIGN_UP = "signUp";
    /** How long a session token stays valid (reported in validDate). */
    private static final long SESSION_DAYS = 7;

    private LoginRoutes() {
    }

    static void register(Routes r) {
        r.post("/user-ms/captcha/send", LoginRoutes::sendCode)
                .post("/app/account/sendVerifyCode", LoginRoutes::sendVerifyCode)
                .post("/familysign-ms/login/smsLoginIn", LoginRoutes::smsLogin)
                .post("/familysign-ms/login/pwdLoginIn", LoginRoutes::pwdLogin)
                .post("/user-ms/user/signIn", LoginRoutes::signIn)
                .post("/familysign-ms/login/fingerReg", LoginRoutes::fingerReg)
                .post("/userInfo-ms/login/fingerReg", LoginRoutes::fingerReg)
                .post("/familysign-ms/login/fingerLogin", LoginRoutes::fingerLogin)
                .post("/userInfo-ms/login/fingerLogin", LoginRoutes::fingerLogin)
                .post("/user-ms/user/resetPwd", LoginRoutes::resetPwd)
                .post("/familysign-ms/login/logOut", LoginRoutes::logout)
                .post("/user-ms/user/signOut", LoginRoutes::logout);
    }

    /** {receiver, code: purpose}: keeps a new 6-digit code for the phone and purpose. */
    static JsonElement sendCode(Req r) throws ApiError {
        String purpose = r.str("code").isEmpty() ? SIGN_IN : r.str("code");
        return send(r, r.need("receiver"), purpose);
    }

    /** Form field loginName: a log-in code. */
    static JsonElement sendVerifyCode(Req r) throws ApiError {
        return send(r, r.need("loginName"), SIGN_IN);
    }

    private static JsonElement send(Req r, String phone, String purpose) throws ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        boolean known = r.store.doctorByPhone(phone) != null;
        if (SIGN_UP.equals(purpose) && known) {
            throw new ApiError("该手机号已注册");
        }
        if (!SIGN_UP.equals(purpose) && !known) {
            throw new ApiError("该手机号未注册");
        }
        r.store.issueSmsCode(phone, purpose);
        r.message = "验证码已发送";
        return new JsonPrimitive("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    /** {loginName, verifyCode}: the code sent for log-in to that phone. */
    static JsonElement smsLogin(Req r) throws ApiError {
        String phone = r.need("loginName");
        JsonObject doctor = registered(r, phone);
        if (!r.store.useSmsCode(phone, SIGN_IN, r.need("verifyCode"))) {
            throw new ApiError("验证码错误或已失效");
        }
        return login(r, doctor);
    }

    /** {loginName, verifyCode}: verifyCode carries the password (PwdLoginInBody). */
    static JsonElement pwdLogin(Req r) throws ApiError {
        return passwordLogin(r, r.need("loginName"), r.str("verifyCode"));
    }

    /** SignInBody {type "0": oid + password, type "1": oid + captcha}. */
    static JsonElement signIn(Req r) throws ApiError {
        String phone = r.need("oid");
        if ("1".equals(r.str("type"))) {
            JsonObject doctor = registered(r, phone);
            if (!r.store.useSmsCode(phone, SIGN_IN, r.need("captcha"))) {
                throw new ApiError("验证码错误或已失效");
            }
            return login(r, doctor);
        }
        return passwordLogin(r, phone, r.str("password"));
    }

    /** {key, token}: binds the key to the logged-in doctor. */
    static JsonElement fingerReg(Req r) throws ApiError {
        JsonObject doctor = r.doctor();
        String key = r.need("key");
        r.store.registerFinger(key, Store.text(doctor, "doctorId"));
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("userId", Store.text(doctor, "doctorId"));
        r.message = "指纹登录已开启";
        return out;
    }

    /** {key}: the doctor the key was registered for. */
    static JsonElement fingerLogin(Req r) throws ApiError {
        JsonObject doctor = r.store.doctorByFinger(r.need("key"));
        if (doctor == null) {
            throw new ApiError("指纹未注册，请使用密码登录后开启指纹登录");
        }
        return login(r, doctor);
    }

    /** {oid, captcha, password}: a code sent for "forgetPwd" sets the new password. */
    static JsonElement resetPwd(Req r) throws ApiError {
        String phone = r.need("oid");
        JsonObject doctor = registered(r, phone);
        String password = r.need("password");
        if (!r.store.useSmsCode(phone, FORGET_PWD, r.need("captcha"))) {
            throw new ApiError("验证码错误或已失效");
        }
        doctor.addProperty("password", password);
        r.message = "密码修改成功";
        return new JsonPrimitive("密码修改成功");
    }

    /** Ends the session of the token (header or body). */
    static JsonElement logout(Req r) {
        r.store.closeSession(r.token());
        r.message = "退出成功";
        return new JsonPrimitive("退出成功");
    }

    private static JsonObject registered(Req r, String phone) throws ApiError {
        JsonObject doctor = r.store.doctorByPhone(phone);
        if (doctor == null) {
            throw new ApiError("该手机号未注册");
        }
        return doctor;
    }

    private static JsonElement passwordLogin(Req r, String phone, String password) throws ApiError {
        JsonObject doctor = r.store.doctorByPhone(phone);
        if (doctor == null || password.isEmpty() || !password.equals(Store.text(doctor, "password"))) {
            throw new ApiError("用户名或密码错误");
        }
        return login(r, doctor);
    }

    /**
     * A new session for the doctor, answered as UserLoginBean reads it: id is the doctor id (the
     * presenters copy it into userId and look the doctor record up by it), userId the account id
     * (kept as serviceId).
     */
    private static JsonElement login(Req r, JsonObject doctor) throws ApiError {
        if ("0".equals(Store.text(doctor, "enabledFlag"))) {
            throw new ApiError("该账号已停用");
        }
        String token = r.store.openSession(doctor);
        long now = System.currentTimeMillis();
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.text(doctor, "doctorId"));
        out.addProperty("userId", Store.text(doctor, "userId"));
        out.addProperty("token", token);
        out.addProperty("commonsSession", token);
        out.addProperty("appCode", r.str("appCode").isEmpty() ? Codec.APP_CODE : r.str("appCode"));
        out.addProperty("prodCode", "ZJ-PUB-D");
        out.addProperty("orgCode", Store.text(doctor, "orgCode"));
        out.addProperty("mobile", Store.text(doctor, "telephone"));
        out.add("gender", doctor.get("gender"));
        out.addProperty("idType", 1);
        out.addProperty("enabledFlag", 1);
        out.addProperty("firstLogin", "0");
        out.addProperty("loginTime", Store.time(now));
        out.addProperty("validDate", Store.time(now + SESSION_DAYS * 24 * 3600 * 1000L));
        out.addProperty("loginIp", "127.0.0.1");
        String ua = r.headers.get("user-agent");
        out.addProperty("userAgent", ua == null ? "" : ua);
        r.message = "登录成功";
        return out;
    }
}
