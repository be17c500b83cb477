// Stands in for the music catalogue behind the app's API server: the small data set the stand-in server ships
// (genres, artists, albums and mixes, tracks with lyrics and generated tones) and its JSON forms (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    record Genre(int id, String name, String engName, String url) {
    }

    record Artist(long id, String name, int genreId, String about) {
    }

    record Track(long id, String name, long artistId, long setId, int seconds, boolean explicit,
            boolean premiumDownloadOnly, String lyrics) {
    }

    /** An album (type "album") or a mix of several artists (type "mix"), listed under a compilation name. */
    record MusicSet(long id, String name, String url, String type, String compilation, String about, long[] trackIds) {
    }

    /** An editor's post for the feed: a message with some tracks, published at a fixed time. */
    record Post(long id, String message, long published, long[] trackIds) {
    }

    /** 2026-01-01T00:00:00Z, from which the data set's publication dates are counted. */
    static final long EPOCH = 1767225600000L;
    static final long DAY = 86_400_000L;

    final Map<Integer, Genre> genres = new LinkedHashMap<>();
    final Map<Long, Artist> artists = new LinkedHashMap<>();
    final Map<Long, Track> tracks = new LinkedHashMap<>();
    final Map<Long, MusicSet> sets = new LinkedHashMap<>();
    final List<Post> posts = new ArrayList<>();

    Catalog() {
        genre(1, "Рок", "Rock", "rock");
        genre(2, "Поп", "Pop", "pop");
        genre(3, "Джаз", "Jazz", "jazz");
        genre(4, "Электроника", "Electronic", "electronic");

        artist(11, "North Wind", 1, "A guitar trio from the coast.");
        artist(12, "Mira Sol", 2, "Singer and songwriter.");
        artist(13, "Midnight Quartet", 3, "Four players, one late-night room.");
        artist(14, "Lumen Drift", 4, "Synthesisers and field recordings.");

        track(101, "Open Water", 11, 201, 3, false, false, "Out on the open water\nthe wind is on our side");
        track(102, "Harbour Lights", 11, 201, 4, false, false, "");
        track(103, "Storm Warning", 11, 201, 2, true, false, "Storm is coming, hold the line");
        track(104, "Paper Moon", 12, 202, 3, false, false, "Paper moon over paper town\nhold me till the sun comes down");
        track(105, "Summer Line", 12, 202, 2, false, true, "");
        track(106, "Slow Dance", 12, 202, 4, false, false, "");
        track(107, "Blue Hour", 13, 203, 4, false, false, "");
        track(108, "Walking Bass", 13, 203, 3, false, false, "");
        track(109, "Last Call", 13, 203, 2, false, false, "Last call, the band plays on");
        track(110, "Night Drive", 14, 204, 3, false, false, "");
        track(111, "Static Bloom", 14, 204, 2, true, false, "");
        track(112, "Afterglow", 14, 204, 4, false, true, "");

        set(201, "Open Water", "open-water", "album", "albums", "The debut album of North Wind.", 101, 102, 103);
        set(202, "Paper Moon", "paper-moon", "album", "albums", "Songs for a summer night.", 104, 105, 106);
        set(203, "Blue Hour", "blue-hour", "album", "albums", "Recorded live in one take.", 107, 108, 109);
        set(204, "Night Drive", "night-drive", "album", "albums", "Music for empty roads.", 110, 111, 112);
        set(205, "Evening Mix", "evening-mix", "mix", "woman", "Calm songs for the evening.", 106, 107, 110, 104);
        set(206, "Workout Mix", "workout-mix", "mix", "woman", "Fast songs to keep moving.", 103, 105, 111, 101);

        posts.add(new Post(301, "New album from North Wind", EPOCH + 3 * DAY, new long[] {101, 102, 103}));
        posts.add(new Post(302, "Mira Sol is back with Paper Moon", EPOCH + 7 * DAY, new long[] {104, 105}));
        posts.add(new Post(303, "Jazz for the weekend", EPOCH + 12 * DAY, new long[] {107, 108, 109}));
    }

    private void genre(int id, String name, String engName, String url) {
        genres.put(id, new Genre(id, name, engName, url));
    }

    private void artist(long id, String name, int genreId, String about) {
        artists.put(id, new Artist(id, name, genreId, about));
    }

    private void track(long id, String name, long artistId, long setId, int seconds, boolean explicit,
            boolean premiumDownloadOnly, String lyrics) {
        tracks.put(id, new Track(id, name, artistId, setId, seconds, explicit, premiumDownloadOnly, lyrics));
    }

    private void set(long id, String name, String url, String type, String compilation, String about, long... trackIds) {
        sets.put(id, new MusicSet(id, name, url, type, compilation, about, trackIds));
    }

    /** A set is published the day after the one before it; feed order follows these dates. */
    long published(MusicSet set) {
        return EPOCH + (set.id() - 200) * 2 * DAY;
    }

    /** The date of the oldest feed element: the feed has nothing before it. */
    long feedEdge() {
        long edge = Long.MAX_VALUE;
        for (MusicSet set : sets.values()) edge = Math.min(edge, published(set));
        for (Post post : posts) edge = Math.min(edge, post.published());
        return edge;
    }

    int genreOf(Track track) {
        return artists.get(track.artistId()).genreId();
    }

    /** Each track's tone has its own pitch: one semitone higher per track, from A3. */
    byte[] audio(Track track) {
        return Media.tone(220 * Math.pow(2, (track.id() % 12) / 12.0), track.seconds());
    }

    long audioSize(Track track) {
        return 44L + 2L * Media.SAMPLE_RATE * track.seconds();
    }

    static String image(String base, String kind, long id, int size) {
        return base + "image/" + kind + "/" + id + "/" + size + ".png";
    }

    JsonObject trackJson(Track track, String base) {
        Artist artist = artists.get(track.artistId());
        JsonObject o = new JsonObject();
        o.addProperty("id", track.id());
        o.addProperty("track", track.name());
        o.addProperty("duration", String.format("%d:%02d", track.seconds() / 60, track.seconds() % 60));
        o.addProperty("size", audioSize(track) / 1048576.0);
        o.addProperty("artistId", artist.id());
        o.addProperty("bitrate", Media.SAMPLE_RATE * 16 / 1000);
        o.addProperty("artistImageUrlSquare100", image(base, "artist", artist.id(), 100));
        o.addProperty("artistImageUrlSquare250", image(base, "artist", artist.id(), 250));
        o.addProperty("artistImageUrlSquare800", image(base, "artist", artist.id(), 800));
        o.addProperty("artistImageUrlTop917", image(base, "artist", artist.id(), 917));
        o.addProperty("trackImageUrl", image(base, "set", track.setId(), 250));
        o.addProperty("artistName", artist.name());
        o.add("constraintRules", rules(track));
        JsonObject explicit = new JsonObject();
        JsonArray tags = new JsonArray();
        if (track.explicit()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", 1);
            tag.addProperty("name", "explicit");
            tags.add(tag);
        }
        explicit.add("trackContentTags", tags);
        o.add("explicit", explicit);
        JsonObject lyrics = new JsonObject();
        JsonArray list = new JsonArray();
        if (!track.lyrics().isEmpty()) list.add(lyricJson(track));
        lyrics.add("lyricsList", list);
        lyrics.add("original", new JsonArray());
        o.add("lyrics", lyrics);
        JsonArray possessors = new JsonArray();
        possessors.add(artist.id() * 10);
        o.add("possessorIds", possessors);
        o.addProperty("isArtistForeignAgent", false);
        return o;
    }

    /** Every track plays for everyone; a premium-only track is downloaded by premium users only. */
    JsonObject rules(Track track) {
        JsonObject r = new JsonObject();
        r.addProperty("freemiumPL", true);
        r.addProperty("freemiumDL", !track.premiumDownloadOnly());
        r.addProperty("freemiumCache", true);
        r.addProperty("premiumPL", true);
        r.addProperty("premiumDL", true);
        r.addProperty("premiumDLOnly", track.premiumDownloadOnly());
        r.addProperty("premiumCache", true);
        // The app reads this as a verified geo ban, which takes the free download away: none here.
        r.addProperty("filezmetaVerified", false);
        r.addProperty("rejectedByPossessor", false);
        return r;
    }

    JsonObject lyricJson(Track track) {
        JsonObject o = new JsonObject();
        o.addProperty("id", track.id() * 10);
        o.addProperty("trackId", track.id());
        o.addProperty("lyricType", 1);
        o.addProperty("text", track.lyrics());
        return o;
    }

    JsonArray tracksJson(List<Track> list, String base) {
        JsonArray array = new JsonArray();
        for (Track track : list) array.add(trackJson(track, base));
        return array;
    }

    List<Track> tracksOf(long[] ids) {
        List<Track> list = new ArrayList<>();
        for (long id : ids) list.add(tracks.get(id));
        return list;
    }

    JsonObject artistJson(Artist artist, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", artist.id());
        o.addProperty("name", artist.name());
        o.addProperty("about", artist.about());
        o.addProperty("imageUri", image(base, "artist", artist.id(), 250));
        o.addProperty("smallImageUri", image(base, "artist", artist.id(), 100));
        o.addProperty("bigImageUrl", image(base, "artist", artist.id(), 800));
        o.addProperty("imageUrlTop917", image(base, "artist", artist.id(), 917));
        return o;
    }

    JsonObject genreJson(Genre genre, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", genre.id());
        o.addProperty("name", genre.name());
        o.addProperty("engName", genre.engName());
        o.addProperty("url", genre.url());
        o.addProperty("image", image(base, "genre", genre.id(), 250));
        return o;
    }

    JsonObject setJson(MusicSet set, String base) {
        List<Track> list = tracksOf(set.trackIds());
        JsonObject o = new JsonObject();
        o.addProperty("id", set.id());
        o.addProperty("name", set.name());
        o.addProperty("about", set.about());
        JsonArray names = new JsonArray();
        for (Track track : list) {
            String name = artists.get(track.artistId()).name();
            if (!names.contains(new JsonPrimitive(name))) names.add(name);
        }
        o.add("artistNames", names);
        o.addProperty("displayTitlePage", set.type().equals("mix"));
        o.addProperty("imageUrlSquare200", image(base, "set", set.id(), 200));
        o.addProperty("imageUrlTop592", image(base, "set", set.id(), 592));
        o.addProperty("imageUrlTop917", image(base, "set", set.id(), 917));
        JsonObject type = new JsonObject();
        type.addProperty("title", set.type().equals("album") ? "Album" : "Mix");
        type.addProperty("typeId", set.type());
        type.addProperty("visibleInSetList", true);
        o.add("setType", type);
        long bytes = 0;
        for (Track track : list) bytes += audioSize(track);
        o.addProperty("size", bytes / 1048576.0);
        o.addProperty("tracksCount", list.size());
        o.addProperty("url", set.url());
        return o;
    }

    /** A colour per picture, so that different items look different. */
    static int colour(String kind, long id) {
        int h = (kind + id).hashCode();
        return (h & 0x7f7f7f) | 0x404040;
    }
}
