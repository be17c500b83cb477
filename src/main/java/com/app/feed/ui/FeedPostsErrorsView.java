/*
 * Shows the feed's error states by assembling an ErrorContent for each case and passing it to the
 * inherited showError. Every show method follows one path: read strings from resources, wrap
 * caller listeners or an internal click handler in ErrorButtons, start from a blank ErrorContent
 * with an image, add optional title and description texts, attach top and/or bottom buttons, then
 * build. The cases differ only in image, texts and which button slots are filled, and the view
 * declares no fields of its own to carry state between calls.
 */
package com.app.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.update.SettingsLauncher;
import com.app.update.model.UpdateSettings;
import com.app.custom.CommonErrorsView;
import com.app.custom.ErrorModel.ErrorButton;
import com.app.custom.ErrorModel.ErrorContent;
import com.app.custom.ErrorModel.Texts.DescriptionText;
import com.app.custom.ErrorModel.Texts.TitleText;

import free.solnoto.net.R;

import kotlin.f.b.l;

public final class FeedPostsErrorsView extends CommonErrorsView {
    /**
     * This is the two-argument form that Android's layout inflater calls when the view is declared
     * in XML, and the attributes go straight to CommonErrorsView.
     */
    public FeedPostsErrorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        l.d(context, "context");
        l.d(attrs, "attrs");
    }

    public final void showUpdateRequired(UpdateSettings updateSettings) {
        l.d(updateSettings, "updateSettings");
        String buttonText = getResources().getString(R.string.update);
        l.b(buttonText, "resources.getString(R.string.update)");
        // The lambda captures this call's settings, so each call gets a listener bound to the
        // settings it was given rather than to a shared field.
        View.OnClickListener listener = view -> openUpdateSettings(updateSettings, view);
        // Passes 0 where the blue-button variants in showSectionNotReady and showFeatureClosed
        // pass a background drawable.
        ErrorButton updateButton = new ErrorButton(buttonText, listener, 0, 0, 12, null);
        ErrorContent content = new ErrorContent(0, null, null, null, null, 31, null)
                .image(R.drawable.ic_exclamation_point);
        String title = getResources().getString(R.string.update_application);
        l.b(title, "resources.getString(R.string.update_application)");
        ErrorContent titledContent = content.text(new TitleText(title, 0, 2, null));
        String description = getResources().getString(R.string.section_update_application_explain);
        l.b(description, "resources.getString(R.string.section_update_application_explain)");
        // The update button fills the top slot and no bottom button is set.
        showError(titledContent.text(new DescriptionText(description, 0, 2, null)).topButton(updateButton).build());
    }

    // Click handler of the update button: opens the update settings.
    private static final void openUpdateSettings(UpdateSettings updateSettings, View view) {
        l.d(updateSettings, "$updateSettings");
        l.d(view, "v");
        // Uses the clicked view's context, so the handler needs no reference to this error view or
        // any stored context.
        Context context = view.getContext();
        l.b(context, "v.context");
        SettingsLauncher.launch(context, updateSettings);
    }

    public final void showSectionNotReady(View.OnClickListener topButtonListener, View.OnClickListener bottomButtonListener) {
        l.d(topButtonListener, "topButtonListener");
        l.d(bottomButtonListener, "bottomButtonListener");
        // Both buttons below share the accent-blue background, and only their texts and the
        // caller's listeners differ.
        String topButtonText = getResources().getString(R.string.go_to_obrelio);
        l.b(topButtonText, "resources.getString(R.string.go_to_obrelio)");
        ErrorButton topButton = new ErrorButton(topButtonText, topButtonListener,
                R.drawable.background_accent_blue_buttons, 0, 8, null);
        String bottomButtonText = getResources().getString(R.string.go_to_top);
        l.b(bottomButtonText, "resources.getString(R.string.go_to_top)");
        ErrorButton bottomButton = new ErrorButton(bottomButtonText, bottomButtonListener,
                R.drawable.background_accent_blue_buttons, 0, 8, null);
        ErrorContent content = new ErrorContent(0, null, null, null, null, 31, null)
                .image(R.drawable.empty_playlist);
        String title = getResources().getString(R.string.section_not_ready_yet);
        l.b(title, "resources.getString(R.string.section_not_ready_yet)");
        ErrorContent titledContent = content.text(new TitleText(title, 0, 2, null));
        String description = getResources().getString(R.string.feed_feature_not_ready_explain);
        l.b(description, "resources.getString(R.string.feed_feature_not_ready_explain)");
        // Both button slots are filled, and what each click does depends entirely on the listeners
        // the caller passes in.
        showError(titledContent.text(new DescriptionText(description, 0, 2, null)).topButton(topButton).bottomButton(bottomButton).build());
    }

    public final void showOfflineError(View.OnClickListener buttonListener) {
        l.d(buttonListener, "buttonListener");
        String buttonText = getResources().getString(R.string.offline_listen);
        l.b(buttonText, "resources.getString(R.string.offline_listen)");
        // Unlike the other buttons, this one passes both a background drawable and a colour
        // resource through the four-argument constructor.
        ErrorButton offlineButton = new ErrorButton(buttonText, buttonListener,
                R.drawable.background_states_button, R.color.primary_text);
        ErrorContent content = new ErrorContent(0, null, null, null, null, 31, null)
                .image(R.drawable.no_internet_connection);
        String description = getResources().getString(R.string.no_internet_connection_try_listen_offline);
        l.b(description, "resources.getString(R.string.no_internet_connection_try_listen_offline)");
        // There is no title, so the image and description stand alone, with the caller's button in
        // the top slot.
        showError(content.text(new DescriptionText(description, 0, 2, null)).topButton(offlineButton).build());
    }

    /**
     * This is the only case with no buttons, so it takes no listener and offers the user no action
     * from this screen.
     */
    public final void showServiceUnavailable() {
        ErrorContent content = new ErrorContent(0, null, null, null, null, 31, null)
                .image(R.drawable.no_server_connection);
        String description = getResources().getString(R.string.service_unavailable_description);
        l.b(description, "resources.getString(R.string.service_unavailable_description)");
        showError(content.text(new DescriptionText(description, 0, 2, null)).build());
    }

    public final void showUnknownError(View.OnClickListener buttonListener) {
        l.d(buttonListener, "buttonListener");
        String buttonText = getResources().getString(R.string.unknown_error_button_text);
        l.b(buttonText, "resources.getString(R.string.unknown_error_button_text)");
        ErrorButton retryButton = new ErrorButton(buttonText, buttonListener, 0, 0, 12, null);
        ErrorContent content = new ErrorContent(0, null, null, null, null, 31, null)
                .image(R.drawable.image_unknown_error);
        String description = getResources().getString(R.string.unknown_error_description);
        l.b(description, "resources.getString(R.string.unknown_error_description)");
        // The caller's button goes in the bottom slot and the top slot stays empty, the reverse of
        // showUpdateRequired.
        showError(content.text(new DescriptionText(description, 0, 2, null)).bottomButton(retryButton).build());
    }

    /**
     * Uses the same buttons and layout as showSectionNotReady; only the image, which is shared
     * with showServiceUnavailable, and the title and description strings differ.
     */
    public final void showFeatureClosed(View.OnClickListener topButtonListener, View.OnClickListener bottomButtonListener) {
        l.d(topButtonListener, "topButtonListener");
        l.d(bottomButtonListener, "bottomButtonListener");
        String topButtonText = getResources().getString(R.string.go_to_obrelio);
        l.b(topButtonText, "resources.getString(R.string.go_to_obrelio)");
        ErrorButton topButton = new ErrorButton(topButtonText, topButtonListener,
                R.drawable.background_accent_blue_buttons, 0, 8, null);
        String bottomButtonText = getResources().getString(R.string.go_to_top);
        l.b(bottomButtonText, "resources.getString(R.string.go_to_top)");
        ErrorButton bottomButton = new ErrorButton(bottomButtonText, bottomButtonListener,
                R.drawable.background_accent_blue_buttons, 0, 8, null);
        ErrorContent content = new ErrorContent(0, null, null, null, null, 31, null)
                .image(R.drawable.no_server_connection);
        String title = getResources().getString(R.string.feature_section_closed);
        l.b(title, "resources.getString(R.string.feature_section_closed)");
        ErrorContent titledContent = content.text(new TitleText(title, 0, 2, null));
        String description = getResources().getString(R.string.feature_section_closed_explain);
        l.b(description, "resources.getString(R.string.feature_section_closed_explain)");
        showError(titledContent.text(new DescriptionText(description, 0, 2, null)).topButton(topButton).bottomButton(bottomButton).build());
    }
}
