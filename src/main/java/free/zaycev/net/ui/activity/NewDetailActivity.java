/*
 * Shows the artist image, name, biography and song lyrics for the Track passed in the intent. If
 * the track already carries biography text it is shown directly; otherwise ArtistInfoTask fetches
 * it, and its listener calls back into showArtistInfo or showArtistNotFound. Lyrics are fetched
 * with LyricsTask on every resume, using the same "artist and title" string shown as the heading.
 * The biography starts collapsed to three lines, and expandButtonClick switches it between
 * collapsed and full using the expanded flag.
 */
package free.zaycev.net.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.Track;
import com.squareup.picasso.Picasso;

import app.logging3.StringUtils;
import free.zaycev.net.LyricsResult;
import free.zaycev.net.R;
import free.zaycev.net.api.ArtistInfoListener;
import free.zaycev.net.api.ArtistInfoTask;
import free.zaycev.net.g.LyricsListener;
import free.zaycev.net.g.LyricsTask;

public class NewDetailActivity extends BaseFragmentActivity {

    ImageView artistImage;
    TextView artistTitle;
    TextView artistInfo;
    TextView trackTitle;
    TextView trackLyric;
    Track track;
    Button expandButton;
    /**
     * True while the biography shows every line. showArtistInfo sets it to false, expandArtistInfo
     * sets it to true, and expandButtonClick reads it.
     */
    private boolean expanded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_detail_activity);
        artistImage = (ImageView) findViewById(R.id.artistImage);
        artistTitle = (TextView) findViewById(R.id.artistTitle);
        artistInfo = (TextView) findViewById(R.id.artistInfo);
        trackLyric = (TextView) findViewById(R.id.trackLyric);
        trackTitle = (TextView) findViewById(R.id.trackTitle);
        expandButton = (Button) findViewById(R.id.expandButton);

        // The extra key is Track's class name; onResume uses track without a null check, so the
        // intent must carry it.
        track = getIntent().getParcelableExtra(Track.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The image is only requested when the artist has a non-empty URL; otherwise the view
        // keeps whatever the layout gives it.
        if (!StringUtils.isEmpty((CharSequence) track.getArtist().getImageUrl()))
            Picasso.get().load(track.getArtist().getImageUrl()).into(artistImage);

        artistTitle.setText(track.getArtist().getName());
        trackTitle.setText(String.format(getString(R.string.pattern_track), track.getArtist().getName(), track.getTitle()));
        if (StringUtils.isEmpty((CharSequence) track.getArtist().getInfo())) {
            loadArtistInfo();
        } else {
            showArtistInfo(track.getArtist().getInfo());
        }
        // Runs on every resume, so coming back to this screen requests the lyrics again.
        loadLyrics();
    }

    private void loadArtistInfo() {
        ArtistInfoTask infoTask = new ArtistInfoTask(track.getArtist().getArtistId());
        infoTask.setListener(new ArtistInfoListener() {
            @Override
            public void onInfoLoaded(String info) {
                showArtistInfo(info);
            }

            @Override
            public void onInfoNotFound() {
                showArtistNotFound();
            }
        });
        infoTask.execute();
    }

    private void loadLyrics() {
        LyricsTask lyricsTask = new LyricsTask();
        lyricsTask.setListener(new LyricsListener() {
            @Override
            public void onLyricsLoaded(LyricsResult result) {
                showLyrics(result.getText());
            }
        });
        // The query is the same pattern_track string used for trackTitle above.
        lyricsTask.execute(String.format(getString(R.string.pattern_track), track.getArtist().getName(), track.getTitle()));
    }

    private void showArtistInfo(String info) {
        if (info != null) {
            artistInfo.setVisibility(View.GONE);
            artistInfo.setVisibility(View.VISIBLE);
            // Double line breaks are merged before rendering, so "a<br/><br/>b" becomes "a<br/>b".
            // The HTML is then turned into plain text, so tags and styling are dropped.
            String tit = info.replace("<br/><br/>", "<br/>").trim();
            Spanned spannedDescription = Html.fromHtml(tit);
            String newtitle = spannedDescription.toString();
            artistInfo.setText(newtitle);
        }
        // With null info the current text is kept and only the three-line limit and button are
        // reset; expandButtonClick relies on this to collapse.
        artistInfo.setMaxLines(3);
        expandButton.setVisibility(View.VISIBLE);
        expandButton.setText(R.string.detail_button_expand_state_0);
        expanded = false;
    }

    private void expandArtistInfo() {
        artistInfo.setVisibility(View.GONE);
        artistInfo.setVisibility(View.VISIBLE);
        // Integer.MAX_VALUE effectively removes the line limit, so the whole text is shown.
        artistInfo.setMaxLines(Integer.MAX_VALUE);

        expandButton.setVisibility(View.VISIBLE);
        expandButton.setText(R.string.detail_button_expand_state_1);
        expanded = true;
    }

    /**
     * The not-found path does not show the expand button and leaves the expanded flag unchanged.
     */
    final void showArtistNotFound() {
        artistInfo.setVisibility(View.VISIBLE);
        artistInfo.setText(R.string.detail_artist_not_found);
    }

    final void showLyrics(String result) {
        trackLyric.setVisibility(View.VISIBLE);
        trackLyric.setText(result);
    }

    /**
     * When expanded, it collapses by passing null to showArtistInfo; otherwise it expands to the
     * full text.
     */
    public void expandButtonClick(View view) {
        if (expanded) showArtistInfo(null);
        else expandArtistInfo();
    }
}
