/*
 * Shows one collection's media items as a five-column card grid and passes clicks to a presenter
 * taken from the application component. The presenter is attached and asked for data in each
 * onResume and detached in each onPause, so calls into showCollection or showError are expected
 * only while the fragment is resumed. Loaded pages arrive through showCollection, which appends
 * them to the shared adapter wrapper. Failures go through showError, which swaps in an error
 * screen.
 */
package net.solnoto.tv.ui.collections.detail;

import android.os.Bundle;

import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import net.solnoto.domain.model.collection.CollectionPage;
import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.TvApplication;
import net.solnoto.tv.ui.adapter.ObjectAdapterWrapper;
import net.solnoto.tv.ui.error.ErrorFragment;
import net.solnoto.tv.ui.presenter.CardPresenter;

public class CollectionDetailFragment extends VerticalGridFragment
        implements CollectionDetailContract.View2 {

    private CollectionDetailContract.Presenter presenter;
    private ObjectAdapterWrapper<MediaItem> contentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnItemViewClickedListener(new CollectionItemClickListener());
        CardPresenter cardPresenter = new CardPresenter();
        contentAdapter = new ObjectAdapterWrapper<>(cardPresenter);
        setAdapter(contentAdapter);
        VerticalGridPresenter rowPresenter = new VerticalGridPresenter();
        rowPresenter.setNumberOfColumns(5);
        setGridPresenter(rowPresenter);
        // The application context is cast to TvApplication, so this fragment depends on running
        // inside that application; the presenter instance comes from its component.
        TvApplication app = (TvApplication) getActivity().getApplicationContext();
        presenter = app.getComponent().collectionDetailPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView((CollectionDetailContract.View2) this);
        presenter.loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is released before the presenter is detached; the next onResume calls
        // loadData again to refill it.
        if (contentAdapter != null) {
            contentAdapter.release();
        }
        presenter.detachView();
    }

    @Override
    public void showCollection(CollectionPage collectionPage) {
        // Sets the grid title and records a showCollection analytics event keyed by the collection
        // title, before the items are appended and the grid is redrawn.
        setTitle(collectionPage.getCollection().getTitle());

        final Map<String, String> params = new HashMap<>();
        params.put("collection", collectionPage.getCollection().getTitle());
        FlurryAgent.logEvent("showCollection", params);

        if (contentAdapter != null) {
            contentAdapter.addItems(collectionPage.getItems());
            contentAdapter.refresh();
        }
    }

    @Override
    public void showError(String arg) {
        Bundle args = new Bundle();
        args.putString("errorText", arg);
        ErrorFragment errorFragment = new ErrorFragment();
        errorFragment.setArguments(args);
        // Replaces the whole collection_browse_fragment container with an ErrorFragment that gets
        // the message under the errorText argument; the back stack entry lets Back return to the
        // grid.
        getFragmentManager().beginTransaction()
                .replace(R.id.collection_browse_fragment, errorFragment)
                .addToBackStack(null)
                .commit();
    }

    private final class CollectionItemClickListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                                  Object item,
                                  RowPresenter.ViewHolder rowViewHolder,
                                  Row row) {

            // Clicks on items that are not MediaItem, and clicks made before a presenter exists,
            // are ignored.
            if (item instanceof MediaItem) {
                if (presenter != null) {
                    presenter.onItemClicked((MediaItem) item);
                }
            }
        }
    }
}
