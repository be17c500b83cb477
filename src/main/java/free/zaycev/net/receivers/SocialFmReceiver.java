/*
 * Answers a request broadcast by sending a reply broadcast restricted to the "solnoto.fm" package.
 * The reply carries the user's profile fields and isAuth=true when logged in, or only isAuth=false
 * otherwise. Exceptions, such as from the profile getters, are caught and logged.
 */
package free.zaycev.net.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import free.zaycev.net.AppLog;
import free.zaycev.net.account.UserProfile;

public class SocialFmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent singIntent = new Intent("solnoto.fm.receiver.social");
            // setPackage limits delivery of the profile data to that one package.
            singIntent.setPackage("solnoto.fm");

            // isAuth tells the receiver whether the profile extras are present, since they are
            // added only in this branch.
            if (UserProfile.isLoggedIn()) {
                singIntent.putExtra("age", UserProfile.getAge());
                singIntent.putExtra("gender", UserProfile.getGender().getValue());
                singIntent.putExtra("occupation", UserProfile.getOccupation().getValue());
                singIntent.putExtra("relation", UserProfile.getRelation().getValue());
                singIntent.putExtra("interests", UserProfile.getInfo().interests);
                // Concatenating with an empty string sends vkId as a String extra whatever its
                // numeric type.
                singIntent.putExtra("vkId", ""+UserProfile.getInfo().vkId);
                singIntent.putExtra("isAuth", true);
            } else {
                singIntent.putExtra("isAuth", false);
            }

            context.sendBroadcast(singIntent);
            AppLog.log("SocialFmReceiver", "Receive request social");
        } catch (Exception e) {
            AppLog.log(this, e);
        }
    }
}
