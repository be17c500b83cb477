package app.dialog;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import app.constraints.ConstraintState;
import free.solnoto.net.R;

/**
 * The constraint dialog's texts, from the app's resources: a cached track can only be played
 * from its file, any other restricted track is restricted by its rights holder.
 */
public class MessageTextSourceImpl implements MessageTextSource {

    @NonNull
    private final Resources resources;

    public MessageTextSourceImpl(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override
    public String titleFor(@NonNull ConstraintState state) {
        return resources.getString(state.isCached()
                ? R.string.cached_playback_reject_title : R.string.constraint_dialog_title);
    }

    @Override
    public String subtitleFor(@NonNull ConstraintState state) {
        return messageFor(state);
    }

    @Override
    public String positiveLabel() {
        return resources.getString(R.string.ok);
    }

    @Override
    public String negativeLabel() {
        return resources.getString(R.string.alert_dialog_negative_button_cancel);
    }

    @Override
    public String messageFor(@NonNull ConstraintState state) {
        return resources.getString(state.isCached()
                ? R.string.cached_playback_reject_text : R.string.constraint_dialog_text);
    }

    @Override
    public String getFreemiumConstraintsDescription(@NonNull ConstraintState state) {
        if (state.isFlag2Set()) {
            return resources.getString(R.string.constraint_freemium_play_and_download);
        }
        return resources.getString(state.isFlag4Set() || state.isPrimaryRule()
                ? R.string.constraint_freemium_play : R.string.constraint_freemium_none);
    }

    @Override
    public String getPremiumConstraintsDescription(@NonNull ConstraintState state) {
        if (state.isFlag2Set() || (state.isFlag16Set() && state.isRuleJ())) {
            return resources.getString(R.string.constraint_premium_play_and_save);
        }
        if (state.isFlag16Set()) {
            return resources.getString(R.string.constraint_premium_play);
        }
        return resources.getString(state.isRuleJ() ? R.string.constraint_premium_save : R.string.constraint_premium_none);
    }

    @Override
    public String getFullyConstraintDescription() {
        return resources.getString(R.string.constraint_dialog_regional_restrictions_text);
    }
}
