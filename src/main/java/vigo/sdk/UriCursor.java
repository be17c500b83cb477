/*
 * Pairs an event URI with a millisecond timestamp that EventSender compares with the current time
 * to judge the event's age.
 */
package vigo.sdk;

import android.net.Uri;

class UriCursor {
      Uri uri;
      long position = 0;
}
