/*
 * Counts sessions in SharedPreferences: each updateCounts adds one to a total and to a current
 * count that restarts when versionCode changes.
 */
package com.vk.push.core.remote.config.omicron;

import android.content.SharedPreferences;

public class SessionCounter {

    private final SharedPreferences prefs;
    private final int versionCode;

    SessionCounter(SharedPreferences prefs, int versionCode) {
        this.prefs = prefs;
        this.versionCode = versionCode;
    }

    void updateCounts() {
        int currentCount = prefs.getInt("current_count", 0);
        int totalCount = prefs.getInt("total_count", 0);
        int lastVersion = prefs.getInt("last_version_code", -1);

        // Example: current 5, total 12, last version 3 and versionCode 4 give current 1 and total
        // 13.
        if (versionCode != lastVersion) {
            currentCount = 0;
        }

        currentCount++;
        totalCount++;

        prefs.edit().putInt("current_count", currentCount).putInt("total_count", totalCount).putInt("last_version_code", versionCode).apply();
    }

    public int getCurrentCount() {
        return prefs.getInt("current_count", 0);
    }

    public int getTotalCount() {
        return prefs.getInt("total_count", 0);
    }
}
