/*
 * View contract that handles clicks, toggles loading, and passes result Intents to a presenter.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;

public interface ContentView extends View.OnClickListener {

    void showLoading();

    void hideLoading();

    void handleResult(ContentPresenter presenter, Intent data);
}
