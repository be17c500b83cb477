// Stands in for the music endpoints of the app's API server (search, tracks and their stream/download, genres,
// artists, top, music sets, daily playlist, lyrics, feed), answered from the Catalog and the plays counted so far
// (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Music {
    static final int PAGE_SIZE = 20;
    static final int SET_PAGE_SIZE = 10;

    private final Catalog catalog;
    private final Accounts accounts;
    private final Map<Long, Integer> plays = new ConcurrentHashMap<>();
    private final Set<String> dailySeen = ConcurrentHashMap.newKeySet();

    Music(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
    }

    void routes(ApiServer server) {
        server.route("GET", "search", this::search);
        server.route("GET", "autocomplete", this::autocomplete);
        server.route("GET", "track/{id}", this::track);
        server.route("GET", "track/{id}/download", this::download);
        server.route("GET", "track/{id}/play", this::play);
        server.route("GET", "track/{id}/lyrics", this::trackLyrics);
        server.route("POST", "lyrics", this::lyrics);
        server.route("GET", "audio/{id}.wav", this::audio);
        server.route("GET", "image/{kind}/{id}/{size}.png", this::image);
        server.route("GET", "genre/list", this::genres);
        server.route("GET", "genre", this::genreTracks);
        server.route("GET", "artist/{id}", this::artistInfo);
        server.route("GET", "artist/{id}/tracks", this::artistTracks);
        server.route("GET", "musicset/list", this::sets);
        server.route("GET", "musicset/list/compilation", this::compilation);
        server.route("GET", "musicset/search", this::searchSets);
        server.route("GET", "musicset/detail", this::setDetail);
        server.route("GET", "v3/playlist/daily", this::daily);
        server.route("GET", "feed", this::feed);
    }

    /** Routes of one path segment ("top", "new", "fresh") go last, after every fixed single-segment path. */
    void modeRoutes(ApiServer server) {
        server.route("GET", "{mode}", this::modePage);
    }

    private Catalog.Track track(Call call, int index) {
        Catalog.Track track = catalog.tracks.get(call.part(index));
        if (track == null) throw Failure.notFound("Track not found: " + call.parts[index]);
        return track;
    }

    private int plays(Catalog.Track track) {
        return plays.getOrDefault(track.id(), 0);
    }

    private final Comparator<Catalog.Track> byPopularity =
            Comparator.<Catalog.Track>comparingInt(this::plays).reversed().thenComparingLong(Catalog.Track::id);

    private static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part);
    }

    /** One page of tracks in the form the app's page responses read. */
    private JsonObject trackPage(List<Catalog.Track> all, int page, int size, String base) {
        int pages = Math.max(1, (all.size() + size - 1) / size);
        List<Catalog.Track> slice = slice(all, page, size);
        JsonObject o = new JsonObject();
        o.add("tracks", catalog.tracksJson(slice, base));
        o.addProperty("page", page);
        o.addProperty("pagesCount", pages);
        o.addProperty("totalPages", pages);
        o.addProperty("total", all.size());
        o.addProperty("hasMore", page < pages);
        return o;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Tracks whose name or artist holds the query, and such artists; an empty query finds nothing. */
    private Answer search(Call call) {
        if (call.query("query") == null) throw Failure.badRequest("Parameter 'query' is required");
        String query = call.query("query").trim().toLowerCase(Locale.ROOT);
        int page = call.page();
        String type = call.query("type") == null ? "all" : call.query("type");
        List<Catalog.Track> found = new ArrayList<>();
        List<Catalog.Artist> artists = new ArrayList<>();
        if (!query.isEmpty() && !type.equals("artist")) {
            for (Catalog.Track track : catalog.tracks.values()) {
                Catalog.Artist artist = catalog.artists.get(track.artistId());
                if (contains(track.name(), query) || contains(artist.name(), query)) found.add(track);
            }
        }
        if (!query.isEmpty() && !type.equals("track")) {
            for (Catalog.Artist artist : catalog.artists.values()) {
                if (contains(artist.name(), query)) artists.add(artist);
            }
        }
        // The app shows "nothing found" when the search answers 404.
        if (found.isEmpty() && artists.isEmpty()) throw Failure.notFound("Nothing found: " + query);
        if ("popularity".equals(call.query("sort"))) {
            found.sort(byPopularity);
        } else {
            found.sort(Comparator.comparing(Catalog.Track::name));
        }
        JsonObject o = trackPage(found, page, PAGE_SIZE, call.base);
        JsonArray artistArray = new JsonArray();
        for (Catalog.Artist artist : artists) artistArray.add(catalog.artistJson(artist, call.base));
        o.add("artists", artistArray);
        Catalog.Artist best = artists.stream().filter(a -> a.name().equalsIgnoreCase(query)).findFirst()
                .orElse(artists.isEmpty() ? null : artists.get(0));
        if (best != null) o.add("artist", catalog.artistJson(best, call.base));
        return Answer.json(o);
    }

    private Answer autocomplete(Call call) {
        String query = call.required("query").trim().toLowerCase(Locale.ROOT);
        JsonArray terms = new JsonArray();
        for (Catalog.Artist artist : catalog.artists.values()) {
            if (artist.name().toLowerCase(Locale.ROOT).startsWith(query)) terms.add(artist.name());
        }
        for (Catalog.Track track : catalog.tracks.values()) {
            if (track.name().toLowerCase(Locale.ROOT).startsWith(query) && terms.size() < 10) terms.add(track.name());
        }
        JsonObject o = new JsonObject();
        o.add("terms", terms);
        return Answer.json(o);
    }

    private Answer track(Call call) {
        JsonObject o = new JsonObject();
        o.add("track", catalog.trackJson(track(call, 0), call.base));
        return Answer.json(o);
    }

    /** Download info: where the file is and the track's rules; a premium-only file has no URL for others. */
    private Answer download(Call call) {
        Catalog.Track track = track(call, 0);
        call.required("encoded_identifier");
        Accounts.Session session = accounts.session(call);
        boolean allowed = !track.premiumDownloadOnly() || accounts.isPremium(session);
        JsonObject o = new JsonObject();
        o.addProperty("url", allowed ? call.base + "audio/" + track.id() + ".wav" : "");
        o.add("constraintRules", catalog.rules(track));
        o.add("possessorIds", catalog.trackJson(track, call.base).get("possessorIds"));
        return Answer.json(o);
    }

    /**
     * Streams the track and counts the play (the top list is ordered by plays). Every track plays for
     * everyone, so a token is needed only to be valid when one is sent.
     */
    private Answer play(Call call) {
        Catalog.Track track = track(call, 0);
        if (call.query("access_token") != null) accounts.session(call);
        plays.merge(track.id(), 1, Integer::sum);
        return Answer.bytes("audio/wav", catalog.audio(track));
    }

    private Answer audio(Call call) {
        return Answer.bytes("audio/wav", catalog.audio(track(call, 0)));
    }

    private Answer image(Call call) {
        long size = call.part(2);
        if (size < 1 || size > 1024) throw Failure.badRequest("Bad picture size: " + size);
        return Answer.bytes("image/png", Media.picture(Catalog.colour(call.parts[0], call.part(1)), (int) size));
    }

    private Answer trackLyrics(Call call) {
        Catalog.Track track = track(call, 0);
        if (track.lyrics().isEmpty()) throw Failure.notFound("No lyrics for track " + track.id());
        JsonArray list = new JsonArray();
        list.add(catalog.lyricJson(track));
        JsonObject o = new JsonObject();
        o.add("lyrics", list);
        return Answer.json(o);
    }

    /** Lyrics by their ids (a lyric's id is its track's id times ten). */
    private Answer lyrics(Call call) {
        JsonElement ids = call.json().get("ids");
        if (ids == null || !ids.isJsonArray()) throw Failure.badRequest("Body must hold an array 'ids'");
        JsonArray list = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            long lyricId;
            try {
                lyricId = id.getAsLong();
            } catch (RuntimeException e) {
                throw Failure.badRequest("Not a lyrics id: " + id);
            }
            Catalog.Track track = lyricId % 10 == 0 ? catalog.tracks.get(lyricId / 10) : null;
            if (track != null && !track.lyrics().isEmpty()) list.add(catalog.lyricJson(track));
        }
        JsonObject o = new JsonObject();
        o.add("lyrics", list);
        return Answer.json(o);
    }

    private Catalog.Genre genre(String key) {
        for (Catalog.Genre genre : catalog.genres.values()) {
            if (key.equalsIgnoreCase(genre.url()) || key.equalsIgnoreCase(genre.name())
                    || key.equalsIgnoreCase(genre.engName()) || key.equals(String.valueOf(genre.id()))) {
                return genre;
            }
        }
        throw Failure.notFound("Genre not found: " + key);
    }

    private Answer genres(Call call) {
        JsonArray list = new JsonArray();
        String key = call.query("genre");
        if (key == null || key.isEmpty() || key.equals("null")) {
            for (Catalog.Genre genre : catalog.genres.values()) list.add(catalog.genreJson(genre, call.base));
        } else {
            list.add(catalog.genreJson(genre(key), call.base));
        }
        return Answer.json(list);
    }

    private Answer genreTracks(Call call) {
        Catalog.Genre genre = genre(call.required("genre"));
        int page = call.page();
        long limit = call.number("limit", PAGE_SIZE);
        if (limit < 1 || limit > 100) throw Failure.badRequest("Limit must be 1..100: " + limit);
        List<Catalog.Track> list = new ArrayList<>();
        for (Catalog.Track track : catalog.tracks.values()) {
            if (catalog.genreOf(track) == genre.id()) list.add(track);
        }
        list.sort(byPopularity);
        JsonObject o = trackPage(list, page, (int) limit, call.base);
        o.addProperty("genreId", genre.id());
        return Answer.json(o);
    }

    private Catalog.Artist artist(Call call) {
        Catalog.Artist artist = catalog.artists.get(call.part(0));
        if (artist == null) throw Failure.notFound("Artist not found: " + call.parts[0]);
        return artist;
    }

    private List<Catalog.Track> tracksOf(Catalog.Artist artist) {
        List<Catalog.Track> list = new ArrayList<>();
        for (Catalog.Track track : catalog.tracks.values()) {
            if (track.artistId() == artist.id()) list.add(track);
        }
        list.sort(byPopularity);
        return list;
    }

    private Answer artistInfo(Call call) {
        Catalog.Artist artist = artist(call);
        JsonObject o = new JsonObject();
        o.add("artist", catalog.artistJson(artist, call.base));
        o.add("genre", catalog.genreJson(catalog.genres.get(artist.genreId()), call.base));
        o.addProperty("tracksCount", tracksOf(artist).size());
        return Answer.json(o);
    }

    private Answer artistTracks(Call call) {
        Catalog.Artist artist = artist(call);
        return Answer.json(trackPage(tracksOf(artist), call.page(), PAGE_SIZE, call.base));
    }

    /** "top": by plays; "new" (the app's "fresh" list too): the newest albums' tracks first. */
    private Answer modePage(Call call) {
        List<Catalog.Track> list = new ArrayList<>(catalog.tracks.values());
        switch (call.parts[0]) {
            case "top" -> list.sort(byPopularity);
            case "new", "fresh" -> list.sort(Comparator.comparingLong(
                    (Catalog.Track t) -> -catalog.published(catalog.sets.get(t.setId()))).thenComparingLong(Catalog.Track::id));
            default -> throw Failure.notFound("No such page: " + call.parts[0]);
        }
        return Answer.json(trackPage(list, call.page(), PAGE_SIZE, call.base));
    }

    private JsonObject setPage(List<Catalog.MusicSet> all, int page, int size, String base) {
        JsonArray list = new JsonArray();
        for (Catalog.MusicSet set : slice(all, page, size)) list.add(catalog.setJson(set, base));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("page", page);
        o.addProperty("pagesCount", Math.max(1, (all.size() + size - 1) / size));
        o.addProperty("totalCount", all.size());
        return o;
    }

    private List<Catalog.MusicSet> newestSets() {
        List<Catalog.MusicSet> list = new ArrayList<>(catalog.sets.values());
        list.sort(Comparator.comparingLong((Catalog.MusicSet s) -> -catalog.published(s)));
        return list;
    }

    private Answer sets(Call call) {
        return Answer.json(setPage(newestSets(), call.page(), SET_PAGE_SIZE, call.base));
    }

    private Answer compilation(Call call) {
        String name = call.required("name");
        List<Catalog.MusicSet> list = new ArrayList<>();
        for (Catalog.MusicSet set : newestSets()) {
            if (set.compilation().equalsIgnoreCase(name)) list.add(set);
        }
        if (list.isEmpty()) throw Failure.notFound("Compilation not found: " + name);
        JsonObject o = setPage(list, call.page(), SET_PAGE_SIZE, call.base);
        o.addProperty("name", name);
        return Answer.json(o);
    }

    private Answer searchSets(Call call) {
        String query = call.required("query").trim().toLowerCase(Locale.ROOT);
        int page = call.page();
        long limit = call.number("limit", SET_PAGE_SIZE);
        if (limit < 1 || limit > 100) throw Failure.badRequest("Limit must be 1..100: " + limit);
        List<Catalog.MusicSet> list = new ArrayList<>();
        for (Catalog.MusicSet set : newestSets()) {
            boolean byArtist = catalog.tracksOf(set.trackIds()).stream()
                    .anyMatch(t -> contains(catalog.artists.get(t.artistId()).name(), query));
            if (contains(set.name(), query) || contains(set.about(), query) || byArtist) list.add(set);
        }
        if (list.isEmpty()) throw Failure.notFound("Nothing found: " + query);
        return Answer.json(setPage(list, page, (int) limit, call.base));
    }

    private Answer setDetail(Call call) {
        String url = call.query("url");
        String id = call.query("id");
        if ((url == null || url.isEmpty()) && (id == null || id.isEmpty())) {
            throw Failure.badRequest("Parameter 'url' or 'id' is required");
        }
        for (Catalog.MusicSet set : catalog.sets.values()) {
            // A set's url may come as the bare name or as a link ending with it.
            boolean match = url != null && !url.isEmpty() ? url.equals(set.url()) || url.endsWith("/" + set.url())
                    : id.equals(String.valueOf(set.id()));
            if (match) {
                JsonObject o = catalog.setJson(set, call.base);
                o.add("musicSet", catalog.setJson(set, call.base));
                o.add("tracks", catalog.tracksJson(catalog.tracksOf(set.trackIds()), call.base));
                return Answer.json(o);
            }
        }
        throw Failure.notFound("Music set not found: " + (url != null && !url.isEmpty() ? url : id));
    }

    /**
     * The day's playlist for one install: five tracks picked by the install's id and the date, without
     * explicit ones unless allowed; "isFirst" tells whether this install asks for today's list the first time.
     */
    private Answer daily(Call call) {
        String globalId = call.required("globalId");
        boolean explicit = Boolean.parseBoolean(call.query("allow_explicit"));
        String day = LocalDate.now(ZoneOffset.UTC).toString();
        List<Catalog.Track> list = new ArrayList<>();
        for (Catalog.Track track : catalog.tracks.values()) {
            if (explicit || !track.explicit()) list.add(track);
        }
        list.sort(Comparator.comparingInt(t -> Arrays.hashCode(new Object[] {globalId, day, t.id()})));
        JsonObject o = new JsonObject();
        o.add("tracks", catalog.tracksJson(list.subList(0, Math.min(5, list.size())), call.base));
        o.addProperty("isFirst", dailySeen.add(globalId + "/" + day));
        return Answer.json(o);
    }

    /** Feed: music sets and posts, newest first, older than date_from when given, of the asked types. */
    private Answer feed(Call call) {
        List<String> types = Arrays.asList(call.required("types").toLowerCase(Locale.ROOT).split(","));
        long before = call.number("date_from", Long.MAX_VALUE);
        long limit = call.number("limit", PAGE_SIZE);
        if (limit < 1 || limit > 100) throw Failure.badRequest("Limit must be 1..100: " + limit);
        List<JsonObject> elements = new ArrayList<>();
        if (types.contains("musicset")) {
            for (Catalog.MusicSet set : catalog.sets.values()) {
                JsonObject p = catalog.setJson(set, call.base);
                p.addProperty("imageUrl", Catalog.image(call.base, "set", set.id(), 250));
                p.add("tracks", catalog.tracksJson(catalog.tracksOf(set.trackIds()), call.base));
                elements.add(element(set.id(), "musicset", catalog.published(set), p));
            }
        }
        if (types.contains("post")) {
            for (Catalog.Post post : catalog.posts) {
                JsonObject presentation = new JsonObject();
                presentation.addProperty("id", post.id());
                presentation.addProperty("imageUrl", Catalog.image(call.base, "post", post.id(), 592));
                presentation.addProperty("message", post.message());
                JsonObject p = new JsonObject();
                p.add("postPresentation", presentation);
                p.add("tracks", catalog.tracksJson(catalog.tracksOf(post.trackIds()), call.base));
                elements.add(element(post.id(), "post", post.published(), p));
            }
        }
        elements.removeIf(e -> e.get("date").getAsLong() >= before);
        elements.sort(Comparator.comparingLong((JsonObject e) -> -e.get("date").getAsLong()));
        List<JsonObject> page = elements.subList(0, (int) Math.min(limit, elements.size()));
        JsonArray array = new JsonArray();
        page.forEach(array::add);
        JsonObject o = new JsonObject();
        // The page runs back in time from dateFrom (its newest) to dateTo (its oldest), where the next page starts.
        o.addProperty("dateFrom", page.isEmpty() ? 0 : page.get(0).get("date").getAsLong());
        o.addProperty("dateTo", page.isEmpty() ? 0 : page.get(page.size() - 1).get("date").getAsLong());
        o.add("feedElements", array);
        return Answer.json(o);
    }

    private static JsonObject element(long id, String type, long date, JsonObject presentation) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.addProperty("date", date);
        o.add("elementPresentation", presentation);
        return o;
    }
}
