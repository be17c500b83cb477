/*
 * Shows answer options as check boxes and turns the user's choices into an answer. newInstance
 * packs the options, the single-choice and dark-theme switches and the scenario code into the
 * arguments; onViewCreated builds one box per option from them, and each box's listener keeps
 * excluding options apart from the rest. onSaveInstanceState and onViewStateRestored carry checked
 * states across recreation, and buildAnswer reads them into an AnswerParams2. Box order is
 * reversed both in the saved array and in the answer lists.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.ApiSettings;
import app.perception.PerceptionScenario;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SelectAnswersFragment extends QuestionFragment {

    /**
     * One box per option in display order; index i matches the box's id and the option's position.
     */
    private final ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Positions of the options flagged excluding; the listener acts only through these indices.
     */
    private List<Integer> selectedIndices;
    private boolean singleChoice;
    private String scenarioCode;

    /**
     * scenario must not be null, since its code is read here.
     */
    static SelectAnswersFragment newInstance(@NonNull Variant[] items,
            boolean singleChoice,
            boolean isDarkTheme,
            PerceptionScenario scenario) {
        Bundle bundle = new Bundle();
        SelectAnswersFragment fragment = new SelectAnswersFragment();
        bundle.putParcelableArray("items", items);
        bundle.putBoolean("single", singleChoice);
        bundle.putBoolean("isDark", isDarkTheme);
        bundle.putString("scenario", scenario.getCode());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @NonNull
    AnswerParams buildAnswer() {
        // Unchecked boxes add an empty string, so both lists keep the same length and stay aligned
        // by position.
        List<Boolean> checkboxStates = new ArrayList<>(this.checkBoxes.size());
        List<String> texts = new ArrayList<>(this.checkBoxes.size());
        for (CheckBox box: this.checkBoxes) {
            boolean checked = box.isChecked();
            checkboxStates.add(checked);
            if (checked) {
                texts.add(String.valueOf(box.getText()));
            } else {
                texts.add("");
            }
        }
        // Both lists are reversed, so the last box comes first: boxes A, B, C with only A checked
        // give states false, false, true and texts empty, empty, A.
        Collections.reverse(checkboxStates);
        Collections.reverse(texts);
        return new AnswerParams2(checkboxStates,
                texts,
                AnswerParams2.AnswerMode.DEFAULT,
                scenarioCode);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.h, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves states in reverse box order; onViewStateRestored reverses again, so A, B, C
        // checked true, false, false save as false, false, true and restore to the original.
        boolean[] values = new boolean[this.checkBoxes.size()];
        for (int i = 0; i < this.checkBoxes.size(); i++) {
            values[i] = this.checkBoxes.get(this.checkBoxes.size() - i - 1).isChecked();
        }
        outState.putBooleanArray("checkedStates", values);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        List<Variant> items;
        if (bundle == null) {
            throw new InvalidParameterException("No arguments provided to SelectAnswersFragment");
        } else {
            Variant[] array = null;
            try {
                Parcelable[] parcelables = bundle.getParcelableArray("items");
                if (parcelables != null) {
                    // Copying into a Variant array throws if any element is not a Variant; that is
                    // swallowed and array stays null, so a wrong type and a missing key both end
                    // in the exception below.
                    array = Arrays.copyOf(parcelables, parcelables.length, Variant[].class);
                }
            } catch (Exception ignored) {}
            if (array == null) {
                throw new InvalidParameterException("No items to select provided to SelectAnswersFragment");
            } else {
                items = new ArrayList<>(Arrays.asList(array.clone()));
                this.singleChoice = bundle.getBoolean("single", false);
                boolean darkTheme = bundle.getBoolean("isDark", false);
                scenarioCode = bundle.getString("scenario", "");
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.a);
                int layoutRes = darkTheme ? R.layout.d : R.layout.c;

                if (VigoGlobals.localeType == LocaleType.ARABIC) {
                    layout.setLayoutDirection(1);
                    layout.setGravity(Gravity.START);
                }

                final int orientation = this.getResources().getConfiguration().orientation;

                // Drops any boxes from an earlier view before rebuilding, so the list holds only
                // boxes of the current layout; all new boxes start unchecked until state is
                // restored.
                this.checkBoxes.clear();
                layout.removeAllViews();
                this.selectedIndices = new ArrayList<>(1);
                int i = 0;

                for (Variant item : items) {
                    CheckBox checkBox = (CheckBox) getActivity().getLayoutInflater().inflate(layoutRes, layout, false);
                    if (VigoGlobals.localeType == LocaleType.ARABIC) {
                        checkBox.setLayoutDirection(1);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
                        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                        checkBox.setLayoutParams(params);
                    }

                    checkBox.setText(item.text);
                    // Collects excluding options, not the user's choices.
                    if (item.excluding) {
                        this.selectedIndices.add(i);
                    }

                    // Single-choice and excluding options get the themed alternate button
                    // drawable.
                    if (this.singleChoice || item.excluding) {
                        checkBox.setButtonDrawable(darkTheme ? R.drawable.b : R.drawable.a);
                    }

                    // The id is set before i advances, so ids run 0, 1, 2 in display order.
                    checkBox.setId(i++);

                    // Apply the custom font when it is enabled.
                    if (ApiSettings.isDebug()) {
                        // Runs only when ApiSettings.isDebug() returns true, loading the font from
                        // assets once per box.
                        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom1.otf");

                        checkBox.setTypeface(typeface);
                    }

                    checkBoxes.add(checkBox);
                    layout.addView(checkBox);
                    // Checking a box clears every excluding box other than itself. In single
                    // choice mode, or when the box is itself excluding, all other boxes are cleared
                    // and the box stays checked.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Clearing happens only inside the loop over excluding indices, so
                            // with no excluding options no box is cleared. Unchecking other boxes
                            // fires their listeners with isChecked false, which do nothing.
                            if (isChecked) {
                                for (Integer index : SelectAnswersFragment.this.selectedIndices) {
                                    CheckBox excluding = SelectAnswersFragment.this.checkBoxes.get(index);
                                    if (!excluding.equals(buttonView) && !SelectAnswersFragment.this.singleChoice) {
                                        excluding.setChecked(false);
                                        continue;
                                    }

                                    for (int i = 0; i < SelectAnswersFragment.this.checkBoxes.size(); ++i) {
                                        CheckBox other = SelectAnswersFragment.this.checkBoxes.get(i);
                                        if (!other.equals(buttonView)) {
                                            other.setChecked(false);
                                        }
                                    }

                                    buttonView.setChecked(true);
                                }
                            }
                        }
                    });
                }

            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated has rebuilt the boxes, so the saved array needs exactly one
        // entry per box; any other length throws.
        if (savedInstanceState != null && savedInstanceState.containsKey("checkedStates")) {
            boolean[] restoredStates = savedInstanceState.getBooleanArray("checkedStates");
            if (restoredStates == null || restoredStates.length != this.checkBoxes.size()) {
                throw new InvalidParameterException("Invalid saved state");
            }

            for (int i = 0; i < restoredStates.length; ++i) {
                this.checkBoxes.get(restoredStates.length - i - 1).setChecked(restoredStates[i]);
            }
        }
    }

}
