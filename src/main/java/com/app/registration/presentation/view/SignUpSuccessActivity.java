/*
 * Shows a sign-up success screen whose layout depends on the display height, and sets the toolbar
 * as the action bar. The OK button opens MainActivity with a custom transition, and the toolbar's
 * home item acts as back.
 */
package com.app.registration.presentation.view;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.logging3.StringUtils;
import com.app.ui.activity.MainActivity;

import free.solnoto.net.R;

public class SignUpSuccessActivity extends AppCompatActivity {

    private Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before bindView runs, because chooseLayout reads the display metrics through
        // it.
        resources = this.getApplicationContext().getResources();

        bindView();
        // This lookup only works after chooseLayout has called setContentView, so both layouts
        // need a toolbar view.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void bindView(){
        chooseLayout();
        // Both layout variants must contain button_ok, since it is looked up whichever layout was
        // chosen.
        Button okButton = (Button) findViewById(R.id.button_ok);
        okButton.setOnClickListener(v -> openMainActivity(v));
    }

    private void openMainActivity(View view){
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.from_success_enter_animation, R.anim.success_exit_animation);
    }

    // The layout with the bird picture is only used on screens taller than 400 units.
    private void chooseLayout() {
        // The screen height in pixels is compared with the converted 400 value; a height exactly
        // equal to it gets the layout without the bird.
        if (resources.getDisplayMetrics().heightPixels > StringUtils.dpToPx(400)) {
            setContentView(R.layout.activity_sign_up_success_with_bird);
        }
        else{
            setContentView(R.layout.activity_sign_up_success_without_bird);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item is handled as back, and returning true consumes it; any other item goes to
        // the superclass.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
