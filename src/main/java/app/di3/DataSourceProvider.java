/*
 * Static helper that gets a FeedElementDataSource from AppModule for the given ApiService and
 * throws if the module returns null.
 */
package app.di3;

import app.feed.repository.FeedElementDataSource;
import app.network2.ApiService;
import ok.Factory;
import dagger.internal.Preconditions;

public final class DataSourceProvider implements Factory<FeedElementDataSource> {
	public static FeedElementDataSource provide(AppModule module, ApiService client) {
		return Preconditions.checkNotNullFromProvides(module.provideFeedElementDataSource(client));
	}
}
