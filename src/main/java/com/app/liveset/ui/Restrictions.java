package com.app.liveset.ui;

import androidx.databinding.ObservableBoolean;

/**
 * What the user may do in a live set, as observable flags for the screen's bindings.
 */
public interface Restrictions {

    ObservableBoolean canAddTracks();

    ObservableBoolean canStartLiveSet();

    ObservableBoolean canSendMessages();
}
