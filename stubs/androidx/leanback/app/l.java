// Stands in for leanback's SearchFragment under the renamed name (androidx.leanback.app.l) that the TV
// search screen uses; every member hands on to the served androidx.leanback.app.SearchFragment.
package androidx.leanback.app;

import android.content.Intent;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.SpeechRecognitionCallback;
import androidx.leanback.widget.ad;
import androidx.leanback.widget.ae;
import androidx.leanback.widget.aj;
import androidx.leanback.widget.ao;
import androidx.leanback.widget.aq;
import androidx.leanback.widget.z;

public class l extends SearchFragment {

    /** SearchFragment.SearchResultProvider under its renamed members. */
    public interface b_2 {
        z a();

        boolean a(String newQuery);

        boolean b(String query);
    }

    public void a(final b_2 provider) {
        setSearchResultProvider(new SearchResultProvider() {
            @Override
            public ObjectAdapter getResultsAdapter() {
                return provider.a();
            }

            @Override
            public boolean onQueryTextChange(String newQuery) {
                return provider.a(newQuery);
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return provider.b(query);
            }
        });
    }

    public void a(final ae listener) {
        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) ->
                listener.a(new aj.a_2(itemViewHolder), item, aq.b_2.of(rowViewHolder),
                        row instanceof ao ? (ao) row : null));
    }

    public void a(final ad listener) {
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) ->
                listener.a(new aj.a_2(itemViewHolder), item, aq.b_2.of(rowViewHolder),
                        row instanceof ao ? (ao) row : null));
    }

    public void a(SpeechRecognitionCallback callback) {
        setSpeechRecognitionCallback(callback);
    }

    public void a(Intent intent, boolean submit) {
        setSearchQuery(intent, submit);
    }

    public Intent b() {
        return getRecognizerIntent();
    }

    public void n_() {
        startRecognition();
    }
}
