package net.solnoto.tv.ui.collections.detail;

import android.content.Context;

import net.solnoto.domain.model.collection.Collection;
import net.solnoto.domain.model.collection.CollectionPage;
import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.TvApi;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.TrackPlayer;

/**
 * Loads the tracks of the collection chosen on the main screen.
 */
public class CollectionDetailPresenter implements CollectionDetailContract.Presenter {

    private final Context context;
    private final Loader loader;
    private final TvApi api;
    private final TrackPlayer player;
    private CollectionDetailContract.View2 view;
    private Collection collection;
    /** Counts loadData calls: an answer to an earlier one is dropped when it comes. */
    private int generation;

    public CollectionDetailPresenter(Context context, Loader loader, TvApi api, TrackPlayer player) {
        this.context = context;
        this.loader = loader;
        this.api = api;
        this.player = player;
    }

    /** The collection the next screen shows. */
    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    @Override
    public void attachView(CollectionDetailContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadData() {
        if (collection == null) {
            return;
        }
        final Collection shown = collection;
        final int asked = ++generation;
        loader.load(() -> api.collectionTracks(shown.getId()), new Loader.Callback<PageResult<MediaItem>>() {
            @Override
            public void onResult(PageResult<MediaItem> result) {
                if (asked == generation && view != null) {
                    view.showCollection(new CollectionPage(shown, result));
                }
            }

            @Override
            public void onError(String message) {
                if (asked == generation && view != null) {
                    view.showError(message);
                }
            }
        });
    }

    @Override
    public void onItemClicked(MediaItem item) {
        if (!player.play(item) && view != null) {
            view.showError(context.getString(R.string.tv_cannot_play, item.getTitle()));
        }
    }
}
