/*
 * Builds the object graph that injects a FeedFragment from an AppComponent. factory() returns a
 * factory whose create null-checks the AppComponent and pairs it with a fresh AppModule. Injection
 * then sets six fragment fields: five come straight from AppComponent getters and one from a
 * presenter built by chaining provideDataSource into provideRepository into presenter. Nothing is
 * cached, so each injection builds a new data source, interactor and presenter.
 */
package app.di3;

import app.di2.AppComponent;
import app.feed.interactor.FeedElementCoroutineInteractor;
import app.feed.presentation.PlaylistTracksPresenter;
import app.feed.repository.FeedElementDataSource;
import app.news.ui.FeedFragment;
import app.news.ui.PlayerFieldSetters;
import dagger.internal.Preconditions;

public final class ComponentFactory2 {
	public static ComponentBuilder.Factory factory() {
		return new ComponentFactoryImpl();
	}
	
	private static final class ComponentFactoryImpl implements ComponentBuilder.Factory {
		@Override
		public ComponentBuilder create(AppComponent appComponent) {
			// A null AppComponent fails here at create time, not later during injection.
			Preconditions.checkNotNull(appComponent);
			
			// A new AppModule is made on every create call, so separate components never share a
			// module instance.
			return new ComponentImpl(new AppModule(), appComponent);
		}
	}
	
	private static final class ComponentImpl implements ComponentBuilder {
		private final ComponentImpl self = this;
		private final AppComponent dependencies;
		private final AppModule module;
		
		@Override
		public void inject(FeedFragment target) {
			// The fragment returned by injectInto is dropped, because injection works by writing
			// fields on the target.
			injectInto(target);
		}
		
		private FeedFragment injectInto(FeedFragment target) {
			// Each getter result goes through checkNotNullFromComponent, so a null from the
			// AppComponent stops injection at that field, and the setters after it are not
			// reached.
			PlayerFieldSetters.setDownloadManager(target, Preconditions.checkNotNullFromComponent(dependencies.getTrackConstraints()));
			PlayerFieldSetters.setPlayerSource(target, Preconditions.checkNotNullFromComponent(dependencies.getCacheStore()));
			// The presenter is built here on the spot rather than taken from the AppComponent,
			// which triggers the whole provider chain.
			PlayerFieldSetters.setQueueStore(target, presenter());
			PlayerFieldSetters.setSettingsStore(target, Preconditions.checkNotNullFromComponent(dependencies.getMusicServiceConnection()));
			PlayerFieldSetters.setPlaylistRepository(target, Preconditions.checkNotNullFromComponent(dependencies.getEventLogger()));
			PlayerFieldSetters.setPlayerState(target, Preconditions.checkNotNullFromComponent(dependencies.getDownloadTrackClickHandler()));
			
			return target;
		}
		
		ComponentImpl(AppModule module, AppComponent dependencies) {
			
			this.dependencies = dependencies;
			this.module = module;
		}
		
		FeedElementCoroutineInteractor provideRepository() {
			return RepositoryProvider.provide(module, Preconditions.checkNotNullFromComponent(dependencies.getContext()), provideDataSource());
		}
		
		FeedElementDataSource provideDataSource() {
			return DataSourceProvider.provide(module, Preconditions.checkNotNullFromComponent(dependencies.getApiService()));
		}
		
		/**
		 * Builds the chain on each call: provideDataSource feeds provideRepository, which feeds
		 * the presenter; each step goes through a static provider that rejects a null result from
		 * the module.
		 */
		PlaylistTracksPresenter presenter() {
			return ControllerProvider.provide(module, provideRepository(), Preconditions.checkNotNullFromComponent(dependencies.getNetworkConnectionRepository()), Preconditions.checkNotNullFromComponent(dependencies.getPlayTrackHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPlayQueueInteractor()));
		}
	}
}
