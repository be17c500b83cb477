/*
 * setPlaybackListener assigns the content list dependencies and setTrackListener assigns the
 * search presenter. Both write directly into fields of PlayHistoryFragment.
 */
package app.playhistory;

import app.content.ContentListDependencies;
import app.content.SearchPresenter;

public final class ListenerSetters {
  public static void setPlaybackListener(PlayHistoryFragment instance, ContentListDependencies baseDependencies) {
    instance.baseContentListDependencies = baseDependencies;
  }

  public static void setTrackListener(PlayHistoryFragment instance, SearchPresenter searchPresenter) {
    instance.presenter = searchPresenter;
  }
}
