/*
 * Hosts a feedback survey as a floating dialog window or a side panel, depending on which global
 * mode equals "audio_z". onCreate reads the group, scenario and session from the intent extras,
 * resolves the question list through FeedbackConfig, and shows the first question. Each answer
 * then flows from onSend through FeedbackUtils.sendFeedbackAsync to showNextQuestion, which swaps
 * fragments tagged "currentFragment" until the list runs out. showBackgroundLayout then shows a
 * location-permission prompt, a finish screen, or closes the activity. The static finish callback
 * and context reference are shared with callers outside the activity and are cleared in finish().
 */
package vigo.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.DataCollectionLogger;
import util.DismissTouchListener;
import app.config.ApiSettings;
import app.config.SurveyConfig;
import app.config.SurveyPrompt;
import vigo.sdk.utils.VigoSessionInfo;
import app.perception.LocationScenario;
import app.perception.PerceptionScenario;

public class FeedbackActivity extends FragmentActivity {
  /**
   * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
   */
  private static final int MY_PERMISSIONS_REQUEST_LOCATION = 3;
  /**
   * Taken from the "requestLocation" extra; when set, the location prompt replaces the finish
   * screen, and a missing question list is allowed.
   */
  private boolean requestLocation = false;
  @Nullable
  private String scenarioId;
  /**
   * Per-perception question set taken from groupConfig; null leaves the question list null, and
   * skips the "bad" list switch in onSend.
   */
  @Nullable SurveyConfig scenario;
  /**
   * Optional location texts; when present, they override the localized title and button texts of
   * the location prompt.
   */
  @Nullable SurveyPrompt locationConfig;
  private FeedbackConfig groupConfig;
  private PerceptionScenario perception;
  private LocationScenario location;
  /**
   * Ordered questions of the active scenario; onSend may replace it with the "bad" list when the
   * rating is below the threshold.
   */
  private List<Question> questions;
  /**
   * Id of the question on screen, or null before the first one is picked; saved and restored
   * across recreation.
   */
  @Nullable private String currentQuestionId;
  /**
   * When non-null, texts are loaded for this locale instead of the device locale.
   */
  private LocaleType textFormatter = null;
  private float blurRadius;
  private VigoSessionInfo sessionInfo;
  /**
   * Run once from finish() and then reset to null, so a second finish does not call it again.
   */
  static Runnable onFinishCallback;
  static WeakReference<Context> contextRef;

  /**
   * Set once there are no more questions to show.
   */
  private boolean finished = false;
  private boolean isDark = false;
  /**
   * Set by the rating holder on ACTION_UP and reset by the left area on ACTION_DOWN; a tap on the
   * left area closes the panel only while it is false.
   */
  boolean touchActive = false;

