/*
 * Activity that on creation only inflates the activity_collection_detail layout; it keeps no state
 * or logic of its own.
 */
package net.solnoto.tv.ui.collections.detail;

import android.app.Activity;
import android.os.Bundle;

import net.solnoto.tv.ui.R;

public class CollectionDetailActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_detail);
    }
}
