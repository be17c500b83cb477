/*
 * Builds the parts of the track-playing graph: a constraint-rules repository tied to the Bundle
 * given at construction, the shared TrackCache, a Player, a DialogHelper and a MessageTextSource
 * backed by Resources. The package's provider classes call these methods. A Player needs the
 * repository and cache from newTrackRepository and newStore, so those are built first and passed
 * in.
 */
package app.module;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import free.solnoto.net.R;

import app.cipher.StatusCheck;
import app.dialog.DialogHelper;
import app.dialog.MessageTextSource;
import app.dialog.MessageTextSourceImpl;
import app.error4.ConstraintRulesRepository;
import app.error4.ConstraintRulesRepositoryImpl;
import app.network2.ApiService;
import app.player.Player;
import app.player.PlayerImpl;
import app.token.TokenDataSource;
import track.cache.TrackCache;

public class ModuleFactory {
  private final Bundle bundle;

  public ModuleFactory(Bundle bundle) {
    this.bundle = bundle;
  }

  ConstraintRulesRepository newTrackRepository(ApiService service, TokenDataSource dataSource,
      Resources resources, Context context) {
    // The R.string.track resource is resolved here, so the repository receives plain text for the
    // current configuration rather than a resource id.
    return new ConstraintRulesRepositoryImpl(bundle, service, dataSource,
        resources.getString(R.string.track), context);
  }

  TrackCache newStore() {
    // Returns the TrackCache singleton rather than a new object, so every caller of this method
    // gets the same cache.
    return TrackCache.getInstance();
  }

  Player newPlayer(ConstraintRulesRepository repository, StatusCheck statusCheck,
      TrackCache store) {
    return new PlayerImpl(repository, statusCheck, store);
  }

  DialogHelper newHelper() {
    return new DialogHelper();
  }

  MessageTextSource newFormatter(Resources resources) {
    return new MessageTextSourceImpl(resources);
  }
}
