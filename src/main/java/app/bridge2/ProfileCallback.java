/*
 * Keeps the h_2 value and the tag given at construction and passes both unchanged to
 * SessionManager.handleCallback when the dialog click fires.
 */
package app.bridge2;

import com.facebook.internal.h_2;

public final class ProfileCallback implements CallbackHost.DialogClickListener {

  public final h_2 session;
  public final String tag;

  public ProfileCallback(h_2 session, String tag) {
    super();
    this.session = session;
    this.tag = tag;
  }

  @Override
  public final void onClick() {
    SessionManager.handleCallback(session, tag);
  }
}
