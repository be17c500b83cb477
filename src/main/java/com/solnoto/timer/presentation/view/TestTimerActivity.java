package com.solnoto.timer.presentation.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnoto.timer.R;
import com.solnoto.timer.presentation.TimerPresenter;
import com.solnoto.timer.presentation.TimerView;
import com.solnoto.timer.presentation.di.TimerFactory;

import timeformat.TimeFormatter;

public class TestTimerActivity extends Activity implements TimerView {

    private TimerPresenter presenter;

    // 0 after showStartState, 1 after showContinueState, 2 after showPauseState
    private int timerState;

    private Button stateButton, addButton;

    private EditText timePicker;

    private TextView currentTime;

    private ProgressBar progressBar;

    private TimeFormatter timeFormatter;

    private Intent intent = new Intent(TimerFactory.getAction());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_timer_activity);
        timePicker = (EditText) findViewById(R.id.timePicker);
        stateButton = (Button) findViewById(R.id.stateButton);
        addButton = (Button) findViewById(R.id.addButton);
        currentTime = (TextView) findViewById(R.id.currentTime);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(100);

        initPresenter();
    }

    private void initPresenter() {
        presenter = TimerFactory.createPresenter(TimerFactory.createInteractor(this));
        timeFormatter = new TimeFormatter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent notificationIntent = new Intent(getApplicationContext(), getClass());
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
        presenter.attach(this, TimerFactory.createAlarm(getApplicationContext(), notificationPendingIntent), 12 * 3600);
        setClickListeners();
    }

    @Override
    protected void onStop() {
        super.onStop();
        removeClickListeners();
        presenter.detach();
    }

    private void removeClickListeners() {
        addButton.setOnClickListener(null);
        stateButton.setOnClickListener(null);
    }

    private void setClickListeners() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (timerState) {
                    case 0:
                    case 2:
                        presenter.addTime(60);
                        break;
                    case 1:
                        presenter.stop();
                        break;
                }
            }
        });

        stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (timerState) {
                    case 0:
                        presenter.setTime(timeFormatter.parse(timePicker.getText().toString()));
                        presenter.start();
                        break;
                    case 1:
                        presenter.resume();
                        break;
                    case 2:
                        presenter.pause();
                        break;
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress(int currentTimeInSeconds, int percent) {
        currentTime.setText(timeFormatter.format(currentTimeInSeconds));
        progressBar.setProgress(percent);
    }

    @Override
    public void showContinueState() {
        timerState = 1;
        stateButton.setText(R.string.continue_timer);
        addButton.setText(R.string.stop_timer);
    }

    @Override
    public void showStartState() {
        timerState = 0;
        stateButton.setText(R.string.start_timer);
        addButton.setText(R.string.add_timer_time);
    }

    @Override
    public void showPauseState() {
        timerState = 2;
        stateButton.setText(R.string.pause_timer);
        addButton.setText(R.string.add_timer_time);
    }
}
