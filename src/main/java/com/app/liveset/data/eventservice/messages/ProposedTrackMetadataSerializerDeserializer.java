/*
 * Gson adapter that maps ProposedTrackMetadata to a JSON object with a single boolean field,
 * byUserPropose, and back again. Register it with Gson for ProposedTrackMetadata so that both
 * directions use it.
 */
package com.app.liveset.data.eventservice.messages;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import h8.ProposedTrackMetadata;

import java.lang.reflect.Type;

public class ProposedTrackMetadataSerializerDeserializer implements JsonSerializer<ProposedTrackMetadata>, JsonDeserializer<ProposedTrackMetadata> {
   @Override
   public ProposedTrackMetadata deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
      // Input that is not a JSON object, such as a primitive or JSON null, yields null instead of
      // an exception.
      if(jsonElement.isJsonObject()) {
         // The byUserPropose key must be present, because get returns null for a missing key and
         // getAsBoolean cannot then be called.
         boolean value = jsonElement.getAsJsonObject().get("byUserPropose").getAsBoolean();
         return new ProposedTrackMetadata(value);
      } else {
         return null;
      }
   }

   @Override
   public JsonElement serialize(ProposedTrackMetadata metadata, Type type, JsonSerializationContext jsonSerializationContext) {
      JsonObject json = new JsonObject();
      // Writes the boolean as a JSON boolean, for example {"byUserPropose":true}, which
      // deserialize reads back.
      json.addProperty("byUserPropose", metadata.isByUserPropose());
      return json;
   }
}
