/*
 * Builds a LiveSetTracksResponse from a JSON object that holds myVotes, tracks and timestamp.
 * myVotes is read leniently: a missing or non-array value gives an empty map, and malformed
 * entries are skipped. tracks is strict: it must be an array, or JsonParseException is thrown.
 * Each track entry is decoded through the Gson context, so the Track adapter registered there
 * decides how the inner track is read.
 */
package com.app.liveset.data.remote.response;

import android.util.LongSparseArray;

import com.app.Track;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import s8.LiveSetTrack;

import u8.LiveSetTrackInfo;
import u8.LiveSetTracksResponse;
import u8.Vote;

public class LiveSetTracksResponseDeserializer implements JsonDeserializer<LiveSetTracksResponse> {
   private List<LiveSetTrackInfo> parseTracks(JsonElement tracksElement, JsonDeserializationContext context) {
      if(tracksElement != null && tracksElement.isJsonArray()) {
         ArrayList<LiveSetTrackInfo> liveSetTrackInfos = new ArrayList<LiveSetTrackInfo>();
         JsonArray trackArray = tracksElement.getAsJsonArray();
         if(trackArray != null) {
            Iterator<JsonElement> iterator = trackArray.iterator();

            while(iterator.hasNext()) {
               JsonElement trackElement = iterator.next();
               JsonObject trackObject = trackElement.getAsJsonObject();
               // The outer track object goes to Gson as a Track; if the result is null, the whole
               // entry is skipped.
               Track track = (Track)context.deserialize(trackObject.get("track").getAsJsonObject(), Track.class);
               if(track != null) {
                  // Reassigns trackObject to the info object, so the vote counts and the nested
                  // track lookup below read from info and not from the entry root.
                  int positiveVotes = (trackObject = trackObject.get("info").getAsJsonObject()).get("positiveVotes").getAsInt();
                  int negativeVotes = trackObject.get("negativeVotes").getAsInt();
                  // Because of the reassignment above, this reads info.track, so an entry looks
                  // like
                  // {"track":{...},"info":{"positiveVotes":3,"negativeVotes":1,"track":{"proposedBy":7,"addedTimestamp":...}}}.
                  long proposedBy = (trackObject = trackObject.get("track").getAsJsonObject()).get("proposedBy").getAsLong();
                  long addedTimestamp = trackObject.get("addedTimestamp").getAsLong();
                  LiveSetTrack liveSetTrack = new LiveSetTrack(track, proposedBy, addedTimestamp);
                  // The constructor takes negative votes before positive votes, the reverse of the
                  // order in which they are read.
                  liveSetTrackInfos.add(new LiveSetTrackInfo(liveSetTrack, negativeVotes, positiveVotes));
               }
            }
         }

         return liveSetTrackInfos;
      } else {
         throw new JsonParseException("Tracks is not an array or field is not present");
      }
   }

   private Vote parseVote(JsonElement voteElement) {
      JsonObject voteObject = voteElement.getAsJsonObject();
      // An entry missing id or weight gives null, so parseMyVotes leaves it out.
      if(voteObject.has("id") && voteObject.has("weight")) {
         try {
            return new Vote(voteObject.get("id").getAsLong(), voteObject.get("weight").getAsInt());
         } catch (ClassCastException | IllegalStateException e) {
            return null;
         }
      } else {
         return null;
      }
   }

   private LongSparseArray<Vote> parseMyVotes(JsonElement votesElement) {
      if(votesElement != null && votesElement.isJsonArray()) {
         JsonArray votesArray = votesElement.getAsJsonArray();
         LongSparseArray<Vote> votes = new LongSparseArray<Vote>();
         if(votesArray != null) {
            Iterator<JsonElement> iterator = votesArray.iterator();

            while(iterator.hasNext()) {
               JsonElement voteElement = iterator.next();
               // fails on entries that are not JSON objects
               voteElement.getAsJsonObject();
               Vote vote = this.parseVote(voteElement);
               if(vote != null) {
                  // Keyed by vote id; put replaces an existing key, so with duplicate ids the last
                  // entry in the array wins.
                  votes.put(vote.getId(), vote);
               }
            }
         }

         return votes;
      } else {
         return new LongSparseArray<Vote>();
      }
   }

   @Override
   public LiveSetTracksResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      JsonObject liveSetJson = json.getAsJsonObject();
      // A missing myVotes key passes null in, which parseMyVotes turns into an empty map.
      LongSparseArray<Vote> myVotes = this.parseMyVotes(liveSetJson.get("myVotes"));
      List<LiveSetTrackInfo> tracks = this.parseTracks(liveSetJson.get("tracks"), context);
      // timestamp is required and read last, so an error here comes only after both lists have
      // parsed.
      long timestamp = liveSetJson.get("timestamp").getAsLong();
      return new LiveSetTracksResponse(myVotes, tracks, timestamp);
   }
}
