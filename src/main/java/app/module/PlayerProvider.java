package app.module;

import ok.e_2;
import dagger.internal.Preconditions;

import app.cipher.StatusCheck;
import app.error4.ConstraintRulesRepository;
import app.player.Player;
import track.cache.TrackCache;

public final class PlayerProvider implements e_2<Player> {
  /**
   * Builds a player from the repository, status check and cache that are passed in, then passes
   * the result through Preconditions.checkNotNullFromProvides.
   */
  public static Player provide(ModuleFactory instance, ConstraintRulesRepository repository,
      StatusCheck check, TrackCache store) {
    return Preconditions.checkNotNullFromProvides(instance.newPlayer(repository, check, store));
  }
}
