/*
 * Turns a response object's "currentlyActive" array into a list of ActiveLiveSet, keeping array
 * order; an empty array gives an empty list.
 */
package com.app.livesets.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActiveLiveSetListDeserializer implements JsonDeserializer<List<ActiveLiveSet>> {

    @Override
    public List<ActiveLiveSet> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonArray jsonArray = jsonObject.get("currentlyActive").getAsJsonArray();

        List<ActiveLiveSet> result = new ArrayList<ActiveLiveSet>();
        for(JsonElement element : jsonArray){
            // Passes each element to the adapter Gson has registered for ActiveLiveSet, so the
            // per-item format is handled there and not here.
            result.add((ActiveLiveSet) context.deserialize(element, ActiveLiveSet.class));
        }

        return result;
    }
}
