/*
 * Adapts a GenreDetailComponentFactory to the ContentGenreListPresenter.Factory interface, so each
 * create call passes the genre straight to the component's build method.
 */
package com.app.genre_detail;

import zenvoria.GenreDetailComponentFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DetailCreator implements ContentGenreListPresenter.Factory {

    private final GenreDetailComponentFactory factory;

    DetailCreator(GenreDetailComponentFactory factory) {
        this.factory = factory;
    }

    public static Provider<ContentGenreListPresenter.Factory> wrap(GenreDetailComponentFactory component) {
        // InstanceFactory gives back this one adapter on every get, so all consumers share it.
        return InstanceFactory.create(new DetailCreator(component));
    }

    @Override
    public ContentGenreListPresenter create(String genre) {
        return factory.build(genre);
    }
}
