package com.app.ad;

import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * What the ads know about the user (for targeting); the support report adds it when present.
 * Nothing here supplies it yet, so the report goes without it.
 */
public final class AdManager {
    @Nullable
    private static UserInfo userInfo;

    private AdManager() {
    }

    public static boolean hasUserInfo() {
        return userInfo != null;
    }

    @Nullable
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /** Age in whole years this year, or 0 without user info. */
    public static int getAge() {
        UserInfo info = userInfo;
        if (info == null) {
            return 0;
        }
        return Calendar.getInstance().get(Calendar.YEAR) - info.birthYear;
    }

    public static final class UserInfo {
        public final String name;
        public final int birthYear;

        public UserInfo(String name, int birthYear) {
            this.name = name;
            this.birthYear = birthYear;
        }
    }
}
