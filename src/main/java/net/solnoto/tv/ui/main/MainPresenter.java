package net.solnoto.tv.ui.main;

import android.content.Context;

import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.TvApi;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.adapter.ObjectAdapterWrapper;
import net.solnoto.tv.ui.collections.detail.CollectionDetailPresenter;
import net.solnoto.tv.ui.genres.detail.GenreDetailPresenter;
import net.solnoto.tv.ui.presenter.CardPresenter;

/**
 * Adds the main screen's rows, genres then collections, each with the handler that fills it.
 */
public class MainPresenter implements MainContract.Presenter {

    private final Context context;
    private final GenresRowHandler genres;
    private final CollectionsRowHandler collections;
    private MainContract.View2 view;

    public MainPresenter(Context context, Loader loader, TvApi api,
                         GenreDetailPresenter genreDetailPresenter,
                         CollectionDetailPresenter collectionDetailPresenter) {
        this.context = context;
        genres = new GenresRowHandler(loader, api, genreDetailPresenter);
        collections = new CollectionsRowHandler(loader, api, collectionDetailPresenter);
    }

    @Override
    public void attachView(MainContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadRows() {
        genres.setRowPosition(view.addRow(context.getString(R.string.tv_row_genres),
                new ObjectAdapterWrapper<>(new CardPresenter()), genres));
        collections.setRowPosition(view.addRow(context.getString(R.string.tv_row_collections),
                new ObjectAdapterWrapper<>(new CardPresenter()), collections));
    }
}
