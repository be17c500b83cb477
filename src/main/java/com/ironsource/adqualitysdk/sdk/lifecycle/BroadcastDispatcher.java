/*
 * Keeps an in-process broadcast registry that delivers intents to local receivers instead of going
 * through the system. Receivers are recorded twice under one monitor, filtersByReceiver: by
 * receiver, for unregistering, and by action, for matching. sendBroadcast matches an intent
 * against the entries for its action, queues a PendingBroadcast, and posts message 1 to a
 * main-looper DispatchHandler. That handler calls back into deliverPending, which drains the queue
 * and calls onReceive on the main thread. disable clears the enabled flag and unregisters every
 * receiver; getInstance hands out one shared instance built on the application context.
 */
package com.ironsource.adqualitysdk.sdk.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class BroadcastDispatcher {
    /**
     * Counters that are only ever updated modulo 128, so they stay in 0..127; sendBroadcast and
     * the registry never read them.
     */
    static int cycleIndex = 1;
    static int cycleNext;
    private static BroadcastDispatcher instance;
    private static final Object lock = new Object();
    private static long keyLong;
    private static char[] charTable;
    private static long keyLongB;
    private final Context appContext;
    /**
     * Maps each receiver to every filter it holds; its monitor also guards entriesByAction and
     * pendingBroadcasts, so all three change together.
     */
    private final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> filtersByReceiver = new HashMap<>();
    /**
     * Maps an action string to the receiver/filter entries listening for it; sendBroadcast looks
     * only at the list for the intent's own action.
     */
    private final HashMap<String, ArrayList<ReceiverEntry>> entriesByAction = new HashMap<>();
    private final Handler dispatchHandler;
    /**
     * Broadcasts already matched but not yet delivered; filled by sendBroadcast and emptied by
     * deliverPending.
     */
    private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();
    /**
     * While false, sendBroadcast returns false at once without matching or queuing anything.
     */
    private boolean enabled = true;

    static {
        initKeys();
        cycleNext = (cycleIndex + 123) % 128;
    }

    private BroadcastDispatcher(Context context) {
        this.appContext = context;
        // The handler is bound to the main looper, so every onReceive runs on the main thread
        // whichever thread sent the broadcast.
        this.dispatchHandler = new DispatchHandler(this, context.getMainLooper());
    }

    static void initKeys() {
        keyLongB = 4406068861374965067L;
        charTable = new char[]{};
        keyLong = -1139156583847797769L;
    }

    /**
     * Static bridge that lets DispatchHandler start delivery on the given dispatcher.
     */
    static void deliverPendingFrom(BroadcastDispatcher dispatcher) {
        int next = cycleIndex + 59;
        cycleNext = next % 128;
        int state = next % 2;
        dispatcher.deliverPending();
        if (state != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    // Decodes a string from the character table, keyed per position
    private static String decodeChars(int length, int offset, char key) {
        // The loop index lives in the shared DecodeCounter fields, so the whole decode holds that
        // lock to keep concurrent callers from corrupting each other's index.
        synchronized (DecodeCounter.lock) {
            char[] buffer = new char[length];
            DecodeCounter.index = 0;
            while (DecodeCounter.index < length) {
                buffer[DecodeCounter.index] = (char) (charTable[offset + DecodeCounter.index] ^ (DecodeCounter.index * keyLong) ^ key);
                DecodeCounter.index++;
            }
            return new String(buffer);
        }
    }

    // Decodes an obfuscated string literal with the given key
    private static String decodeString(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] buffer = new char[chars.length];
            DecodeState.index = 0;
            while (DecodeState.index < chars.length) {
                buffer[DecodeState.index] = (char) (chars[DecodeState.index] ^ (DecodeState.key * DecodeState.index) ^ keyLongB);
                DecodeState.index++;
            }
            return new String(buffer);
        }
    }

    /**
     * Creates the instance once under the class lock; later calls ignore their context argument
     * and return the first instance, which holds an application context rather than the caller's.
     */
    public static BroadcastDispatcher getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new BroadcastDispatcher(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Removes the receiver's filter list, then removes every entry for that receiver under each
     * action of each filter, compared by identity; an unknown receiver does nothing.
     */
    private void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (this.filtersByReceiver) {
            ArrayList<IntentFilter> filters = this.filtersByReceiver.remove(receiver);
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    IntentFilter filter = filters.get(i);
                    for (int j = 0; j < filter.countActions(); j++) {
                        String action = filter.getAction(j);
                        ArrayList<ReceiverEntry> entries = this.entriesByAction.get(action);
                        if (entries != null) {
                            for (int k = 0; k < entries.size(); k++) {
                                if (entries.get(k).receiver == receiver) {
                                    entries.remove(k);
                                    // Stepping k back after a removal keeps the shifted element
                                    // from being skipped: for [A, B, A] removing A, k=0 removes A,
                                    // giving [B, A], k becomes 0 and keeps B, then k=1 removes the
                                    // last A, leaving [B].
                                    k--;
                                }
                            }
                            // Dropping the empty action key makes a later sendBroadcast for that
                            // action find null and return false.
                            if (entries.size() <= 0) {
                                this.entriesByAction.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when at least one entry matched and a delivery was queued; onReceive runs
     * later on the main thread, never inside this call.
     */
    public final boolean sendBroadcast(Intent intent) {
        String log = decodeString("", AndroidCharacter.getMirror('0') + 60029).intern();
        boolean verbose = false;
        if (!this.enabled) {
            return false;
        }
        synchronized (this.filtersByReceiver) {
            String action = intent.getAction();
            // The MIME type is resolved through the content resolver so filters that declare data
            // types can match intents that only carry a content URI.
            String type = intent.resolveTypeIfNeeded(this.appContext.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // Intent flag 8 requests debug logging of the resolution
            if ((intent.getFlags() & 8) != 0) {
                verbose = true;
            }
            if (verbose) {
                decodeChars(15 + (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", "", 0), (char) (6204 + ImageFormat.getBitsPerPixel(0))).intern();
                decodeChars(8 - Drawable.resolveOpacity(0, 0), -16777201 - Color.rgb(0, 0, 0), (char) (48894 - Long.signum(ViewConfiguration.getZoomControlsTimeout()))).intern();
                decodeString("", 21142 - ImageFormat.getBitsPerPixel(0)).intern();
                intent.toString();
            }
            // An action with no registered entries, including a null action with none, falls
            // through to return false.
            ArrayList<ReceiverEntry> entries = this.entriesByAction.get(intent.getAction());
            if (entries != null) {
                if (verbose) {
                    decodeChars(12 + Long.signum(SystemClock.uptimeMillis()), Process.getGidForName("") + 24, (char) KeyEvent.getDeadChar(0, 0)).intern();
                    entries.toString();
                }
                ArrayList<ReceiverEntry> receivers = null;
                for (int i2 = 0; i2 < entries.size(); i2++) {
                    ReceiverEntry entry = entries.get(i2);
                    if (verbose) {
                        decodeString("", 6673 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
                        Objects.toString(entry.filter);
                    }
                    // An entry already flagged in this pass is skipped, so one entry is added to
                    // the receiver list at most once per broadcast.
                    if (entry.queued) {
                        if (verbose) {
                            decodeChars(31 - (ViewConfiguration.getLongPressTimeout() >> 16), 36 + KeyEvent.getDeadChar(0, 0), (char) (42964 + ExpandableListView.getPackedPositionType(0))).intern();
                        }
                    } else {
                        // IntentFilter.match returns a non-negative match category on success and
                        // a negative NO_MATCH code on failure; the switch below only picks a
                        // verbose message per failure code.
                        int match2 = entry.filter.match(action, type, scheme, data, categories, log);
                        if (match2 >= 0) {
                            if (verbose) {
                                decodeChars(27 - ((Process.getThreadPriority(0) + 20) >> 6), 67 - View.getDefaultSize(0, 0), (char) (47891 + Color.blue(0))).intern();
                                Integer.toHexString(match2);
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(entry);
                            entry.queued = true;
                        } else if (verbose) {
                            switch (match2) {
                                case -4:
                                    decodeChars(8 + View.MeasureSpec.getMode(0), 100 + ExpandableListView.getPackedPositionGroup(0), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
                                    break;
                                case -3:
                                    decodeChars(6 + (ViewConfiguration.getScrollBarSize() >> 8), 94 - Gravity.getAbsoluteGravity(0, 0), (char) (58942 - ExpandableListView.getPackedPositionGroup(0))).intern();
                                    break;
                                case -2:
                                    decodeString("", 12757 - ((Process.getThreadPriority(0) + 20) >> 6)).intern();
                                    break;
                                case -1:
                                    decodeChars(4 - Color.blue(0), 108 - ExpandableListView.getPackedPositionGroup(0), (char) (((int) AndroidCharacter.getMirror('0')) - 48)).intern();
                                    break;
                                default:
                                    decodeChars(14 - (Process.myTid() >> 22), 112 - ExpandableListView.getPackedPositionType(0), (char) (26268 - MotionEvent.axisFromString(""))).intern();
                                    break;
                            }
                            decodeString("", 13217 - View.combineMeasuredStates(0, 0)).intern();
                        }
                    }
                }
                if (receivers != null) {
                    for (int i3 = 0; i3 < receivers.size(); i3++) {
                        // The queued flags are reset before returning so the next broadcast can
                        // match the same entries again.
                        receivers.get(i3).queued = false;
                    }
                    this.pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
                    // Only one message 1 is kept in flight, so several sends before delivery
                    // coalesce into one drain of the whole queue.
                    if (!this.dispatchHandler.hasMessages(1)) {
                        this.dispatchHandler.sendEmptyMessage(1);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loops until the queue is empty. Each round copies and clears the queue under the lock, then
     * calls receivers with the lock released so other threads can send meanwhile. Broadcasts
     * queued during delivery are picked up by the next round. Deliveries use the entry lists
     * captured at send time, so a receiver unregistered after queuing still gets that intent.
     */
    final void deliverPending() {
        while (true) {
            int pendingCount;
            PendingBroadcast[] pendingArray;
            synchronized (this.filtersByReceiver) {
                pendingCount = this.pendingBroadcasts.size();
                if (pendingCount <= 0) {
                    return;
                }
                pendingArray = new PendingBroadcast[pendingCount];
                this.pendingBroadcasts.toArray(pendingArray);
                this.pendingBroadcasts.clear();
            }
            for (int i = 0; i < pendingCount; i++) {
                PendingBroadcast pending = pendingArray[i];
                for (int j = 0; j < pending.entries.size(); j++) {
                    pending.entries.get(j).receiver.onReceive(this.appContext, pending.intent);
                }
            }
        }
    }

    /**
     * Only turns sending back on; receivers removed by an earlier disable stay unregistered.
     */
    public final synchronized void enable() {
        int next = (cycleIndex + 35) % 128;
        cycleNext = next;
        int state = next % 2;
        this.enabled = true;
    }

    /**
     * Takes this object's monitor and then, inside unregisterAll, the filtersByReceiver monitor,
     * in that order.
     */
    public final void disable() {
        synchronized (this) {
            int next = (cycleNext + 7) % 128;
            cycleIndex = next;
            int state = next % 2;
            this.enabled = false;
            unregisterAll();
        }
    }

    private void unregisterAll() {
        synchronized (this.filtersByReceiver) {
            // Iterates over a copy because unregisterReceiver removes keys from filtersByReceiver,
            // and changing the live key set mid-iteration would throw
            // ConcurrentModificationException.
            for (BroadcastReceiver receiver : new HashMap<>(this.filtersByReceiver).keySet()) {
                unregisterReceiver(receiver);
            }
        }
    }

    /**
     * One queued delivery: the intent plus the entries it matched, in registration-list order.
     */
    static final class PendingBroadcast {
        final Intent intent;
        final ArrayList<ReceiverEntry> entries;

        PendingBroadcast(Intent intent, ArrayList<ReceiverEntry> entries) {
            this.intent = intent;
            this.entries = entries;
        }
    }

    /**
     * Pairs a receiver with one of its filters; queued is only meaningful during a single
     * sendBroadcast matching pass.
     */
    static final class ReceiverEntry {
        private static long seedKey = -5058332882042908242L;
        private static int nextIndex = 1;
        private static int baseIndex;
        BroadcastReceiver receiver;
        IntentFilter filter;
        boolean queued;

        private static String decodeString(String s, int key) {
            char[] chars = s != null ? s.toCharArray() : null;
            synchronized (DecodeState.lock) {
                DecodeState.key = key;
                char[] buffer = new char[chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < chars.length) {
                    buffer[DecodeState.index] = (char) (chars[DecodeState.index] ^ (DecodeState.key * DecodeState.index) ^ seedKey);
                    DecodeState.index++;
                }
                return new String(buffer);
            }
        }

        @Override
        public final String toString() {
            // Builds a fixed-shape description that puts the decoded label strings around the
            // receiver and filter values.
            String sb = new StringBuilder(128).append(decodeString("", 59663 - View.combineMeasuredStates(0, 0)).intern()).append(this.receiver).append(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 18973).intern()).append(this.filter).append(decodeString("", Color.alpha(0) + 60737).intern()).toString();
            nextIndex = (baseIndex + 35) % 128;
            return sb;
        }
    }
}
