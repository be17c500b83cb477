/*
 * Shows a genre's media items as a five-column card grid with paging: selecting an item near the
 * end of the loaded list asks the presenter for the next page. The presenter comes from the
 * application component. It is attached and told to load in onResume, and detached in onPause
 * after the adapter is released. Pages come back through showGenre, which appends items to the
 * same adapter that the paging check measures. Errors go through showError, which swaps in an
 * error screen, and clicks on media items are forwarded to the presenter.
 */
package net.solnoto.tv.ui.genres.detail;

import android.os.Bundle;

import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import net.solnoto.domain.model.genre.GenrePage;
import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.TvApplication;
import net.solnoto.tv.ui.adapter.ObjectAdapterWrapper;
import net.solnoto.tv.ui.error.ErrorFragment;
import net.solnoto.tv.ui.presenter.CardPresenter;

public class GenreDetailFragment extends VerticalGridFragment
        implements GenreDetailContract.View2 {

    private GenreDetailContract.Presenter presenter;
    private ObjectAdapterWrapper<MediaItem> contentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CardPresenter cardPresenter = new CardPresenter();
        contentAdapter = new ObjectAdapterWrapper<>(cardPresenter);
        setAdapter(contentAdapter);

        VerticalGridPresenter rowPresenter = new VerticalGridPresenter();
        rowPresenter.setNumberOfColumns(5);
        setGridPresenter(rowPresenter);

        TvApplication app = (TvApplication) getActivity().getApplicationContext();
        presenter = app.getComponent().genreDetailPresenter();
        // Both listeners are registered after the presenter is assigned, and both still check for
        // a null presenter before calling it.
        setOnItemViewClickedListener(new GenreItemClickListener());
        rowPresenter.setOnItemViewSelectedListener(new GenreItemSelectedListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView((GenreDetailContract.View2) this);
        presenter.loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentAdapter != null) {
            contentAdapter.release();
        }
        presenter.detachView();
    }

    @Override
    public void showGenre(GenrePage genrePage) {
        // Titles the grid with the genre name and logs it as a showGenre analytics event; the
        // page's items are then appended after those already shown, which is how later pages
        // extend the grid.
        setTitle(genrePage.getGenre().getName());

        final Map<String, String> params = new HashMap<>();
        params.put("genre", genrePage.getGenre().getName());
        FlurryAgent.logEvent("showGenre", params);

        if (contentAdapter != null) {
            contentAdapter.addItems(genrePage.getItems());
            contentAdapter.refresh();
        }
    }

    @Override
    public void showError(String arg) {
        Bundle args = new Bundle();
        args.putString("errorText", arg);
        ErrorFragment errorFragment = new ErrorFragment();
        errorFragment.setArguments(args);
        // Swaps the genre_browse_fragment container for an ErrorFragment carrying the message
        // under errorText, and puts it on the back stack so Back returns here.
        getFragmentManager().beginTransaction()
                .replace(R.id.genre_browse_fragment, errorFragment)
                .addToBackStack(null)
                .commit();
    }

    private final class GenreItemClickListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                                  Object item,
                                  RowPresenter.ViewHolder rowViewHolder,
                                  Row row) {

            if (item instanceof MediaItem) {
                if (presenter != null) {
                    presenter.onItemClicked((MediaItem) item);
                }
            }
        }
    }

    private final class GenreItemSelectedListener implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder,
                                   Object item,
                                   RowPresenter.ViewHolder rowViewHolder,
                                   Row row) {
            if(contentAdapter != null) {
                // Request the next page once the selection is within 15 items of the end
                long currentIndex = contentAdapter.indexOf((MediaItem) item);
                int after = 15;
                // Example: with 40 loaded items the threshold is 25, so selecting indexes 25
                // through 39 requests a page. It fires on every such selection, not once. With
                // fewer than 15 items the threshold is negative, so any found item triggers it. An
                // index of -1, for an item not in the adapter, never triggers.
                long pagingThreshold = contentAdapter.size() - after;
                if (currentIndex != -1 && currentIndex >= pagingThreshold) {
                    if(presenter != null) {
                        presenter.loadNextPage();
                    }
                }
            }
        }
    }
}
