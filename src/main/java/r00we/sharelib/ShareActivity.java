/*
 * Presents its own chooser for a share intent. It asks the package manager for the activities that
 * can handle the intent, lets ShareUtils narrow the list, and shows the results as icon-and-label
 * tiles in a grid. Picking a tile notifies ShareUtils.listener if one is registered, builds the
 * launch intent through ShareUtils, points it explicitly at the chosen activity, starts it and
 * closes. The list is rebuilt on every resume, and an empty result shows a message view instead of
 * the grid.
 */
package r00we.sharelib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ShareActivity extends Activity {

    GridView gridView;
    TextView emptyView;

    private void showShareTargets(Intent intent) {
        // Cloning keeps getIntent() unchanged, and clearing the component makes the query match by
        // action, type and data instead of resolving a single explicit target.
        final Intent shareIntent = (Intent)intent.clone();
        shareIntent.setComponent(null);

        final PackageManager packageManager = getApplicationContext().getPackageManager();
        // GET_RESOLVED_FILTER fills each ResolveInfo's filter field with the intent filter that
        // matched.
        final List<ResolveInfo> resolveInfoList = ShareUtils.filterTargets(packageManager.queryIntentActivities(shareIntent, PackageManager.GET_RESOLVED_FILTER));
        final ArrayAdapter<ResolveInfo> adapter = new ArrayAdapter<ResolveInfo>(this, R.layout.share_item, R.id.appLabel, resolveInfoList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates share_item or reuses convertView and writes
                // ResolveInfo.toString() into appLabel, which the lines below overwrite with the
                // real label.
                View view = super.getView(position, convertView, parent);
                final ResolveInfo info = getItem(position);

                ImageView iconView = (ImageView)view.findViewById(R.id.appIcon);
                TextView labelView = (TextView)view.findViewById(R.id.appLabel);
                TextView packageView = (TextView)view.findViewById(R.id.processName);

                labelView.setText(info.loadLabel(getContext().getPackageManager()));
                packageView.setVisibility(View.GONE);
                iconView.setImageDrawable(info.loadIcon(getContext().getPackageManager()));

                return view;
            }
        };

        if (adapter.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    final ResolveInfo info = adapter.getItem(i);
                    if (ShareUtils.listener != null) {
                        ShareUtils.listener.onTargetSelected(ShareUtils.getTargetName(info));
                    }
                    final Intent intent = ShareUtils.buildTargetIntent(info, shareIntent, getApplicationContext());
                    // The component is set after building, so whatever intent buildTargetIntent
                    // returns is delivered to exactly the tapped activity.
                    intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.share);
        setContentView(R.layout.share_activity);
        gridView = (GridView)findViewById(R.id.shareGridView);
        emptyView = (TextView)findViewById(R.id.emptyAppListTextView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The views are looked up in onCreate, which runs before onResume, and re-querying on each
        // resume picks up apps installed or removed while the activity was in the background.
        showShareTargets(getIntent());
    }
}
