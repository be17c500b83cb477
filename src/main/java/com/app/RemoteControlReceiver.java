/*
 * Turns headset-plug and audio-becoming-noisy broadcasts into audio-output callbacks on a
 * listener: 1 when a headset is plugged in, 0 when output is about to become noisy. A flag guards
 * register and unregister, so repeated calls neither register twice nor unregister a receiver that
 * is not registered. release unregisters and then drops the listener, after which onReceive
 * ignores every broadcast.
 */
package com.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import h2.AppUtils;

import zc.AudioOutputListener;

public class RemoteControlReceiver extends BroadcastReceiver {
   private static final String TAG = RemoteControlReceiver.class.getName();
   private IntentFilter intentFilter = new IntentFilter();
   /**
    * True only between a register and the next unregister; both methods check it first.
    */
   private boolean registered = false;
   private AudioOutputListener listener;

   public RemoteControlReceiver(AudioOutputListener listener) {
      this.listener = listener;
      this.intentFilter.addAction("android.intent.action.HEADSET_PLUG");
      this.intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
   }

   public void register(Context context) {
      if(!registered) {
         context.registerReceiver(this, this.intentFilter);
         registered = true;
      }

   }

   public void unregister(Context context) {
      if(this.registered) {
         context.unregisterReceiver(this);
         this.registered = false;
      }

   }

   /**
    * Unregisters before clearing the listener, so no broadcast can reach a listener that has been
    * released.
    */
   public void release(Context context) {
      this.unregister(context);
      this.listener = null;
   }

   @Override
   public void onReceive(Context context, Intent data) {
      String action = data.getAction();
      if(!AppUtils.isNullOrEmpty(action) && this.listener != null) {
         if(action.equals("android.intent.action.HEADSET_PLUG")) {
            int i = data.getIntExtra("state", -1);
            // Only state 1 (plugged in) notifies the listener; state 0 (unplugged) and a missing
            // extra (-1) are ignored.
            if(i != 0 && i == 1) {
               this.listener.onAudioOutputChanged(1);
            }
         } else if(action.equals("android.media.AUDIO_BECOMING_NOISY")) {
            this.listener.onAudioOutputChanged(0);
         }
      }

   }
}
