package com.solnoto.timer.presentation;

import android.content.Context;

/**
 * The timer's screen: its progress and which of its states the buttons offer.
 */
public interface TimerView {

    Context getContext();

    void showProgress(int currentTimeInSeconds, int percent);

    void showContinueState();

    void showStartState();

    void showPauseState();
}
