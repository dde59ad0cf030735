package com.belrorex.miexpenses.application.util;

import com.belrorex.miexpenses.application.service.rest.TransferableTypeAdapter;
import com.belrorex.miexpenses.domain.Transferable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class Common {

    /**
     * The app's JSON: dates as epoch milliseconds, Transferable items by their "_type" field.
     */
    public static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Transferable.class, new TransferableTypeAdapter())
            .registerTypeHierarchyAdapter(Date.class, new DateAdapter())
            .create();

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
            return new JsonPrimitive(date.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            return new Date(json.getAsLong());
        }
    }

    /**
     * Lower-case hex MD5 of the text, 32 characters; null for null.
     */
    public static String getMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
