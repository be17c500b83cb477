package free.zaycev.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.App;
import android.view.View;
import android.widget.LinearLayout;

import com.app.ui.activity.MainActivity;

/**
 * Start screen that shows a background for the saved theme for one second, then opens
 * MainActivity.
 */
public class StartScreen extends Activity implements Runnable {
    protected App app;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_screen);
        LinearLayout layout = (LinearLayout) findViewById(R.id.start_screen_layout);
        app = (App) getApplication();

        try {
            String theme = app.loadCurrentTheme();
            // Any theme other than "dark", and any failure while loading it, gets the light
            // background.
            if (theme.equals("dark")) {
                layout.setBackgroundResource(R.color.solnoto_list_bg_dark);
            } else {
                layout.setBackgroundResource(R.color.solnoto_list_bg_light);
            }
        } catch (Exception ex) {
            AppLog.logException(this, ex);
            layout.setBackgroundResource(R.color.solnoto_list_bg_light);
        }
        layout.postDelayed(this, 1000);
    }

    public void run() {
        startActivity(new Intent(this, MainActivity.class));
        // Finished so that pressing back in MainActivity does not return to this screen.
        finish();
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode you started it with, the resultCode it returned, and any additional data from it.
     * The resultCode will be RESULT_CANCELED if the activity explicitly returned that, didn't return any result, or crashed during its operation.
     * You will receive this call immediately before onResume() when your activity is re-starting.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from a launched activity closes this screen.
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

}
