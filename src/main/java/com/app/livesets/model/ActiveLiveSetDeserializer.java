/*
 * Builds an ActiveLiveSet from one Gson element: the nested "liveset" object carries the set's
 * data, while the status sits on the outer object.
 */
package com.app.livesets.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ids.LiveSetId;

public class ActiveLiveSetDeserializer implements JsonDeserializer<ActiveLiveSet> {

    @Override
    public ActiveLiveSet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // A missing key makes get return null and the chained call throw, so every key read here
        // is required.
        JsonObject liveSetJson = object.get("liveset").getAsJsonObject();
        // Scaled by 1000, so 1500 in the JSON becomes 1500000.
        long endTimestamp = liveSetJson.get("endTimestamp").getAsLong() * 1000L;
        long timestamp = liveSetJson.get("id").getAsLong();
        String name = liveSetJson.get("theme").getAsString();
        // The "image" value fills the description, which the tracks screen loads as the cover URL.
        String description = liveSetJson.get("image").getAsString();
        int tracksCount = liveSetJson.get("tracksCount").getAsInt();
        int status = object.get("status").getAsInt();

        return new ActiveLiveSet(new LiveSetId(timestamp), name, description, status, endTimestamp, tracksCount);
    }
}
