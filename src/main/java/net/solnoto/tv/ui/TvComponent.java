package net.solnoto.tv.ui;

import android.content.Context;

import java.util.concurrent.Executors;

import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.TvApi;
import net.solnoto.tv.ui.collections.detail.CollectionDetailPresenter;
import net.solnoto.tv.ui.genres.detail.GenreDetailPresenter;
import net.solnoto.tv.ui.main.MainPresenter;
import net.solnoto.tv.ui.search.SearchContract;
import net.solnoto.tv.ui.search.SearchPresenterImpl;
import okhttp3.OkHttpClient;

/**
 * The TV app's objects, one of each for the whole app: the main screen's rows hand the chosen genre
 * or collection to the detail presenters here.
 */
public class TvComponent {

    private final GenreDetailPresenter genreDetailPresenter;
    private final CollectionDetailPresenter collectionDetailPresenter;
    private final MainPresenter mainPresenter;
    private final SearchContract.SearchPresenter searchPresenter;

    public TvComponent(Context context, String apiUrl) {
        TvApi api = new TvApi(new OkHttpClient(), apiUrl);
        Loader loader = new Loader(Executors.newSingleThreadExecutor());
        TrackPlayer player = new TrackPlayer(context);
        genreDetailPresenter = new GenreDetailPresenter(context, loader, api, player);
        collectionDetailPresenter = new CollectionDetailPresenter(context, loader, api, player);
        mainPresenter = new MainPresenter(context, loader, api, genreDetailPresenter, collectionDetailPresenter);
        searchPresenter = new SearchPresenterImpl(context, loader, api, player);
    }

    public MainPresenter mainPresenter() {
        return mainPresenter;
    }

    public GenreDetailPresenter genreDetailPresenter() {
        return genreDetailPresenter;
    }

    public CollectionDetailPresenter collectionDetailPresenter() {
        return collectionDetailPresenter;
    }

    public SearchContract.SearchPresenter searchPresenter() {
        return searchPresenter;
    }
}
