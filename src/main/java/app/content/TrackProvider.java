package app.content;

import kotlin.jvm.functions.Function0;

/**
 * Adapts reloadContent to a no-argument Kotlin function for this fragment.
 */
public final class TrackProvider implements Function0 {
  public final BaseContentListFragment controller;

  public TrackProvider(BaseContentListFragment controller) {
    this.controller = controller;
  }

  @Override
  public final Object invoke() {
    return BaseContentListFragment.reloadContent(this.controller);
  }
}
