/*
 * Gson adapter for outgoing messages. serialize switches on the message type, writing 1 as a
 * service envelope and 2 as a chat object. Service messages get a blob, which holds the service
 * subtype fields and is stored as a JSON string rather than a nested object. deserialize reverses
 * this by reading the type field. It unwraps a string blob and builds a VoteMessage or
 * ProposeTrackMessage from the blob's own type. Any other shape throws JsonParseException.
 */
package com.app.liveset.data.eventservice.messages.outmessage;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import h2.AppLog;

import h8.ProposedTrackMetadata;

import p8.ChatMessage;
import p8.OutgoingMessage;
import p8.ProposeTrackMessage;
import p8.ServiceMessage;
import p8.VoteMessage;

public class OutgoingMessageSerializerDeserializer implements JsonSerializer<OutgoingMessage>, JsonDeserializer<OutgoingMessage> {
   public static final String TAG = "OutgoingMessageSerializerDeserializer";

   @Override
   public OutgoingMessage deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
      JsonObject jsonObject = jsonElement.getAsJsonObject();
      // The type key is required; a missing key makes get return null, and getAsString cannot be
      // called on it.
      String messageType = jsonObject.get("type").getAsString();
      if(messageType.equals("message")) {
         String message = jsonObject.get("message").getAsString();
         return new ChatMessage(message);
      } else if(messageType.equals("service")) {
         // Accepts blob either as a nested object or as a string of serialized JSON, which is
         // what serialize writes.
         JsonElement blob = jsonObject.get("blob");
         if(blob.isJsonPrimitive()) {
            blob = new JsonParser().parse(blob.getAsString());
         }
         jsonObject = blob.getAsJsonObject();
         String blobType = jsonObject.get("type").getAsString();
         blobType.hashCode();
         // Vote blobs must carry trackId and isPositive, for example
         // {"type":"trackVote","trackId":42,"isPositive":true}.
         if(blobType.equals("trackVote")) {
            long trackId = jsonObject.get("trackId").getAsLong();
            boolean isPositive = jsonObject.get("isPositive").getAsBoolean();
            return new VoteMessage(trackId, isPositive);
         }

         if(blobType.equals("trackPropose")) {
            long trackId = jsonObject.get("trackId").getAsLong();
            // Any metadata property written by serialize is not read back here, so it does not
            // survive a round trip.
            return new ProposeTrackMessage(trackId);
         }
      }

      // Reached for unknown outer types and for service blobs whose type is neither trackVote nor
      // trackPropose.
      throw new JsonParseException("Unexpected json " + jsonElement);
   }

   @Override
   public JsonElement serialize(OutgoingMessage outgoingMessage, Type type, JsonSerializationContext jsonSerializationContext) {
      JsonObject jsonObject;
      switch(outgoingMessage.getType()) {
      case 1:
         jsonObject = new JsonObject();
         jsonObject.addProperty("type", "service");
         JsonObject blob = new JsonObject();
         ServiceMessage serviceMessage = (ServiceMessage)outgoingMessage;
         // Service subtype 1 is a track proposal and 2 is a vote; any other subtype leaves the
         // blob as an empty object, written as "{}".
         switch(serviceMessage.getServiceType()) {
         case 1:
            ProposeTrackMessage nextLiveSetMessageProposeTrack = (ProposeTrackMessage)serviceMessage;
            blob.addProperty("trackId", nextLiveSetMessageProposeTrack.getTrackId());
            blob.addProperty("type", "trackPropose");
            // context.serialize uses whatever adapter Gson holds for ProposedTrackMetadata, and
            // toString stores the result as a string property next to blob.
            jsonObject.addProperty("metadata", jsonSerializationContext.serialize(new ProposedTrackMetadata(true)).toString());
            break;
         case 2:
            VoteMessage vote = (VoteMessage)serviceMessage;
            blob.addProperty("trackId", vote.getTrackId());
            blob.addProperty("isPositive", vote.isPositive());
            blob.addProperty("type", "trackVote");
         }

         // Stored as a string, so a vote on track 42 gives
         // "blob":"{\"trackId\":42,\"isPositive\":true,\"type\":\"trackVote\"}".
         jsonObject.addProperty("blob", blob.toString());
         break;
      case 2:
         jsonObject = new JsonObject();
         ChatMessage chatMessage = (ChatMessage)outgoingMessage;
         jsonObject.addProperty("type", "message");
         jsonObject.addProperty("message", chatMessage.getMessage());
         break;
      default:
         AppLog.error(TAG, "unknown message outgoingMessage " + outgoingMessage.getType());
         jsonObject = new JsonObject();
         // Returns a placeholder instead of throwing, so for type 7 the result is
         // {"type":"unknownType 7"}, which deserialize would reject.
         jsonObject.addProperty("type", "unknownType " + outgoingMessage.getType());
         return jsonObject;
      }

      return jsonObject;
   }
}
