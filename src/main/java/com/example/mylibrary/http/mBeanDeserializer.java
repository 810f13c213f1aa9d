/*
 * Turns the authorize answer's data into an AuthorizeBean whether the server sends an object or a
 * bare primitive, so one registered adapter serves both shapes.
 */
package com.example.mylibrary.http;

import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBean;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads the authorize answer's data, which is either the bean's object or the bare token text.
 */
public class mBeanDeserializer implements JsonDeserializer<AuthorizeBean> {

    @Override
    public AuthorizeBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A primitive is wrapped as the value of a "token" member, so the bean's token field
        // receives it.
        if (json.isJsonPrimitive()) {
            JsonObject object = new JsonObject();
            object.add("token", json);
            json = object;
        }
        // A fresh Gson without this adapter parses the object, which keeps the call from coming
        // back here.
        return new Gson().fromJson(json, AuthorizeBean.class);
    }
}
