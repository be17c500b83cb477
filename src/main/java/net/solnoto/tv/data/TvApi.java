package net.solnoto.tv.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The TV app's calls to the music API. Blocking: callers run them off the main thread.
 */
public class TvApi {

    private static final int PAGE_SIZE = 40;

    private final OkHttpClient client;
    private final HttpUrl baseUrl;

    public TvApi(OkHttpClient client, String baseUrl) {
        this.client = client;
        this.baseUrl = HttpUrl.get(baseUrl);
    }

    /** GET genre/list: [{"id", "name"}] */
    public PageResult<MediaItem> genres() throws IOException {
        JsonElement json = get(baseUrl.newBuilder().addPathSegments("genre/list").build(), false);
        List<MediaItem> items = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : new JsonArray()) {
            JsonObject genre = element.getAsJsonObject();
            items.add(new MediaItem(text(genre, "id"), text(genre, "name"), null, null));
        }
        return new PageResult<>(items, 1, false);
    }

    /** GET genre?genre=&page=&limit=: {"tracks": [...], "hasMore"} */
    public PageResult<MediaItem> genreTracks(String genreId, int page) throws IOException {
        HttpUrl url = baseUrl.newBuilder().addPathSegment("genre")
                .addQueryParameter("genre", genreId)
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("limit", String.valueOf(PAGE_SIZE))
                .build();
        return tracks(getObject(url, false), page);
    }

    /** GET musicset/list?page=: {"list": [{"id", "name"}], "page", "pagesCount"} */
    public PageResult<MediaItem> collections(int page) throws IOException {
        HttpUrl url = baseUrl.newBuilder().addPathSegments("musicset/list")
                .addQueryParameter("page", String.valueOf(page))
                .build();
        JsonObject json = getObject(url, false);
        List<MediaItem> items = new ArrayList<>();
        for (JsonElement element : array(json, "list")) {
            JsonObject set = element.getAsJsonObject();
            items.add(new MediaItem(text(set, "id"), text(set, "name"), null, null));
        }
        return new PageResult<>(items, page, json.has("pagesCount") && page < json.get("pagesCount").getAsInt());
    }

    /** GET musicset/detail?id=: {"tracks": [...]} */
    public PageResult<MediaItem> collectionTracks(String collectionId) throws IOException {
        HttpUrl url = baseUrl.newBuilder().addPathSegments("musicset/detail")
                .addQueryParameter("id", collectionId)
                .build();
        return tracks(getObject(url, false), 1);
    }

    /** GET search?query=&page=: {"tracks": [...], "hasMore"}; a search that finds nothing is answered 404: an empty page. */
    public PageResult<MediaItem> search(String query, int page) throws IOException {
        HttpUrl url = baseUrl.newBuilder().addPathSegment("search")
                .addQueryParameter("query", query)
                .addQueryParameter("page", String.valueOf(page))
                .build();
        return tracks(getObject(url, true), page);
    }

    /** A track: {"id", "track", "artistName"}; it streams from track/{id}/play. */
    private PageResult<MediaItem> tracks(JsonObject json, int page) {
        List<MediaItem> items = new ArrayList<>();
        for (JsonElement element : array(json, "tracks")) {
            JsonObject track = element.getAsJsonObject();
            String id = text(track, "id");
            String stream = baseUrl.newBuilder().addPathSegments("track/" + id + "/play").build().toString();
            items.add(new MediaItem(id, text(track, "track"), text(track, "artistName"), stream));
        }
        return new PageResult<>(items, page, json.has("hasMore") && json.get("hasMore").getAsBoolean());
    }

    private JsonObject getObject(HttpUrl url, boolean notFoundIsEmpty) throws IOException {
        JsonElement json = get(url, notFoundIsEmpty);
        if (!json.isJsonObject()) {
            throw new IOException("Bad answer for " + url.encodedPath());
        }
        return json.getAsJsonObject();
    }

    private JsonElement get(HttpUrl url, boolean notFoundIsEmpty) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (notFoundIsEmpty && response.code() == 404) {
                return new JsonObject();
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url.encodedPath());
            }
            try {
                return JsonParser.parseString(response.body().string());
            } catch (RuntimeException e) {
                throw new IOException("Bad answer for " + url.encodedPath(), e);
            }
        }
    }

    private static JsonArray array(JsonObject json, String name) {
        return json.has(name) && json.get(name).isJsonArray() ? json.getAsJsonArray(name) : new JsonArray();
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
