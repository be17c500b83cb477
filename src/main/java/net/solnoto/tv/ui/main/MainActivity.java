/*
 * Activity for the main screen: onCreate runs the LeanbackActivity setup, then inflates
 * activity_main, and adds no other logic.
 */
package net.solnoto.tv.ui.main;

import android.os.Bundle;

import net.solnoto.tv.ui.LeanbackActivity;
import net.solnoto.tv.ui.R;

/**
 * Главный активити
 */
public class MainActivity extends LeanbackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
