/*
 * Builds the home browse screen as a list of horizontal rows, each backed by its own adapter
 * wrapper and row handler. After the activity is created, it sets up the rows adapter and
 * listeners, then attaches the main presenter and asks it to load rows. The presenter is expected
 * to call addRow, which registers a handler under the row's index. Handlers are attached and told
 * to load in onResume and detached in onPause, and their pages come back through setRowItems by
 * row position. The row index doubles as header id and handler key, which is how the click and
 * selection listeners find a row's handler.
 */
package net.solnoto.tv.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import java.util.HashMap;
import java.util.Map;

import net.solnoto.common.util.log.Logger;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.TvApplication;
import net.solnoto.tv.ui.adapter.ObjectAdapterWrapper;
import net.solnoto.tv.ui.error.ErrorFragment;
import net.solnoto.tv.ui.search.SearchActivity;

/**
 * Главный фрагмент, отображает строки с контентом
 */
public class MainFragment extends BrowseFragment
        implements MainContract.View2 {

    private ArrayObjectAdapter rowsAdapter;
    private Map<Integer, MainContract.RowHandler> rowHandlers;
    private MainContract.Presenter presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle((CharSequence) "Solnoto.net");
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setAdapter(rowsAdapter);
        rowHandlers = new HashMap<>();
        setSearchAffordanceColor(ContextCompat.getColor(getActivity(), R.color.search_opaque));
        setOnItemViewSelectedListener(new MainItemSelectedListener());
        setOnItemViewClickedListener(new MainItemClickListener());
        setOnSearchClickedListener(this::openSearch);

        presenter = ((TvApplication) getActivity()
                .getApplicationContext())
                .getComponent().mainPresenter();
        // The rows are built here rather than in onResume, so resuming reloads each row's data but
        // does not rebuild the rows.
        presenter.attachView(this);
        presenter.loadRows();
    }

    private void openSearch(View view) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        for(MainContract.RowHandler rowAction : rowHandlers.values()) {
            rowAction.attachView((MainContract.View2) this);
            rowAction.loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        int rowIndex = 0;
        for(MainContract.RowHandler rowAction : rowHandlers.values()) {
            rowAction.detachView();
            // The counter walks positions 0 up to the handler count minus one; getRowAdapter
            // returns null past the last row, so a missing row is skipped.
            ObjectAdapterWrapper adapterWrapper = getRowAdapter(rowIndex);
            if(adapterWrapper != null) {
                adapterWrapper.release();
            }
            rowIndex++;
        }
    }

    @Override
    public <T> void setRowItems(PageResult<T> page, int rowPosition) {
        if (rowsAdapter == null || rowPosition < 0 || rowPosition > rowsAdapter.size()) {
            Logger.error("RowsAdapter is null or rowPosition invalid");
        }
        // The error above is only logged. getRowAdapter returns null for any index at or past the
        // row count, so such a call adds nothing; otherwise the page is appended and the row
        // redrawn.
        ObjectAdapterWrapper<T> adapterWrapper = getRowAdapter(rowPosition);
        if(adapterWrapper != null) {
            adapterWrapper.addItems(page);
            adapterWrapper.refresh();
        }
    }

    @Override
    public int addRow(String rowTitle, ObjectAdapter presenter, MainContract.RowHandler rowHandler) {
        if (rowsAdapter == null) {
            Logger.error("Rows Adapter in null");
        }
        // The new row's index is the current row count, so rows are numbered 0, 1, 2 in the order
        // added. With two rows present, the next one gets index 2, header id 2 and handler key 2,
        // and the click listener relies on header id and handler key matching.
        final int rowIndex = rowsAdapter.size();
        final HeaderItem header = new HeaderItem(rowIndex, rowTitle);
        rowsAdapter.add(rowIndex, new ListRow(header, presenter));
        rowHandlers.put(rowIndex, rowHandler);
        return rowIndex;
    }

    @Override
    public void startScreen(Class<?> arg) {
        Intent intent = new Intent(getActivity(), arg);
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    private ObjectAdapterWrapper getRowAdapter(int rowIndex) {
        if(rowsAdapter != null) {
            if (rowsAdapter.size() > rowIndex) {
                // The casts assume each row is a ListRow whose adapter is an ObjectAdapterWrapper;
                // any other row or adapter would throw here.
                return (ObjectAdapterWrapper) ((ListRow) rowsAdapter
                        .get(rowIndex))
                        .getAdapter();
            }
        } else {
            Logger.error("Main rows adapter in null!");
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String arg) {
        Bundle args = new Bundle();
        args.putString("errorText", arg);
        ErrorFragment errorFragment = new ErrorFragment();
        errorFragment.setArguments(args);
        // Replaces the main_browse_fragment container with an ErrorFragment holding the message
        // under errorText, and adds it to the back stack.
        getFragmentManager().beginTransaction()
                .replace(R.id.main_browse_fragment, errorFragment)
                .addToBackStack(null)
                .commit();
    }

    private final class MainItemSelectedListener implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder,
                                   Object item, RowPresenter.ViewHolder rowViewHolder,
                                   Row row) {
            if(row instanceof ListRow) {
                ListRow listRow = (ListRow) row;
                if(listRow.getAdapter() instanceof ObjectAdapterWrapper) {
                    // Load the next page when the selection is 4 items before the row's end
                    if(((ListRowPresenter.ViewHolder) rowViewHolder).getSelectedPosition() ==
                            listRow.getAdapter().size() - 4) {
                        rowHandlers.get(getSelectedPosition()).loadNextPage();
                    }
                }
            }
        }
    }

    private final class MainItemClickListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                                  Object item,
                                  RowPresenter.ViewHolder rowViewHolder,
                                  Row row) {

            int rowIndex = (int) row.getHeaderItem().getId();
            final MainContract.RowHandler rowAction = rowHandlers.get(rowIndex);
            // Only handlers that also implement ItemHandler react to clicks; rows with plain
            // handlers ignore them.
            if(rowAction instanceof MainContract.ItemHandler) {
                ((MainContract.ItemHandler) rowAction).onItemClicked(item);
            }
        }
    }
}
