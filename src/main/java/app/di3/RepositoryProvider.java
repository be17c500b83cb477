/*
 * Static helper that has AppModule build a FeedElementCoroutineInteractor from a Context and a
 * data source, throwing through checkNotNullFromProvides if the module returns null instead of an
 * instance.
 */
package app.di3;

import android.content.Context;

import app.feed.interactor.FeedElementCoroutineInteractor;
import app.feed.repository.FeedElementDataSource;
import ok.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<FeedElementCoroutineInteractor> {
	public static FeedElementCoroutineInteractor provide(AppModule module, Context context, FeedElementDataSource dataSource) {
		return Preconditions.checkNotNullFromProvides(module.provideFeedElementInteractor(context, dataSource));
	}
}
