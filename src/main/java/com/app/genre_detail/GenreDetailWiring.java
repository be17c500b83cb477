/*
 * Fills a GenreDetailFragment's fields directly: bindLoader stores the content list dependencies,
 * and bindPresenter stores the presenter factory.
 */
package com.app.genre_detail;

import app.content.ContentListDependencies;

public final class GenreDetailWiring {
    public static void bindLoader(GenreDetailFragment fragment, ContentListDependencies deps) {
        fragment.baseContentListDependencies = deps;
    }

    public static void bindPresenter(GenreDetailFragment fragment, ContentGenreListPresenter.Factory factory) {
        fragment.contentGenreListPresenter = factory;
    }
}
