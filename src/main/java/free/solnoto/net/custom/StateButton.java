/*
 * Image button that shows one of four icons for a numeric state and reports the current state to a
 * StateListener when tapped. The attribute constructor reads the four drawable ids from
 * StyleableIds.StateButton, starts in state 1 and registers the button as its own click listener.
 * setState swaps the icon and records the state that onClick passes on.
 */
package free.solnoto.net.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import free.solnoto.net.R;
import free.solnoto.net.StyleableIds;

public class StateButton extends ImageView implements View.OnClickListener {

    private int downloadIconRes;
    private int stopIconRes;
    private int addToFavIconRes;
    private int inFavIconRes;

    private int state = 0;

    private StateListener listener;

    /**
     * Reads no attributes and sets no click listener, so the icon ids stay 0 and taps are not
     * reported.
     */
    public StateButton(Context context){
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                StyleableIds.StateButton, 0, 0);

        try {
            // Indexes 0 to 3 follow the order of the StyleableIds.StateButton array. Each one
            // falls back to a bundled drawable when the attribute is absent.
            downloadIconRes = a.getResourceId(0, R.drawable.download);
            stopIconRes = a.getResourceId(1, R.drawable.ic_track_action_download_stop);
            addToFavIconRes = a.getResourceId(2, R.drawable.addinfavorite);
            inFavIconRes = a.getResourceId(3, R.drawable.infavorite);
            setState(1);

            setOnClickListener(this);

        } finally {
            a.recycle();
        }
    }

    // 1 - download, 2 - stop download, 3 - add to favorites, 4 - in favorites
    public void setState(int state) {
        // Values other than 1 to 4 leave the icon unchanged but are still stored and reported on
        // click.
        switch (state) {
            case 1: setImageResource(downloadIconRes); break;
            case 2: setImageResource(stopIconRes); break;
            case 3: setImageResource(addToFavIconRes); break;
            case 4: setImageResource(inFavIconRes); break;
        }
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
          listener.onStateClick(state);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
