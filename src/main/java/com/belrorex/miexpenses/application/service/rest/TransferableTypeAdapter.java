/*
 * Gson deserializer that turns a JSON object into the concrete Transferable subtype named by its
 * "_type" field. It accepts either a short code or the full class name, and delegates the actual
 * field mapping back to Gson through the context.
 */
package com.belrorex.miexpenses.application.service.rest;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Transferable;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import java.lang.reflect.Type;

public class TransferableTypeAdapter implements JsonDeserializer<Transferable> {
    private static final String TYPE_DISCRIMINATOR = "_type";

    @Override
    public Transferable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // Input that is not a JSON object, or an object without "_type", fails here before any
        // type is chosen.
        String type = jsonObject.get(TYPE_DISCRIMINATOR).getAsString();
        return deserializeByType(type, jsonObject, context);
    }

    private Transferable deserializeByType(String type, JsonObject jsonObject, JsonDeserializationContext context){
        // For example, {"_type":"ec", ...} and {"_type":"ExpenseCategory", ...} both map to
        // ExpenseCategory. Codes are matched case-sensitively.
        return switch (type) {
            case "u", "User" -> context.deserialize(jsonObject, User.class);
            case "e", "Expense" -> context.deserialize(jsonObject, Expense.class);
            case "r", "Reminder" -> context.deserialize(jsonObject, Reminder.class);
            case "s", "Share" -> context.deserialize(jsonObject, Share.class);
            case "v", "Vehicle" -> context.deserialize(jsonObject, Vehicle.class);
            case "ec", "ExpenseCategory" -> context.deserialize(jsonObject, ExpenseCategory.class);
            // An unknown code fails the whole parse rather than returning null.
            default -> throw new JsonParseException("Unknown type: " + type);
        };
    }
}
