/*
 * Converts a person-info JSON object into a PersonInfo for Gson, reading id, login and email as
 * required members and phone, name and avatar as optional ones through helpers that treat absent
 * and JSON-null members alike.
 */
package com.app.authorization.personinfo.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import model.PersonInfo;

public class PersonInfoResponseDeserializer implements JsonDeserializer<PersonInfo> {

    /**
     * Returns null both when the member is missing and when it holds JSON null, so callers need
     * only one check.
     */
    private @Nullable JsonElement findNonNullMember(JsonObject object, String memberName) {
        JsonElement element = object.get(memberName);
        return (element == null || element.isJsonNull()) ? null : element;
    }

    private @Nullable String getStringOrNull(JsonObject object, String memberName) {
        JsonElement element = findNonNullMember(object, memberName);
        // A present primitive is read with getAsString, so a number such as 5 becomes "5".
        return (element != null ? element.getAsString() : null);
    }

    @Override
    public PersonInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        // Precondition: the object must contain id, login and email.
        long id = jsonObject.get("id").getAsLong();
        String login = jsonObject.get("login").getAsString();
        String email = jsonObject.get("email").getAsString();
        @Nullable String phone = getStringOrNull(jsonObject, "phone");
        @Nullable String name = getStringOrNull(jsonObject, "name");
        @Nullable String avatarUrl = getStringOrNull(jsonObject, "avatar");

        // The response has no name for some persons (the person info keeps an empty one) and no rewarded flag.
        return new PersonInfo(id, login, email, name != null ? name : "", false, phone, avatarUrl);
    }
}
