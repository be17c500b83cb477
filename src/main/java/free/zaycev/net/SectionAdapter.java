package free.zaycev.net;

import android.view.View;
import android.widget.ListAdapter;

/**
 * The adapter of a {@link SectionListView}: for the first visible row it tells whether the pinned
 * header is hidden (0), fixed (1) or being pushed up by the next section (2), and fills the header.
 */
public interface SectionAdapter extends ListAdapter {

    int getHeaderState(int position);

    void configureHeader(View header, int position, int alpha);

    void attachHost(SectionHeaderHost host);
}
