package free.zaycev.net.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.zaycev.net.AnalyticsTarget;
import free.zaycev.net.AudioTrack;
import free.zaycev.net.ErrorReporter;
import free.zaycev.net.R;
import free.zaycev.net.adapters.TrackAdapter;
import free.zaycev.net.paging.Paginator;
import free.zaycev.net.tasks.TaskStatus;

import java.util.Locale;

public class VKVideoFragment extends BaseTrackFragment implements TrackListListener {

    Button footerActionButton;
    ImageView footerRefreshButton;
    TextView footerRetryView, footerMessage;
    private RelativeLayout emptyView, footerView;
    protected TrackAdapter adapter;
    protected boolean searchMode;

    Paginator paginator;
    ProgressBar loadingBar;
    private boolean searchEnabled;
    private AutoCompleteTextView searchInput;

    RelativeLayout footerProgressLayout;
    TextView footerLoadingText;
    private VKVideoFragment$VKSearchVideoTask searchTask;
    /**
     * Page size for every request; page n starts at offset (n - 1) * 20.
     */
    private final Long pageSize = 20L;

    public VKVideoFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        c(true);
        View view = inflater.inflate(R.layout.fragment_solnoto, container, false);
        emptyView = (RelativeLayout) view.findViewById(R.id.track_empty);
        paginator = new Paginator(1, 50);
        loadingBar = (ProgressBar) view.findViewById(R.id.loading);
        return view;
    }

    @Override
    public void refreshTracks()
    {
        prepareRefresh();
        // With no adapter yet, the first page is requested; otherwise the existing list is only
        // redrawn with the current track highlighted.
        if (adapter == null)
        {
            requestPage(paginator.getFirstPage());
        }
        else
        {
            highlightCurrentTrack();
            adapter.notifyDataSetChanged();
        }
        // Report the screen to analytics.
        com.google.android.gms.analytics.k tracker = app.getTracker(AnalyticsTarget.APP_TRACKER);
        // The screen name sent to the tracker depends on whether the search box is empty.
        tracker.a("".equals(getSearchQuery()) ? "VK Видео" : "VK Поиск видео");
        tracker.a(new com.google.android.gms.analytics.f().a());
    }

    @Override
    public void resetSearch()
    {
        if (headerView != null) exitSelectMode();
        cancelSearch();
    }

    @Override
    protected void initFooter()
    {
        LayoutInflater inflater = h().getLayoutInflater();
        View footer = inflater.inflate(R.layout.footer_loading, null);
        a().addFooterView(footer);
        footerView = (RelativeLayout) footer.findViewById(R.id.track_footer_layout);
        footerProgressLayout = (RelativeLayout) footerView.findViewById(R.id.track_footer_loading_layout);
        footerLoadingText = (TextView) footerView.findViewById(R.id.track_footer_loading_text);
        footerMessage = (TextView) footerView.findViewById(R.id.track_footer_message);
        footerActionButton = (Button) footerView.findViewById(R.id.track_footer_action);
        footerActionButton.setOnClickListener(new LoadMoreClickListener(this));
        footerRefreshButton = (ImageView) footerView.findViewById(R.id.track_footer_refresh);
        footerRefreshButton.setOnClickListener(new RetryClickListener(this));
        footerRetryView = (TextView) footerView.findViewById(R.id.track_footer_retry);
        footerRetryView.setOnClickListener(new FooterClickListener(this));
    }

    @Override
    public void release()
    {
        // The adapter is cleared and redrawn empty before it is recycled and dropped, so the list
        // shows no stale rows.
        if (adapter != null)
        {
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter.recycle();
            adapter = null;
        }
        super.release();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState)
    {
        super.onViewCreated(savedInstanceState);
        searchInput = (AutoCompleteTextView) headerView.findViewById(R.id.query_view);
        searchEnabled = true;
    }

    @Override
    public void onQueryChanged(CharSequence s)
    {
        // Filtering uses the query lowercased in the default locale, so "Rock" filters as "rock";
        // with no adapter the change is ignored.
        if (adapter != null) adapter.getFilter().filter(s.toString().toLowerCase(Locale.getDefault()));
    }

    @Override
    public ArrayAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public void onStop()
    {
        // App state is saved and flushed before the base onStop runs.
        app.saveState();
        app.flush();
        super.onStop();
    }

    /**
     * Drops the current adapter and requests page 1, which is offset 0, so the list is rebuilt
     * from the start.
     */
    public void resetList()
    {
        if (adapter != null)
        {
            adapter.recycle();
            adapter = null;
        }
        requestPage(1);
    }

    @Override
    public void onResumeFragment()
    {
        // Tracks are refreshed on resume only while active is set.
        if (active) refreshTracks();
        super.onResumeFragment();
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser)
    {
        super.onUserVisibleChanged(isVisibleToUser);
        if (isVisibleToUser)
        {
            // footerRefreshButton stays null until initFooter runs, hence the null check. When the
            // fragment becomes visible with that control showing and the paginator reporting more
            // pages, the next page is requested.
            if (footerRefreshButton != null && footerRefreshButton.getVisibility() == View.VISIBLE && paginator.hasMore())
            {
                // Load the next page while the retry button is showing.
                requestPage(paginator.getNextPage());
            }
        }
    }

    protected void cancelSearch()
    {
        // The && order means cancel is only tried on unfinished tasks. The adapter is dropped only
        // when cancel succeeds; a finished task or a failed cancel leaves the list in place.
        if (searchTask != null && searchTask.getStatus() != TaskStatus.FINISHED && searchTask.cancel(true))
        {
            if (adapter != null)
            {
                adapter.clear();
                adapter.recycle();
                adapter = null;
            }
        }
    }

    private void requestPage(int page)
    {
        requestTimestamp = app.getTimestamp();
        startSearchTask(page);
    }


    public void setSearchMode(boolean mode) {
        this.searchMode = mode;
    }

    private void startSearchTask(int page)
    {
        // Page 1 gives offset 0 and page 3 gives 40; pageSize unboxes, so the product is a long
        // before it is boxed into offset.
        Long offset = (page - 1) * pageSize;
        footerMessage.setVisibility(View.INVISIBLE);
        footerActionButton.setVisibility(View.INVISIBLE);
        footerRefreshButton.setVisibility(View.INVISIBLE);
        // pageSize goes in as the count and the computed offset as the offset; searchMode fills
        // the task's useSearch flag. The page number is passed on to the PageLoadListener.
        searchTask = new VKVideoFragment$VKSearchVideoTask(this, "2", "0", pageSize, offset, searchMode);
        searchTask.setListener(new PageLoadListener(this, page));
        // The task executes only when h() is non-null and X() is true; otherwise it is created but
        // never started, and the listener below is still registered.
        if (h() != null && X()) {
            searchTask.execute(new String[]{getSearchQuery()});
        }
        registerListener(this);
    }

    protected void bindFilterListener()
    {
        adapter.addListener(new QueryFilterListener(this));
    }

    protected void bindListeners()
    {
        adapter.addListener(new FilterListener(this));
        adapter.addListener(new ItemClickListener(this));
    }

    protected void openVideo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Unlike openInVideoPlayer, this does not catch ActivityNotFoundException, so a device
        // with no video handler throws from here.
        intent.setDataAndType(Uri.parse(url), "video/*");
        a(intent);
    }

    private void handleUrl(String url) {
        openUrl(url);
    }

    private void openUrl(String url) {
        // An empty URL does nothing.
        if (url.length() > 0) {
            // For example, a link containing "youtube" goes to the browser, while one with none of
            // the four markers goes to the video player.
            if (isPlayableUrl(url)) {
                // Direct video links go to a video player.
                openInVideoPlayer(url);
            } else {    // Open in external browser.
                openInBrowser(url);
            }
        }
    }

    private void openInBrowser(String baseUrl)
    {
        try
        {
            Uri uri = Uri.parse(baseUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK starts the browser in its own task; if no activity can handle
            // the URL, the error is logged and nothing else happens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            a(intent);
        }
        catch (ActivityNotFoundException e)
        {
            ErrorReporter.log(this, e);
            return;
        }
    }

    private void openInVideoPlayer(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/*");
            a(intent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.log(this, e);
        }
    }


    private boolean isPlayableUrl(String url) {
        // A URL is playable only when it contains none of "youtube", "vk.com", ".html" or
        // "rutube"; the check is case-sensitive, so "YouTube" still counts as playable.
        return url.indexOf("youtube") == -1 && url.indexOf("vk.com") == -1 && url.indexOf(".html") == -1 && url.indexOf("rutube") == -1;
    }

    private String getSearchQuery() {
        // Returns "" until onViewCreated has found the input, and "" makes the task list videos
        // with video.get instead of searching.
        return searchInput == null ? "" : searchInput.getText().toString();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Only a change to landscape forces the footer to redraw.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            footerView.invalidate();
        }
        super.onConfigurationChanged(newConfig);
    }

    protected void updateSearchViews()
    {
        if (searchMode)
        {
            browseHeader.setVisibility(View.GONE);
            searchHeader.setVisibility(View.VISIBLE);
        }
        else
        {
            browseHeader.setVisibility(View.VISIBLE);
            searchHeader.setVisibility(View.GONE);
        }
    }

    public void scrollToTrack(final AudioTrack track)
    {
        if (adapter != null)
        {
            ListView list = a();
            if (list != null)
            {
                // The scroll is posted to the list, so it runs later on the list's thread instead
                // of during this call.
                list.post(new TrackScrollTask(this, track));
            }
        }
    }

    @Override
    public void onTrackChanged()
    {
        scrollToTrack(player.getCurrentTrack());
    }

    @Override
    public void onTrackScroll()
    {
        if (adapter != null)
        {
            ListView list = a();
            if (list != null)
            {
                list.post(new ScrollToEndTask(this));
            }
        }
    }

    @Override
    public void onDataChanged()
    {
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRetry()
    {
        reloadAdapter();
    }

    @Override
    protected void onRefresh()
    {
        reloadAdapter();
    }

    @Override
    protected void reloadAdapter()
    {
        // Requires a non-null adapter. It leaves select mode, clears the adapter's selection and
        // resets the selection offset to 0.
        exitSelectMode();
        adapter.setSelectMode(false);
        adapter.resetSelection();
        setSelectionOffset(0.0F);
    }

    @Override
    protected void onClearSelection()
    {
        adapter.uncheckAll();
        reloadAdapter();
    }

    @Override
    protected void onSortChanged()
    {
        adapter.sort();
    }

    @Override
    public void onTrackUpdated(AudioTrack newTrack)
    {
        if (adapter != null)
        {
            adapter.updateTrack(newTrack);
        }
    }

    @Override
    public void onSelectMode()
    {
        enterSelectMode();
        showSortMenu();
    }

    final void showSortMenu()
    {
        if (adapter != null)
        {
            // Fill the selection mode spinner.
            String[] adapterValues = new String[] {
                    adapter.getCheckedCount() + "/" + adapter.getCount(),
                    a(R.string.tracks_none),
                    a(R.string.tracks_clear_selection),
            };
            SortModeAdapter menuAdapter = new SortModeAdapter(
                    this,
                    h(), android.R.layout.simple_list_item_1,
                    adapterValues);
            modeSpinner.setAdapter(menuAdapter);
            modeSpinner.setOnItemSelectedListener(new SortModeSelectListener(this));
            // Switch the list into select mode.
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
        }
    }

    private void highlightTrack(AudioTrack track)
    {
        // Highlighting happens only when the header exists and the track is the player's current
        // one; findPosition returning -1 means the track is not in this list.
        if (headerView != null && player.isCurrent(track))
        {
            int n = adapter.findPosition(track);
            if (n != -1)
            {
                adapter.setHighlighted(n);
                a().setItemChecked(n, true);
                d(n);
            }
        }
    }

    private void highlightCurrentTrack()
    {
        highlightTrack(player.getCurrentTrack());
    }

    @Override
    public void playCheckedItem()
    {
        if (adapter != null)
        {
            // The checked row is mapped through previousPosition, and the resulting row is checked
            // and selected.
            int position = a().getCheckedItemPosition();
            int n = adapter.previousPosition(position);
            playTrackAt(n);
        }
    }

    private void playTrackAt(int n)
    {
        // Checks row n in the list, passes n to d, then selects n in the adapter, in that order.
        a().setItemChecked(n, true);
        d(n);
        this.adapter.selectPosition(n);
    }

    @Override
    public void onPlaybackChanged()
    {
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNextTrack()
    {
        // The adapter chooses which row comes next.
        if (adapter != null) playTrackAt(adapter.nextPosition());
    }

    @Override
    public void onTrackRemoved(AudioTrack track)
    {
        // Requires a non-null adapter: the removed track's position is selected in the adapter.
        adapter.selectPosition(adapter.getPosition(track));
    }
}
