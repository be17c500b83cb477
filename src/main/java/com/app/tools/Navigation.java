package com.app.tools;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.app.ui.activity.MainActivity;

/**
 * Where the app goes from one screen to the next.
 */
public final class Navigation {

    private Navigation() {
    }

    /** The guide is done: the main screen opens. */
    public static void openAfterInstruction(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
