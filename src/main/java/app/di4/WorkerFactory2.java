/*
 * Maps a NavigationTitlesFromResourcesDataSource to a NavigationMenuTitleRepository via
 * AppModule3.Companion.provideNavigationMenuTitles, throwing NullPointerException if that returns
 * null. QueueFactory takes the result type.
 */
package app.di4;

import navigation.NavigationTitlesFromResourcesDataSource;
import navigation2.NavigationMenuTitleRepository;
import ok.e_2;
import dagger.internal.Preconditions;

public final class WorkerFactory2 implements e_2<NavigationMenuTitleRepository> {
  public static NavigationMenuTitleRepository create(
      NavigationTitlesFromResourcesDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(
        AppModule3.Companion.provideNavigationMenuTitles(dataSource));
  }
}
