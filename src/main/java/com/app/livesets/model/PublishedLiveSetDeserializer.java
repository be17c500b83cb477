/*
 * Reads one published set from the nested "liveset" object: "theme" becomes the title, "image" the
 * description and "participants" the count. If any of the four keys is missing or has the wrong
 * type, Gson throws.
 */
package com.app.livesets.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ids.LiveSetId;

public class PublishedLiveSetDeserializer implements JsonDeserializer<PublishedLiveSet> {

    @Override
    public PublishedLiveSet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject item = json.getAsJsonObject();
        JsonObject object = item.get("liveset").getAsJsonObject();
        long timestamp = object.get("id").getAsLong();
        String theme = object.get("theme").getAsString();
        String description = object.get("image").getAsString();
        int participants = object.get("participants").getAsInt();

        return new PublishedLiveSet(new LiveSetId(timestamp), theme, description, participants);
    }
}
