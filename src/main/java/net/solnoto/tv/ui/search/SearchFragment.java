/*
 * Search screen fragment that debounces typed or submitted text, sends the latest query to a
 * presenter taken from the application component, and shows each returned page as one titled row
 * at the top of the rows adapter. Selection and click listeners feed paging and item choice back
 * to the presenter. The presenter is attached in onCreate and onResume and detached in onPause and
 * onDestroy. onCreate builds the handler, adapters and listeners before any text can arrive.
 * Errors replace this fragment with an ErrorFragment on the back stack.
 */
package net.solnoto.tv.ui.search;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.leanback.app.l;
import androidx.leanback.widget.ad;
import androidx.leanback.widget.ae;
import androidx.leanback.widget.aj;
import androidx.leanback.widget.ao;
import androidx.leanback.widget.aq;
import androidx.leanback.widget.o;
import androidx.leanback.widget.x;
import androidx.leanback.widget.y;
import androidx.leanback.widget.z;

import net.solnoto.domain.paging.PageResult;
import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.TvApplication;
import net.solnoto.tv.ui.adapter.ObjectAdapterWrapper;
import net.solnoto.tv.ui.error.ErrorFragment;
import net.solnoto.tv.ui.presenter.CardPresenter;

public class SearchFragment extends l implements l.b_2, SearchContract.SearchView {

    private final class ItemSelectedListener implements ae {
        @Override
        public void a(aj.a_2 itemViewHolder,
                      Object item,
                      aq.b_2 rowViewHolder,
                      ao row) {
            if (row instanceof x) {
                x listRow = ((x) row);
                if (listRow.b() instanceof ObjectAdapterWrapper) {
                    // With d() giving 20, maxValue is 16; because the check is equality, only
                    // selecting exactly position 16 calls presenter.b(), so jumping past it does
                    // not.
                    long position = ((y.b_2) rowViewHolder).c();
                    final int maxValue = listRow.b().d() - 4;

                    // Load the next page when the selection gets near the end of the row
                    if (presenter != null && position == maxValue) {
                        presenter.b();
                    }
                }
            }
        }
    }

    private final class ItemClickListener implements ad {
        @Override
        public void a(aj.a_2 itemViewHolder,
                      Object item,
                      aq.b_2 rowViewHolder,
                      ao row) {
            // Only MediaItem instances reach the presenter; clicks on any other item type are
            // ignored.
            if (item instanceof MediaItem && presenter != null) {
                presenter.a((MediaItem) item);
            }
        }
    }


    private static final String TAG = "SearchFragment";

    /**
     * Request code that onActivityResult matches to recognise the speech prompt's result.
     */
    public static final int REQUEST_SPEECH = 16;
    /**
     * Debounce delay in milliseconds between the last text change and the search call.
     */
    private static final int DELAY = 3000;

    private androidx.leanback.widget.a_2 rowsAdapter;
    private ObjectAdapterWrapper<MediaItem> resultsAdapter;
    /**
     * Created in onCreate on the calling thread's looper; searchRunnable is posted here, so
     * searches run on that thread.
     */
    private Handler handler;
    private boolean hasResults = false;

    /**
     * Latest text from scheduleSearch, read by searchRunnable when it fires and used as the format
     * argument of the results row title.
     */
    private String query;

    private SearchContract.SearchPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

        // Both adapters are built before the listeners are registered; the result callback only
        // null-checks resultsAdapter.
        rowsAdapter = new androidx.leanback.widget.a_2(new y());
        final CardPresenter cardPresenter = new CardPresenter();

        resultsAdapter = new ObjectAdapterWrapper<>(cardPresenter);

        a(new ItemSelectedListener());
        a(this);
        a(new ItemClickListener());

