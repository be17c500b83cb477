/*
 * Enumerates post kinds, each carrying a display string, and offers a companion helper that
 * gathers those strings from every constant into one comma-separated value.
 */
package com.app.feed.model;

import java.util.ArrayList;
import java.util.List;

public enum PostType {

    POST("Post"),
    MUSICSET("MusicSet"),
    NEWS("News");

    public static final Companion Companion = new Companion(null);
    private final String type;

    PostType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static final class Companion {

        private Companion() {}

        /** Returns the type names of all post types, separated by commas. */
        public final String joinTypeNames() {
            PostType[] types = PostType.values();
            // Sized to the constant count, and filled in declaration order, so for the three
            // constants the names are Post, MusicSet, News.
            List<String> names = new ArrayList<>(types.length);
            for (PostType type : types) {
                names.add(type.getType());
            }
            return kotlin.a.i.a(names, ",", null, null, 0, null, null, 62, null);
        }

        public Companion(kotlin.f.b.h marker) {
            this();
        }

    }

}
