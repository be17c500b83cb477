/*
 * Shows a survey question as a rating bar between a low and a high label, and turns the chosen
 * stars into a RateAnswer. The label texts and scenario go into the arguments bundle in
 * newInstance and are read back in onViewCreated. The rating survives recreation: it is saved
 * under "rating" and put back in onViewStateRestored, which runs after onViewCreated has found the
 * bar.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import app.config.ApiSettings;

public class RatingFragment extends QuestionFragment {

    private AppCompatRatingBar ratingBar;
    private String lowRateText;
    private String highRateText;
    private String scenario;


    /**
     * Null texts are left out of the bundle. A stored null scenario is read back the same way,
     * since Bundle.getString with a default returns that default for a missing key or a null
     * value; both become "".
     */
    public static RatingFragment newInstance(String lowRateText, String highRateText, String scenario) {
        Bundle args = new Bundle();
        if (lowRateText != null) args.putString("low_rate_text", lowRateText);
        if (highRateText != null) args.putString("high_rate_text", highRateText);

        RatingFragment ratingFragment = new RatingFragment();
        args.putString("scenario", scenario);
        ratingFragment.setArguments(args);
        return ratingFragment;
    }

    @NonNull
    @Override
    AnswerParams buildAnswer() {
        // Math.round picks the nearest whole star, so 3.5 becomes 4 and 2.4 becomes 2. ratingBar
        // is only set once onViewCreated has run.
        return new RateAnswer(Math.round(ratingBar.getRating()), scenario);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rating, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved here so that onViewStateRestored can put the bar back after recreation.
        outState.putFloat("rating", ratingBar.getRating());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        ratingBar = view.findViewById(R.id.rating_bar);

        lowRateText = args.getString("low_rate_text", "");
        highRateText = args.getString("high_rate_text", "");
        scenario = args.getString("scenario", "");

        View lowRate = view.findViewById(R.id.low_rate_text);
        View hightRate = view.findViewById(R.id.high_rate_text);
        // When ApiSettings.isDebug() is true, both labels get a font loaded from the activity's
        // assets, which needs the fragment to be attached.
        if (ApiSettings.isDebug()) {
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom1.otf");

            if (lowRate instanceof TextView) {
                ((TextView) lowRate).setTypeface(font);
            }
            if (hightRate instanceof TextView) {
                ((TextView) hightRate).setTypeface(font);
            }
        }
        // The instanceof checks skip a label that findViewById did not find (null) or that is not
        // a TextView.
        if (lowRate instanceof TextView) {
            ((TextView) lowRate).setText(lowRateText);
        }
        if (hightRate instanceof TextView) {
            ((TextView) hightRate).setText(highRateText);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only state written by onSaveInstanceState holds "rating"; on first creation the bar
        // keeps its layout value.
        if (savedInstanceState != null && savedInstanceState.containsKey("rating")) {
            ratingBar.setRating(savedInstanceState.getFloat("rating"));
        }
    }
}
