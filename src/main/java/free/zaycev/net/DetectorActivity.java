/*
 * Screen that shows the progress and outcome of a track lookup, driven by the callbacks of the
 * interface it implements. A click listener on the search image starts the work. The callbacks
 * update the status text, the error line and the result panel, and keep two flags: searching and
 * hasResult. When a match arrives, its track_id and the stored access token go to a
 * FingerprintTask. onResume, onDestroy and onActivityResult pass this activity, or the result
 * arguments, to static methods of com.vk.sdk.o.
 */
package free.zaycev.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import free.zaycev.net.fragments.ZNPlayerFragmentActivity;

import java.util.Hashtable;

public class DetectorActivity
        extends ZNPlayerFragmentActivity
        implements edu.bellenor.masl.echoprint.k {
    TextView statusText;
    TextView errorText;
    ViewGroup resultContainer;
    edu.bellenor.masl.echoprint.a_2 fingerprinter;
    ImageView searchButton;
    /**
     * Raised in r_() when a new run starts and lowered in a().
     */
    boolean searching;
    /**
     * Raised once any outcome, match or failure, has been shown; cleared in r_() for a new run.
     */
    boolean hasResult;
    /**
     * Format template: the first %s takes the access token, and %%s comes out of formatting as a
     * literal %s placeholder left for the hash.
     */
    private final String lookupUrl = "http://music-service.example/external/fingerprint/lookup?access_token=%s&limit=1&hash=%%s";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detector_layout);
        statusText = (TextView) findViewById(R.id.detect_status);
        errorText = (TextView) findViewById(R.id.detect_error);
        resultContainer = (ViewGroup) findViewById(R.id.result_container);

        searchButton = (ImageView) findViewById(R.id.detect_search);
        searchButton.setOnClickListener(new OnTrackClickListener(this));
    }

    @Override
    protected void onPause()
    {
        SolnotoApp.activityPaused();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        com.vk.sdk.o.b(this);
        SolnotoApp.activityResumed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.vk.sdk.o.c(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super.onActivityResult is not called, so the result arguments reach only com.vk.sdk.o.a.
        com.vk.sdk.o.a(requestCode, resultCode, data);
    }

    @Override
    public void a()
    {
        searching = false;
    }

    @Override
    public void b()
    {}

    @Override
    public void r_()
    {
        // Resets the screen for a new run: the result and error views are hidden, and the flags
        // are set for a run with no result yet.
        statusText.setText(getString(R.string.detect_no_track));
        errorText.setVisibility(View.GONE);
        resultContainer.setVisibility(View.GONE);
        searching = true;
        hasResult = false;
    }

    @Override
    public void s_()
    {}

    @Override
    public void a(String message)
    {
        statusText.setText(getString(R.string.detect_progress));
    }

    @Override
    public void a(Hashtable result, String hash)
    {
        // hasResult is raised before the lookup task starts, so it is already true while the track
        // is still being fetched.
        hasResult = true;
        statusText.setText(getString(R.string.detect_found));
        errorText.setVisibility(View.GONE);
        // Only the track_id entry is used and the hash argument is ignored; if the map has no such
        // key, query is null and is passed to the task as is.
        String query = (String) result.get("track_id");
        new FingerprintTask(this).execute(new String[]{query, AppSettings.getAccessToken()});
    }

    private void showTrack(AudioTrack track)
    {
        // Bitrate and size get unit suffixes, so a bitrate of 320 shows as "320KBit/s"; the io and
        // delete rows are hidden, and a click on the panel goes to a TrackDetailClickListener
        // holding this track.
        resultContainer.setVisibility(View.VISIBLE);
        ((TextView) resultContainer.findViewById(R.id.text_track_title)).setText(track.info.title);
        ((TextView) resultContainer.findViewById(R.id.text_track_artist)).setText(track.info.artist);
        ((TextView) resultContainer.findViewById(R.id.text_track_code)).setText(track.bitrate + "KBit/s");
        ((TextView) resultContainer.findViewById(R.id.text_track_size)).setText(track.size + "Mb");
        ((TextView) resultContainer.findViewById(R.id.text_track_time)).setText(track.getTime());
        resultContainer.findViewById(R.id.io_layout).setVisibility(View.GONE);
        resultContainer.findViewById(R.id.delete_layout).setVisibility(View.GONE);

        resultContainer.setOnClickListener(new TrackDetailClickListener(this, track));
    }

    @Override
    public void b(String message)
    {
        // b(String) and a(Exception) both show the lookup-error status and hide the result panel.
        // They differ only in the error line: the message argument is never shown, and
        // a(Exception) shows the poor-match text instead.
        hasResult = true;
        statusText.setText(getString(R.string.detect_lookup_error));
        resultContainer.setVisibility(View.GONE);
        errorText.setText(getString(R.string.detect_lookup_error));
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(Exception e)
    {
        hasResult = true;
        statusText.setText(getString(R.string.detect_lookup_error));
        resultContainer.setVisibility(View.GONE);
        errorText.setText(getString(R.string.detect_poor_match));
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String trackId, String libraryId){}

}
