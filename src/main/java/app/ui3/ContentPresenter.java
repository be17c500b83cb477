/*
 * Presenter contract for a content screen: saving a server URL and credentials, showing errors or
 * a login dialog, building requests and fetching pending items.
 */
package app.ui3;

import android.app.Activity;

import app.cache.PendingItem;

import java.util.List;

import mr.t_2;

public interface ContentPresenter
{
    void saveValues(String baseUrl, String user, String password, boolean showDialog);

    void showError(String action, String message);

    void showDialog(String url, String username, String password);

    mr.a_2 buildRequest(String url);

    Activity getActivity();

    t_2<List<PendingItem>> fetchItems(List<PendingItem> items);
}
