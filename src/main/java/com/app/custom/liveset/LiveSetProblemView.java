/*
 * Shows or hides one of two child problem views inside a frame. Each show method first clears the
 * other child, by reset or hide, so only one message is visible at a time. It then fills the
 * chosen child and makes the frame visible (0 is View.VISIBLE). hide clears both children and sets
 * View.GONE (8). The live-set methods use liveSetConnectionProblem, while the basic, secondary and
 * offline methods use connectionProblem.
 */
package com.app.custom.liveset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.app.custom.ConnectionProblemView;

import updateconfig.UpdateSettings;

public class LiveSetProblemView extends FrameLayout {
   private ConnectionProblemView connectionProblem;
   private LiveSetConnectionProblemView liveSetConnectionProblem;

   public LiveSetProblemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The children are looked up here, so every show or hide method depends on this call having
      // run in the constructor.
      this.initViews();
   }

   private void initViews() {
      // Inflates the layout with this frame as its parent, so findViewById below searches the
      // inflated children.
      inflate(this.getContext(),2131558578, this);
      // Starts hidden until one of the show methods is called.
      this.setVisibility(8);
      this.connectionProblem = (ConnectionProblemView)this.findViewById(2131362393);
      this.liveSetConnectionProblem = (LiveSetConnectionProblemView)this.findViewById(2131362394);
   }

   /**
    * Clears both children as well as the frame, so a later show starts with no leftover message in
    * either child.
    */
   public void hide() {
      this.liveSetConnectionProblem.hide();
      this.connectionProblem.reset();
      this.setVisibility(8);
   }

   public void showLiveSetProblem() {
      this.connectionProblem.reset();
      this.liveSetConnectionProblem.showTracksGone();
      this.setVisibility(0);
   }

   /**
    * The listener is passed unchanged to the child, which decides where it is attached.
    */
   public void showWithRetry(View.OnClickListener onClickListener) {
      this.connectionProblem.reset();
      this.liveSetConnectionProblem.showAlreadyComplete(onClickListener);
      this.setVisibility(0);
   }

   /**
    * The two listeners are handed to showFeatureClosed in the order they are received.
    */
   public void showWithTwoActions(View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {
      this.connectionProblem.reset();
      this.liveSetConnectionProblem.showFeatureClosed(onClickListener1, onClickListener2);
      this.setVisibility(0);
   }

   /**
    * The two listeners are handed to showFeatureNotReady in the order they are received.
    */
   public void showWithActions(View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {
      this.connectionProblem.reset();
      this.liveSetConnectionProblem.showFeatureNotReady(onClickListener1, onClickListener2);
      this.setVisibility(0);
   }

   /**
    * Hides the live-set child rather than resetting it, because connectionProblem shows the
    * message here.
    */
   public void showBasicProblem() {
      this.liveSetConnectionProblem.hide();
      this.connectionProblem.showUnknownError();
      this.setVisibility(0);
   }

   public void showSecondaryProblem() {
      this.liveSetConnectionProblem.hide();
      this.connectionProblem.showNoServerMessage();
      this.setVisibility(0);
   }

   /**
    * The settings object goes unchanged to showUpdateRequired, which decides what to display from
    * it.
    */
   public void showWithState(UpdateSettings state) {
      this.connectionProblem.reset();
      this.liveSetConnectionProblem.showUpdateRequired(state);
      this.setVisibility(0);
   }

   public void showOfflineProblem() {
      this.liveSetConnectionProblem.hide();
      this.connectionProblem.showNoInternetMessage();
      this.setVisibility(0);
   }

   public void showLiveSetOnly() {
      this.connectionProblem.reset();
      this.liveSetConnectionProblem.showAccessForbidden();
      this.setVisibility(0);
   }
}
