/*
 * An ImageView that shows one of five icons chosen by an integer state and reports clicks together
 * with that state. The XML constructor reads the icons from styled attributes, shows state 1 and
 * listens to its own clicks. onClick hands the current state and the attached view holder to the
 * OnStateClickListener, if one is set.
 */
package com.app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.app.model.BaseViewHolder;

import free.solnoto.net.R;

public class StateButton extends ImageView implements View.OnClickListener{

    private int state = 0;//DEFAULT
    private int downloadIconRes;
    private int failIconRes;
    private int stopIconRes;
    private int addFavoriteIconRes;
    private int inFavoriteIconRes;
    private BaseViewHolder viewHolder;
    private OnStateClickListener listener;

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indexes 0 to 4 are positions in R.styleable.StateButton; a missing attribute falls back
        // to the bundled drawable named beside it.
        final TypedArray styled = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.StateButton, 0, 0);

        try {
            this.downloadIconRes = styled.getResourceId(0, R.drawable.download);
            this.failIconRes = styled.getResourceId(4, R.drawable.fail_download);
            this.stopIconRes = styled.getResourceId(1, R.drawable.ic_track_action_download_stop);
            this.addFavoriteIconRes = styled.getResourceId(2, R.drawable.addinfavorite);
            this.inFavoriteIconRes = styled.getResourceId(3, R.drawable.infavorite);

            // Must follow the icon reads, since it shows downloadIconRes.
            setState(1);
            setOnClickListener(this);

        } finally {
            styled.recycle();
        }
    }

    public void setViewHolder(BaseViewHolder viewHolder){
        this.viewHolder = viewHolder;
    }

    public void setState(int state){

        // Only 1 to 5 change the image; any other value is stored anyway, so setState(7) keeps the
        // old icon and onClick then reports 7.
        switch(state){
            case 1: this.setImageResource(downloadIconRes); break;
            case 2: this.setImageResource(stopIconRes); break;
            case 3: this.setImageResource(addFavoriteIconRes); break;
            case 4: this.setImageResource(inFavoriteIconRes); break;
            case 5: this.setImageResource(failIconRes);
        }
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        // viewHolder stays null until setViewHolder is called.
        if(listener != null)listener.onStateClick(state, viewHolder);
    }

    public void setListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    public static interface OnStateClickListener {
        public void onStateClick(int state, BaseViewHolder viewHolder);
    }
}
