/*
 * Queues analytics events in the local database and sends them in batches through the EventSender,
 * registering itself as that sender's result listener. Each stored event is inserted by a
 * background task. Once the running count reaches the threshold and the network is up, a flush
 * task reads all rows, builds a payload through the EventConfig and passes it to the sender. A
 * success result deletes the rows up to the last id read. The state field allows only one flush in
 * flight and is cleared on failure, on an empty or failed batch, or after deletion.
 */
package app.analytics;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import events.EventConfig;
import events.EventListener;

public class EventManager implements EventListener {
    private static final String TAG = "f";
    private Context context;
    private EventSender sender;
    private EventDatabaseHelper database;
    private EventConfig callback;

    /**
     * The Builder's batch size replaces this; 0 lets every store start a flush.
     */
    private int batchThreshold = 100;
    // 1 while a batch is being sent, 0 otherwise
    private int state = 0;
    /**
     * Compared with batchThreshold. It rises on each store, is set to the real row count by each
     * flush task, and is reset to 0 after a successful delete.
     */
    private int eventCount = -1;
    /**
     * The _id of the last row read by the flush task; onResult deletes up to it once the send
     * succeeds.
     */
    private int lastEventId = -1;

    EventManager(Context context, EventSender sender, String tableName, EventConfig callback) {
        this.context = context;
        this.sender = sender;
        this.sender.addListener(this);
        database = new EventDatabaseHelper(context, tableName);
        this.callback = callback;
    }

    @Override
    public void onResult(int result) {
        // 0 means the send failed: the rows stay so a later flush can retry. 1 starts the delete,
        // and state stays 1 until that task ends. Any other value changes nothing.
        if (result == 0) {
            state = 0;
        } else {
            if (result == 1) {
                new EventManager.DeleteOldEventsTask(database).execute(lastEventId);
            }
        }
    }

    public void storeEvent(@NonNull String message) {
        if (database != null) {
            // The insert runs in the background, so the flush task recounts rows from the database
            // rather than trusting the counter below.
            new EventManager.InsertEventTask(message).execute(database);
            int count = ++eventCount;
            // The counter starts at -1, so the first store counts 0. With a threshold of 20 the
            // count reaches 20 on the 21st store, which starts a flush if none is running and the
            // network is reported available.
            if (state != 1 && count >= batchThreshold && sender.isNetworkAvailable()) {
                state = 1;
                new EventManager.FlushEventsTask().execute(database);
            }
        }
    }

    /**
     * Forced flush: sends whatever rows exist, even below the threshold, provided no flush is
     * running and the network is available.
     */
    public void flushIfNeeded() {
        if (state != 1 && sender.isNetworkAvailable()) {
            state = 1;
            new EventManager.FlushEventsTask(true).execute(database);
        }
    }

    public void setBatchThreshold(@IntRange(from = 0) int batchThreshold) {
        this.batchThreshold = batchThreshold;
        flushIfNeeded();
    }

    private class InsertEventTask extends AsyncTask<EventDatabaseHelper, Void, Void> {
        private String event;

        public InsertEventTask(String event) {
            this.event = event;
        }

        @Override
        protected Void doInBackground(EventDatabaseHelper... params) {
            // After inserting, trims the table to the newest 5000 rows. With 5003 rows the cursor
            // moves 3 steps from before-first to the third row, and deleting ids up to that row
            // removes the oldest 3.
            params[0].insertEvent(event);
            Cursor tmpCursor = params[0].queryEvents();
            if (tmpCursor.getCount() > 5000) {
                tmpCursor.move(tmpCursor.getCount() - 5000);
                int lastId = tmpCursor.getInt(tmpCursor.getColumnIndex("_id"));
                database.deleteEventsUpTo(lastId);
            }
            tmpCursor.close();
            String str = EventManager.TAG;
            return null;
        }
    }

    private class FlushEventsTask extends AsyncTask<EventDatabaseHelper, Void, String> {
        boolean force;

        FlushEventsTask() {
            force = false;
        }

        FlushEventsTask(boolean force) {
            this.force = force;
        }

        @Override
        protected String doInBackground(EventDatabaseHelper... params) {
            Cursor cursor = params[0].queryEvents();
            // Replaces the shared counter with the real row count before the threshold check,
            // which a forced flush skips.
            eventCount = cursor.getCount();
            if (eventCount >= batchThreshold || force) {
                String result;
                try {
                    List<String> events = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            events.add(cursor.getString(cursor.getColumnIndex("event")));
                        } while (cursor.moveToNext());
                    }

                    // Rows inserted after this query get larger ids, so they survive the delete
                    // that follows a successful send.
                    if (cursor.moveToLast()) {
                        lastEventId = cursor.getInt(cursor.getColumnIndex("_id"));
                    }

                    if (!events.isEmpty()) {
                        // If buildPayload returns null, onPostExecute treats it like an empty
                        // batch.
                        return callback.buildPayload(events);
                    }

                    result = null;
                } catch (Exception e) {
                    result = null;
                    return result;
                } finally {
                    cursor.close();
                }

                return result;
            } else {
                cursor.close();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String payload) {
            if (payload != null) {
                // State stays 1 until the sender reports back through onResult.
                sender.send(payload);
                String str = EventManager.TAG;
                String last = String.valueOf(lastEventId);
                str = EventManager.TAG;
            } else {
                state = 0;
            }

        }
    }

    private class DeleteOldEventsTask extends AsyncTask<Integer, Void, Integer> {
        private EventDatabaseHelper database;

        DeleteOldEventsTask(EventDatabaseHelper database) {
            this.database = database;
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // Maps the delete count to 1 when rows were removed and 0 otherwise, including the -1
            // error result.
            return database.deleteEventsUpTo(params[0]) > 0 ? 1 : 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (result == 1) {
                // The counter is reset only on an actual delete. State is cleared either way, so
                // the next threshold crossing can flush.
                eventCount = 0;
                String str = EventManager.TAG;
            }

            state = 0;
        }
    }
}
