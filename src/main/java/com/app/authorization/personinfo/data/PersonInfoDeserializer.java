package com.app.authorization.personinfo.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import model.PersonInfo;

/**
 * Reads back the person info that the person info storage wrote with Gson. Missing strings become
 * empty (phone and avatar stay null), and a stored empty person info comes back as the shared
 * {@link PersonInfo#EMPTY}, which callers compare by identity.
 */
public class PersonInfoDeserializer implements JsonDeserializer<PersonInfo> {

    private @Nullable String getStringOrNull(JsonObject object, String memberName) {
        JsonElement element = object.get(memberName);
        return (element == null || element.isJsonNull()) ? null : element.getAsString();
    }

    private String getString(JsonObject object, String memberName) {
        String value = getStringOrNull(object, memberName);
        return value != null ? value : "";
    }

    @Override
    public PersonInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement userId = jsonObject.get("userId");
        JsonElement seenRewarded = jsonObject.get("seenRewarded");
        PersonInfo personInfo = new PersonInfo(
                userId == null || userId.isJsonNull() ? 0L : userId.getAsLong(),
                getString(jsonObject, "login"),
                getString(jsonObject, "email"),
                getString(jsonObject, "name"),
                seenRewarded != null && !seenRewarded.isJsonNull() && seenRewarded.getAsBoolean(),
                getStringOrNull(jsonObject, "phone"),
                getStringOrNull(jsonObject, "avatar"));
        return personInfo.equals(PersonInfo.EMPTY) ? PersonInfo.EMPTY : personInfo;
    }
}
