// Stand-in for the audio ad SDK's listener profile service (com.pelrorio.fenvelia.UserProvider; the SDK's
// user service is not in the tree): it hands on an empty profile at once; nothing is loaded or sent.
package com.pelrorio.fenvelia;

import android.content.Context;

import common.UserProfile;

public class UserProvider {
    public interface UserCallback {
        void onUserLoaded(UserProfile user);
    }

    public static void requestUser(Context context, UserCallback callback) {
        callback.onUserLoaded(new UserProfile());
    }
}
