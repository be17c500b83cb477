/*
 * Declares connecting a backend from an optional activity, plus a listener for connection and
 * activity-result callbacks.
 */
package drive;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ConnectionApi {

    mr.a_2 connect(@Nullable Activity activity);

    interface ConnectionListener {

        void onConnected();

        void onActivityResult(@NonNull Intent data);

    }

}