  @UiThread
  private void showNextQuestion(int rate) {
    // Kept so that the end of the list can be detected: if the id did not change, nothing new was
    // picked.
    String oldQuestionId = currentQuestionId;
    Question currentQuestion = null;
    boolean pickNext = false;
    // With no current id, the first question is taken. Otherwise the loop finds the current id and
    // takes the one after it. For [a, b, c] with current "b", "c" is chosen. With current "c",
    // pickNext is set, but the id stays "c", so the flow finishes. An id absent from the list (for
    // example after a switch to the "bad" list) also finishes.
    for (Question q : questions) {
      // A rating of exactly 5 ends the survey at once, whatever questions remain.
      if (5 == rate){
        currentQuestion = null;
        break;
      }
      if (pickNext) {
        currentQuestionId = q.id;
        currentQuestion = q;
        break;
      } else if (currentQuestionId == null) {
        currentQuestionId = q.id;
        pickNext = true;
        currentQuestion = q;
        break;
      } else if (q.id.equals(currentQuestionId)) {
        pickNext = true;
      }
    }
    if (pickNext && (oldQuestionId == null || !oldQuestionId.equals(currentQuestionId))) {
      if (currentQuestion != null) {
        DataCollectionLogger.logFormat("VigoFeedbackActivity", "Next question type %s", currentQuestion.type);
        TextView title = findViewById(R.id.question_title);
        View sendButton = findViewById(R.id.send_button);
        Typeface customFont = null;
        Typeface customButtonFont = null;

        // The title font is custom only in debug mode; the button font falls back to it when the
        // separate button font is not enabled, so both can end up null.
        if (ApiSettings.isDebug()) {
          customFont = Typeface.createFromAsset(getAssets(), "fonts/custom1.otf");
        }
        if (ApiSettings.isEnabled()) {
          customButtonFont = Typeface.createFromAsset(getAssets(), "fonts/custom1_button.otf");
        } else {
          customButtonFont = customFont;
        }
        if (customFont != null){
          title.setTypeface(customFont);
        }
        if (customButtonFont != null && sendButton instanceof Button){
          ((Button)sendButton).setTypeface(customButtonFont);
        }
        title.setText(currentQuestion.text);
        if (sendButton instanceof Button) {
          ((Button) sendButton).setText(currentQuestion.buttonTextSend);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        QuestionFragment newFragment = null;
        FrameLayout ratingFragmentHolder = findViewById(R.id.fragment_holder);

        // Each question type maps to one fragment; committing it under the shared tag lets onSend,
        // onClosed and onBackPressed find it later.
        switch (currentQuestion.type) {
          case SELECT_SINGLE:
          case SELECT:
            if (currentQuestion.variants == null) {
              throw new IllegalArgumentException("Variants are not provided for Select answers feedback question");
            }
            // In side panel mode the holder gets extra vertical padding from dimension resources
            // before the fragment is placed.
            if ("audio_z".equals(VigoGlobals.sidePanelMode)) {
              DataCollectionLogger.log("VigoFeedbackActivity","Setup question fragment holder");
              int topPadding = getResources().getDimensionPixelSize(R.dimen.question_holder_padding_top);
              int bottomPadding = getResources().getDimensionPixelSize(R.dimen.question_holder_padding_bottom);
              ratingFragmentHolder.setPadding(0,topPadding,0,bottomPadding);
            }
            newFragment = SelectAnswersFragment.newInstance(
                currentQuestion.variants.toArray(new Variant[0]),
                currentQuestion.type == QuestionType.SELECT_SINGLE,
                isDark,
                perception
            );
            break;
          case RATE:
            // In rating-bar mode no fragment is added: the stars layout is inflated instead, and
            // onSend later reads the stars directly because the tag lookup returns null.
            if ("audio_z".equals(VigoGlobals.ratingBarMode)) {
              showBackgroundLayout();
              return;
            } else if ("audio_z".equals(VigoGlobals.sidePanelMode)) {
              DataCollectionLogger.log("VigoFeedbackActivity","Setup rate fragment holder");
              int top = getResources().getDimensionPixelSize(R.dimen.rate_holder_padding_top);
              int bottom = getResources().getDimensionPixelSize(R.dimen.rate_holder_padding_bottom);
              ratingFragmentHolder.setPadding(0,top,0,bottom);
            }
            newFragment = RatingFragment.newInstance(currentQuestion.lowRateText, currentQuestion.highRateText, perception.getCode());
            break;
          case COMMENT:
          default:
            newFragment = new CommentFeedbackFragment();
        }
        transaction.replace(R.id.fragment_holder, newFragment, "currentFragment");
        transaction.commit();
        return;
      }
    }
    // Reached when no new question was picked, including an empty list or a rating of 5.
    finished = true;
    showBackgroundLayout();

    DataCollectionLogger.log("VigoFeedbackActivity", "No more questions, leaving the feedback now");
  }

  /**
   * Replaces the content with the location fragment, and turns the send button into a permission
   * request with a visible cancel button next to it.
   */
  private void showLocationQuestion() {
    DataCollectionLogger.log("VigoFeedbackActivity", "showLocation");
    // With a missing or empty scenario id there were no questions, so the rating bar is dropped
    // and the body gets half its weight (for example 2.0 becomes 1.0).
    if ("audio_z".equals(VigoGlobals.ratingBarMode) && (scenarioId == null || scenarioId.isEmpty())){
      Resources r = getResources();
      RelativeLayout rl = findViewById(R.id.feedback_container);
      // Views are looked up by resource name, so a layout lacking them just skips the removal and
      // the weight change.
      int RatingBarID = r.getIdentifier("rating_bar", "id", getPackageName());
      RatingBar rb = findViewById(RatingBarID);
      if (rl != null && rb != null){
        rl.removeView(rb);
      }
      int feedBackBodyID = r.getIdentifier("feedback_body", "id", getPackageName());
      LinearLayout fb = findViewById(feedBackBodyID);
      if (fb != null){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fb.getLayoutParams();
        params.weight =  (float)(params.weight/2);
        fb.setLayoutParams(params);
      }
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment_holder,
        LocationFragment.newInstance(location, isDark, sessionInfo.groupId),
        "currentFragment");
    transaction.commit();
    Button closeButton = findViewById(R.id.send_button);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // From Android 12, coarse location must be requested together with fine location, because
        // the user may grant only approximate access.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
          ActivityCompat.requestPermissions(FeedbackActivity.this,
              new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
              MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
          ActivityCompat.requestPermissions(FeedbackActivity.this,
              new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
              MY_PERMISSIONS_REQUEST_LOCATION);
        }
      }
    });
    TextView title = findViewById(R.id.question_title);
    View cancelButton = findViewById(R.id.cancel_button);
    cancelButton.setVisibility(View.VISIBLE);
    String cancelText = null;
    // Send and cancel each take half the row, but only when the button sits in a LinearLayout.
    if (closeButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
      layoutParams.weight = 0.5F;
      closeButton.setLayoutParams(layoutParams);
    }
    String text = null;
    String closeText = null;
    String titleText = null;
    if (textFormatter != null) {
      text = LocaleType.getLocalizedString(this, R.string.location_allow, textFormatter.toLocale());
      cancelText = LocaleType.getLocalizedString(this, R.string.location_cancel, textFormatter.toLocale());
      titleText = LocaleType.getLocalizedString(this, R.string.location_title, textFormatter.toLocale());
    } else {
      Resources r = getResources();
      text = r.getString(R.string.location_allow);
      cancelText = r.getString(R.string.location_cancel);
      titleText = r.getString(R.string.location_title);
    }

    // Configured texts win over both localized sources, even when they are null.
    if (locationConfig != null) {
      titleText = locationConfig.headerText;
      text = locationConfig.yesButton;
      cancelText = locationConfig.noButton;
    }

    title.setText(titleText);
    closeButton.setText(text);
    if (cancelButton instanceof Button) {
      ((Button) cancelButton).setText(cancelText);
    }
  }

  /**
   * getIdentifier returns 0 for an unknown name; exceptions are mapped to 0 too, so callers treat
   * 0 as "layout not provided".
   */
  private int getResourceId(String sourceName, String sourceDefType) {
    try {
      return getResources().getIdentifier(sourceName, sourceDefType, getPackageName());
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Drops the tagged fragment before a layout is inflated into the same holder, so the two do not
   * stack. Failures are only logged.
   */
  private void removeCurrentFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    try {
      Fragment rf = fragmentManager.findFragmentByTag("currentFragment");
      if (rf != null) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(rf);
        transaction.commit();
      }
    } catch (Exception e) {
      DataCollectionLogger.logError("VigoFeedbackActivity", "exception", e);
    }
  }

  /**
   * Picks the screen for the current state: the location prompt or finish screen once finished;
   * otherwise, for a RATE question, the custom stars layout. An app without the finish layout
   * closes the activity directly.
   */
  void showBackgroundLayout() {
    if (finished) {
      // finish screen should be shown now
      if (requestLocation) {
        showLocationQuestion();
      } else {
        int finishLayoutResId = getResourceId("background_finish_layout", "layout");
        if (finishLayoutResId != 0) {
          FrameLayout ratingFragmentHolder = findViewById(R.id.fragment_holder);
          removeCurrentFragment();
          getLayoutInflater().inflate(finishLayoutResId, ratingFragmentHolder);
          // The finish layout reuses the send button id, so the click handler is replaced to close
          // the activity instead of sending.
          Button closeButton = findViewById(R.id.send_button);

          closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
          });

          TextView title = findViewById(R.id.question_title);
          if (textFormatter != null) {
            closeButton.setText(LocaleType.getLocalizedString(this, R.string.close, textFormatter.toLocale()));
            title.setText(LocaleType.getLocalizedString(this, R.string.finish_title, textFormatter.toLocale()));
          } else {
            closeButton.setText(R.string.close);
            title.setText(R.string.finish_title);
          }
        } else {
          finish();
        }
      }
    } else {
      // custom rating screen should be shown now
      QuestionType qstType = null;
      // Looks up the type of the current question; with no match, qstType stays null and nothing
      // is inflated.
      for (Question q : questions) {
        if (q.id.equals(currentQuestionId)) {
          qstType = q.type;
          break;
        }
      }
      if (qstType == QuestionType.RATE) {

        int ratingLayoutResId = getResourceId("background_rate_layout", "layout");
        if (ratingLayoutResId != 0) {
          FrameLayout ratingFragmentHolder = findViewById(R.id.fragment_holder);
          removeCurrentFragment();
          getLayoutInflater().inflate(ratingLayoutResId, ratingFragmentHolder);
          RatingBar ratingBar = findViewById(R.id.rating_stars);
          // The stars are made editable here; onSend locks them again once the rating is sent.
          if (ratingBar != null) {
            ratingBar.setIsIndicator(false);
          }
        }
      }
    }
  }

  @Override
  public void finish() {
    // Besides closing, it resets shared state: the telemetry extra fields, the static context
    // reference and the one-shot callback.
    super.finish();
    if (VigoGlobals.telemetryCollector != null) {
      DataCollectionLogger.log("VigoFeedbackActivity","feedbackCustomFields = null");
      VigoGlobals.telemetryCollector.extraFields = null;
    }
    if (contextRef != null) {
      if (contextRef.get() != null) {
        contextRef.clear();
      }
      contextRef = null;
    }
    if ("audio_z".equals(VigoGlobals.sidePanelMode)) {
      // Disables the exit animation so the side panel disappears without a transition.
      overridePendingTransition(0, 0);
    }
    if (onFinishCallback != null) {
      onFinishCallback.run();
      onFinishCallback = null;
    }
  }

  @Override
  public void onBackPressed() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment currentFragment = fragmentManager.findFragmentByTag("currentFragment");
    AnswerParams res = null;
    if (currentFragment instanceof RatingFragment || ("audio_z".equals(VigoGlobals.ratingBarMode) && currentFragment == null)) {
      res = new RateAnswer(-2, perception.getCode());
    } else if (currentFragment instanceof SelectAnswersFragment) {
      res = new AnswerParams2(Collections.<Boolean>emptyList(), Collections.<String>emptyList(), AnswerParams2.AnswerMode.BACK_PRESSED, perception.getCode());
    } else if (currentFragment instanceof LocationFragment) {
      // The location answer carries the scenario code without its first two characters, the same
      // way as in onClosed and onRequestPermissionsResult.
      res = new ScenarioFeedbackConfig(false, location.getCode().substring(2));
    }
    if (res != null) {
      FeedbackUtils.sendFeedbackAsync(this.sessionInfo.groupId, this.sessionInfo.userId, res, this.sessionInfo.sessionId);
    }
    super.onBackPressed();
  }

  @UiThread
  public void onClosed(View view) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment currentFragment = fragmentManager.findFragmentByTag("currentFragment");

    AnswerParams res = null;
    if (currentFragment instanceof RatingFragment || ("audio_z".equals(VigoGlobals.ratingBarMode) && currentFragment == null)) {
      res = new RateAnswer(-1, perception.getCode());
    } else if (currentFragment instanceof SelectAnswersFragment) {
      res = new AnswerParams2(Collections.<Boolean>emptyList(), Collections.<String>emptyList(), AnswerParams2.AnswerMode.CROSS_PRESSED, perception.getCode());
    } else if (currentFragment instanceof LocationFragment) {
      res = new ScenarioFeedbackConfig(false, location.getCode().substring(2));
    }
    if (res != null) {
      FeedbackUtils.sendFeedbackAsync(this.sessionInfo.groupId, this.sessionInfo.userId, res, this.sessionInfo.sessionId);
    }
    finish();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    try {
      DataCollectionLogger.log("VigoFeedbackActivity", "onCreate");

      Bundle bundle = getIntent().getExtras();

      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
      // super.onCreate must run before finish() even on this early exit; the thrown exception is
      // caught at the end of the method.
      if (bundle == null) {
        super.onCreate(savedInstanceState);
        finish();
        throw new IllegalArgumentException("No group provided to FeedbackActivity");
      }

      this.isDark = bundle.getBoolean("isDark", false);
      this.requestLocation = bundle.getBoolean("requestLocation", false);
      // A missing session parcel is replaced with a new VigoSessionInfo, so later sends never need
      // a null check on sessionInfo.
      this.sessionInfo = bundle.getParcelable("sessionInfo");
      if (this.sessionInfo == null) {
        this.sessionInfo = new VigoSessionInfo();
      }

      // Screen size is read before super.onCreate and used for the window size: for example,
      // 1080x2000 px in rating-bar mode gives 918x1300 portrait, or 918x1700 in landscape.
      Display display = getWindowManager().getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      int w = size.x;
      int h = size.y;

      super.onCreate(savedInstanceState);
      final int orientation = this.getResources().getConfiguration().orientation;

      if ("audio_z".equals(VigoGlobals.ratingBarMode)) {
        Window wWindow = getWindow();
        wWindow.setLayout((int) (w * 0.85), (int) (h * 0.65));
        if (isDark) {
          setContentView(R.layout.activity_feedback_dark);
        } else {
          setContentView(R.layout.activity_feedback);
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
          wWindow.setLayout((int) (w * 0.85), (int) (h * 0.85));
      } else if ("audio_z".equals(VigoGlobals.sidePanelMode)) {
        // Side panel mode: a fixed-width window at full screen height, with touch handling so that
        // a tap outside the rating area closes the panel.
        setTheme(R.style.side_panel_theme);
        setContentView(R.layout.activity_feedback);
        LinearLayout ratingBarHolder = findViewById(R.id.rating_bar_holder);
        LinearLayout leftLayout = findViewById(R.id.left_layout);
        int widthFromDimens = getResources().getDimensionPixelSize(R.dimen.side_panel_width);

        DataCollectionLogger.log("VigoFeedbackActivity","w: " + w + " h: " + h);
        this.getWindow().setLayout(widthFromDimens, h);

        leftLayout.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            // A full tap on the left area closes the panel because its own ACTION_DOWN cleared
            // touchActive first.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
              if (!touchActive) {
                onClosed(null);
              }
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
              touchActive = false;
            }
            return true;
          }
        });
        ratingBarHolder.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
              touchActive = true;
            }
            // ACTION_OUTSIDE reports touches outside the window, which also count as a close.
            if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
              onClosed(null);
            }
            return true;
          }
        });

        findViewById(R.id.cancel_button).setOnTouchListener(new DismissTouchListener());
        findViewById(R.id.send_button).setOnTouchListener(new DismissTouchListener());
      } else {
        setContentView(R.layout.activity_feedback);
        // Default dialog: 85% of the screen width and 75% of its height.
        getWindow().setLayout((int) (w * 0.85), (int) (h * 0.75));
      }

      // Values from saved state take precedence; the intent's scenarioId is used only when none
      // was saved.
      if (savedInstanceState != null && savedInstanceState.containsKey("questionId")) {
        currentQuestionId = savedInstanceState.getString("questionId");
      }
      if (savedInstanceState != null && savedInstanceState.containsKey("scenarioId")) {
        scenarioId = savedInstanceState.getString("scenarioId");
      }
      if (scenarioId == null) {
        scenarioId = bundle.getString("scenarioId");
      }
      textFormatter = VigoGlobals.localeType;

      if (bundle.containsKey("perceptionId")) {
        perception = PerceptionScenario.fromCode(bundle.getString("perceptionId"));
      }
      if (bundle.containsKey("locationId")) {
        location = LocationScenario.fromCode(bundle.getString("locationId"));
      }

      // The group's config is looked up by the session's group id; perception and location are
      // then used as keys. If either key is null or unknown, the matching config stays null.
      if (groupConfig == null) {
        groupConfig = FeedbackConfig.instances.get(this.sessionInfo.groupId);
        if (groupConfig != null) {
          scenario = groupConfig.perceptionConfigs.get(perception);
          DataCollectionLogger.log("VigoFeedbackActivity", "location scenario: " + location);
          locationConfig = groupConfig.locationConfigs.get(location);
          DataCollectionLogger.log("VigoFeedbackActivity", "location config: " + locationConfig);

        }
      }
      View sendButton = findViewById(R.id.send_button);
      View cancelButton = findViewById(R.id.cancel_button);
      Typeface customFont = null;
      Typeface customButtonFont = null;
      if (ApiSettings.isDebug()) {
        customFont = Typeface.createFromAsset(getAssets(), "fonts/custom1.otf");
      }
      if (ApiSettings.isEnabled()) {
        customButtonFont = Typeface.createFromAsset(getAssets(), "fonts/custom1_button.otf");
      } else {
        customButtonFont = customFont;
      }
      if (sendButton != null) {

        sendButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onSend(v);
          }
        });

        if (sendButton instanceof Button) {
          Button fontSendButton = ((Button) sendButton);

          if (customButtonFont != null){
            fontSendButton.setTypeface(customButtonFont);
          }

          // Without a scenario, there is no question to set the button text later, so the
          // localized default is applied here.
          if (scenario == null && textFormatter != null) {
            fontSendButton.setText(LocaleType.getLocalizedString(this, R.string.send, textFormatter.toLocale()));
          }
        }
      }

      if (cancelButton != null) {
        cancelButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onClosed(v);
          }
        });
        if (cancelButton instanceof Button) {
          Button fontCancelButton = ((Button) cancelButton);

          if (textFormatter != null){
            fontCancelButton.setText(LocaleType.getLocalizedString(this, R.string.close, textFormatter.toLocale()));
          }

          if (customButtonFont != null){
            fontCancelButton.setTypeface(customButtonFont);
          }


        }
      }

      blurRadius = bundle.getFloat("blurRadius", 0F);

      DataCollectionLogger.logFormat("VigoFeedbackActivity", "Started for scenario %s", scenarioId);

      // Without a telemetry collector, the survey closes before anything is shown.
      if (VigoGlobals.telemetryCollector == null) {
        finish();
        return;
      }

      // Continues with a known scenario and group, with a location request, or when there is no
      // location config; only a location config without a usable scenario or location request ends
      // here.
      if ((scenarioId != null && groupConfig != null) || requestLocation || locationConfig == null) {
        if (scenario != null) {
          questions = scenario.scenarios.get(scenarioId);
        } else {
          questions = null;
        }

        TextView title = findViewById(R.id.question_title);

        // A rating passed in the intent is shown as read-only stars.
        if ("audio_z".equals(VigoGlobals.ratingBarMode) && bundle.containsKey("rating")) {
          float rating = bundle.getFloat("rating");
          RatingBar ratingBar = findViewById(R.id.rating_stars);
          if (ratingBar != null) {
            ratingBar.setRating(rating);
            ratingBar.setIsIndicator(true);
          }
        }

        // A missing list ends the activity, unless location was requested. In that case an empty,
        // already-finished list leads showNextQuestion straight to the location prompt.
        if (questions == null) {
          if (!requestLocation) {
            DataCollectionLogger.logWarningFormat("VigoFeedbackActivity", "Invalid scenarioId %s given to FeedbackActivity", scenarioId);
            finish();
            return;
          } else {
            questions = new ArrayList<>();
            finished = true;
          }
        }

        // After recreation, the fragment manager restores the fragment itself, so only the title
        // text is set again.
        if (currentQuestionId != null) {
          for (Question q : questions) {
            if (q.id.equals(currentQuestionId)) {
              if (customFont != null){
                title.setTypeface(customFont);
              }
              title.setText(q.text);
              break;
            }
          }
        } else {
          // An intent questionId marks the last answered question: showNextQuestion starts after
          // it. For [q1, q2] with "q1", q2 is shown first.
          if (bundle.containsKey("questionId")) {
            currentQuestionId = bundle.getString("questionId");
          }
          showNextQuestion(0);
        }

        // Restoring the finished flag before showBackgroundLayout puts the finish screen, location
        // prompt or stars layout back after recreation.
        if (savedInstanceState != null) {
          if ("audio_z".equals(VigoGlobals.ratingBarMode) && savedInstanceState.containsKey("ratingBarIsIndicator")) {
            RatingBar ratingBar = findViewById(R.id.rating_stars);
            if (ratingBar != null) {
              ratingBar.setIsIndicator(savedInstanceState.getBoolean("ratingBarIsIndicator"));
            }
          }
          if (savedInstanceState.containsKey("questionText")) {
            title.setText(savedInstanceState.getString("questionText"));
          }
          if (savedInstanceState.containsKey("isFinished")) {
            finished = savedInstanceState.getBoolean("isFinished");
          }
          showBackgroundLayout();
        }
      } else {
        DataCollectionLogger.logWarning("VigoFeedbackActivity", "No scenario provided to feedback activity");
        finish();
      }
    } catch (Exception e) {
      DataCollectionLogger.log("VigoFeedbackActivity", "Exception" + e.toString());
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
      // Each entry of the result is sent as its own answer, so the Android 12 request with two
      // permissions sends two answers.
      for (int i = 0; i < permissions.length; i++) {
        String permission = permissions[i];
        int grantResult = grantResults[i];
        boolean alreadyGiven = false;
        if (grantResult == PackageManager.PERMISSION_DENIED) {
          // A denial that still allows a rationale means the user could be asked again, so the
          // ask-location flag is stored.
          boolean showRationale = shouldShowRequestPermissionRationale( permission );
          if (showRationale) {
            DataCollectionLogger.log("VigoFeedbackActivity", "Save askLocation flag for permission: " + permission);
            FeedbackConfig.setAskLocationFlag();
          }
        } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
          alreadyGiven = true;
        }
        try {
          VigoSessionInfo sessionInfo = this.sessionInfo;
          FeedbackUtils.sendFeedbackAsync(sessionInfo.groupId, sessionInfo.userId, new ScenarioFeedbackConfig(
              alreadyGiven,
              location.getCode().substring(2)), sessionInfo.sessionId);
        } catch (Exception e) {
          DataCollectionLogger.log("VigoFeedbackActivity","onRequestPermissionsResult: " + e.getMessage());
        }
      }
    }
    // The activity closes after any permission result, whatever the request code.
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    DataCollectionLogger.log("VigoFeedbackActivity", "onResume Activity");
    if (!"audio_z".equals(VigoGlobals.sidePanelMode)) {
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);
      float density = getResources().getDisplayMetrics().density;
      // Height in dp is pixels divided by density: for example, 1920 px at density 3 is 640 dp,
      // which is under 700 and so gets the full-height layout.
      float dpHeight = outMetrics.heightPixels / density;
      // Small screens get the full-height layout
      if (dpHeight < 700) {
        setFullHeightLayout();
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys match the ones onCreate reads back from savedInstanceState.
    outState.putString("questionId", currentQuestionId);
    outState.putString("scenarioId", scenarioId);
    TextView title = findViewById(R.id.question_title);
    outState.putString("questionText", title.getText().toString());
    QuestionFragment currentFragment = (QuestionFragment) getSupportFragmentManager().findFragmentByTag("currentFragment");
    if (currentFragment != null) {
      getSupportFragmentManager().saveFragmentInstanceState(currentFragment);
    }
    if ("audio_z".equals(VigoGlobals.ratingBarMode)) {
      RatingBar ratingBar = findViewById(R.id.rating_stars);
      if (ratingBar != null) {
        outState.putBoolean("ratingBarIsIndicator", ratingBar.isIndicator());
      }
    }
    outState.putBoolean("isFinished", finished);
  }

  @UiThread
  public void onSend(View view) {
    AnswerParams res;
    // Next clicks retrieve data from the fragment
    QuestionFragment fragment = (QuestionFragment) getSupportFragmentManager().findFragmentByTag("currentFragment");
    int rating = 0;
    if (fragment != null) {
      res = fragment.buildAnswer();

      // A missing rating counts as 0, which can fall below the threshold and switch to the "bad"
      // list.
      Integer ratingRes = res.getRate();
      rating = ratingRes == null ? 0 : ratingRes;
      if (rating == 5){
        DataCollectionLogger.log("VigoFeedbackActivity","Don't Clear");
      }else{
        // A rating below the scenario threshold replaces the remaining questions with the "bad"
        // list. For example, threshold 4 and rating 3 switch lists, while rating 4 keeps the
        // current one.
        if (scenario != null && scenario.threshold > rating) {
          questions = scenario.scenarios.get("bad");
          scenarioId = "bad";
        }
      }

      try {
        VigoSessionInfo sessionInfo = this.sessionInfo;
        FeedbackUtils.sendFeedbackAsync(sessionInfo.groupId, sessionInfo.userId, res, sessionInfo.sessionId);
      } catch (Exception e) {
      }
    } else if ("audio_z".equals(VigoGlobals.ratingBarMode)) {
      RatingBar ratingBar = findViewById(R.id.rating_stars);
      ratingBar.setIsIndicator(true);
      rating = (int) ratingBar.getRating();
      if (rating == 5){
        DataCollectionLogger.log("VigoFeedbackActivity","Don't Clear");
      }else{
        if (scenario != null && scenario.threshold > rating) {
          questions = scenario.scenarios.get("bad");
          scenarioId = "bad";
        }
      }

      try {
        FeedbackUtils.sendFeedbackAsync(sessionInfo.groupId, sessionInfo.userId, new RateAnswer(rating, perception.getCode()), sessionInfo.sessionId);
      } catch (Exception e) {
      }
      // The rating buttons are removed and the holder's margins are reset to zero, so the next
      // content can use that space.
      FrameLayout ratingFragmentHolder = findViewById(R.id.fragment_holder);
      View buttons = findViewById(R.id.rating_buttons);
      ratingFragmentHolder.removeView(buttons);
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) ratingFragmentHolder.getLayoutParams();
      marginParams.setMargins(0, 0, 0, 0);
      ratingFragmentHolder.setLayoutParams(marginParams);
    } else {
      DataCollectionLogger.logWarning("VigoFeedbackActivity", "Failed to find the fragment, skip send response");
    }
    // The rating also decides the flow here: 5 ends the survey, and any other value moves to the
    // next question of the current list.
    showNextQuestion(rating);
  }

  /**
   * Makes the feedback container fill its parent, with a weight of 55; onResume uses this on
   * screens under 700 dp tall.
   */
  void setFullHeightLayout() {
    RelativeLayout relativeLayout = findViewById(R.id.feedback_container);
    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT,
        55F);
    relativeLayout.setLayoutParams(linearLayoutParams);
  }
}
