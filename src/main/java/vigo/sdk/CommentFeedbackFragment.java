/*
 * Question screen that collects a free-text comment: it inflates its layout, reweights the first
 * two children of the text-input layout, and builds an answer from the field's current text. The
 * typed text survives recreation by being saved in the state bundle under "feedback" and put back
 * once view state is restored, which depends on onViewCreated having bound commentInput first.
 */
package vigo.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CommentFeedbackFragment extends QuestionFragment {
    private TextInputEditText commentInput;

    @UiThread
    private void applyWeight(@Nullable View view) {
        if (view == null) return;
        float weight = 0f;
        if (view instanceof FrameLayout) {
            weight = 20f;
        } else if (view instanceof LinearLayout) {
            weight = 1f;
        }
        if (weight != 0f) {
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    view.getLayoutParams().width,
                    view.getLayoutParams().height, weight));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_feedback, container, false);
        TextInputLayout commentLayout = view.findViewById(R.id.comment_input_layout);
        // getChildAt returns null past the child count, which applyWeight ignores.
        applyWeight(commentLayout.getChildAt(0));
        applyWeight(commentLayout.getChildAt(1));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        commentInput = view.findViewById(R.id.comment_input);
    }

    @NonNull
    @Override
    AnswerParams buildAnswer() {
        // commentInput is bound in onViewCreated, so this needs the view to exist first.
        return new CommentFeedbackParameter(commentInput.getEditableText().toString());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // Saved under the key "feedback", which restoring reads back; skipped when this instance
        // never had a view.
        if (commentInput != null) {
            savedInstanceState.putString("feedback", commentInput.getEditableText().toString());
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("feedback")) {
            // Android calls onViewStateRestored after onViewCreated, so commentInput is already
            // bound when the saved text is put back.
            commentInput.setText(savedInstanceState.getString("feedback"));
        }
    }
}