        // Check permission for speech recognition
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            SearchFragment fragment = this;
            a(() -> fragment.startSpeechRecognition());
        }

        // Get presenter from the application
        presenter = ((TvApplication) getActivity().getApplicationContext()).getComponent().searchPresenter();
        // Attach presenter to view
        presenter.a(this);
    }

    /**
     * Show speech prompt
     */
    private void startSpeechRecognition() {
        try {
            // A missing speech recognizer is only logged, so typed search keeps working.
            startActivityForResult(b(), REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Cannot find activity for speech recognizer", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the detach in onPause, so the presenter reaches this view only while it is
        // resumed; on first start this repeats the attach from onCreate.
        presenter.a(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.a();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {

        // Request codes other than REQUEST_SPEECH are ignored.
        switch (requestCode) {
            case REQUEST_SPEECH:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        a(intent, true);
                        break;
                    default:
                        if (!isSearchActive()) {
                            // Move focus back to the speech button
                            getView().findViewById(R.id.lb_search_bar_speech_orb).requestFocus();
                        }
                }
                break;
        }
    }

    @Override
    public z a() {
        return rowsAdapter;
    }

    @Override
    public boolean a(String s) {
        Log.d(TAG, String.format("Search text changed: %s", s));
        // Typing and submitting share one debounce, so a submit within three seconds of typing
        // replaces the pending search rather than adding one.
        scheduleSearch(s);
        return true;
    }

    @Override
    public boolean b(String s) {
        Log.d(TAG, String.format("Search text submitted: %s", s));
        scheduleSearch(s);
        return true;
    }

    // Check if current device has required permission
    private boolean hasPermission(final String permission) {
        final Context context = getActivity();
        // Asks the package manager about this app's own package name.
        return PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission(
                permission, context.getPackageName());
    }

    // Cancel any earlier search tasks and create a new delayed task
    private void scheduleSearch(final String query) {
        this.query = query;
        // Removing the pending runnable before posting keeps at most one search queued: typing
        // "ca" then "cat" one second later runs a single search for "cat" three seconds after the
        // second change.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, DELAY);
    }

    /**
     * Focus the search bar
     */
    public void focusSearchBar() {
        getView().findViewById(R.id.lb_search_bar).requestFocus();
    }

    public boolean isSearchActive() {
        return true;
    }

    @Override
    public void a(PageResult<MediaItem> result) {
        int titleRes;
        // An empty page still rebuilds the row, titled with the no-results string instead.
        if (result.getItems().size() > 0) {
            hasResults = true;
            titleRes = R.string.search_results;
        } else {
            hasResults = false;
            titleRes = R.string.no_search_results;
        }
        if (resultsAdapter != null) {
            // The wrapper is updated before the row is built, so the new row at index 0 already
            // holds the new items; its header id is always 0 and its title is the chosen string
            // formatted with query, so query "cat" puts cat into the title.
            resultsAdapter.addItems(result);
            resultsAdapter.refresh();
            rowsAdapter.a();
            final o header = new o(0L, getString(titleRes, query));
            rowsAdapter.a(0, new x(header, resultsAdapter));
        }
    }

    @Override
    public void c(String s) {
        Bundle bundle = new Bundle();
        // The message reaches ErrorFragment as the "errorText" argument.
        bundle.putString("errorText", s);

        ErrorFragment errorFragment = new ErrorFragment();
        errorFragment.setArguments(bundle);

        // Replacing this fragment's container and adding to the back stack lets Back return to the
        // search screen.
        getFragmentManager().beginTransaction()
                .replace(R.id.search_fragment, errorFragment)
                .addToBackStack(null)
                .commit();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden only when the input service and this fragment's view are both
        // available.
        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the handler's thread after the debounce delay; a null query or presenter
            // throws instead of searching.
            if (query == null || presenter == null) {
                throw new NullPointerException("Search query or SearchPresentr is null!");
            }
            presenter.a(query);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter as onPause does, then releases the results adapter.
        if (presenter != null) {
            presenter.a();
        }
        if (resultsAdapter != null) {
            resultsAdapter.release();
        }
    }
}
