package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts resetList to a no-argument Kotlin function for this fragment.
 */
public final class TrackProvider implements Function0 {
  public final BaseContentListFragment controller;

  public TrackProvider(BaseContentListFragment controller) {
    this.controller = controller;
  }

  @Override
  public final Object invoke() {
    this.controller.resetList();
    return Unit.INSTANCE;
  }
}
