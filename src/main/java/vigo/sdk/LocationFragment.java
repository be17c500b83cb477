/*
 * Shows the configured location prompt text for one service and scenario as a feedback question.
 * newInstance stores the dark flag, the scenario code and the service ID as fragment arguments,
 * and onCreate reads them back. onViewCreated then looks up that service's FeedbackConfig and the
 * scenario's SurveyPrompt to fill the text view. The answer this fragment builds has no rate and
 * adds nothing to the feedback URL.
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

import app.config.ApiSettings;
import app.config.SurveyPrompt;
import app.perception.LocationScenario;
import vigo.sdk.utils.Logger2;

public class LocationFragment extends QuestionFragment {
    private boolean isDark;
    private LocationScenario scenario;
    private SurveyPrompt location;
    private String serviceId;

    /**
     * The values go into the argument Bundle so they are restored when the system recreates the
     * fragment; the scenario is stored by its code and rebuilt with LocationScenario.fromCode.
     */
    public static LocationFragment newInstance(final LocationScenario scenario,
                                               final boolean isDark, final String serviceId) {
        final LocationFragment fragment = new LocationFragment();

        final Bundle args = new Bundle();
        args.putBoolean("isDark", isDark);
        args.putString("scenarioId", scenario.getCode());
        args.putString("svcid", serviceId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    @NonNull
    AnswerParams buildAnswer() { return new AnswerParams() {
        @Override
        @Nullable
        Integer getRate() {
            return null;
        }

        @Override
        @NonNull
        String getQuery() {
            return "";
        }
    };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: isDark is false and scenario and
        // serviceId are null.
        if (getArguments() != null) {
            this.isDark = getArguments().getBoolean("isDark");
            this.scenario = LocationScenario.fromCode(getArguments().getString("scenarioId"));
            this.serviceId = getArguments().getString("svcid");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.h);
        final FeedbackConfig config = FeedbackConfig.instances.get(serviceId);
        // location stays null when there is no config for serviceId or it holds no prompt for this
        // scenario; the text is then left unset.
        if (config != null) location = config.locationConfigs.get(scenario);

        if (textView != null) {
            if (isDark) {
                textView.setTextColor(getResources().getColor(R.color.a));
            }
            // The font from assets is applied only when ApiSettings.isDebug() returns true.
            if (ApiSettings.isDebug()) {
                Typeface typeface = Typeface
                        .createFromAsset(getContext().getAssets(), "fonts/custom1.otf");
                textView.setTypeface(typeface);
            }
            Logger2.info("LocationFragment", "Setup Location TextBody");
            if (location != null) textView.setText(location.bodyText);
        }
    }
}
