/*
 * Imports user data from file paths passed as string extras of a broadcast: a database, a
 * preferences file and a query history. Each import runs only when its extra is set, in that fixed
 * order, and a completion message is shown at the end regardless.
 */
package free.zaycev.net.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.App;

import free.zaycev.net.R;
import free.zaycev.net.Messages;
import free.zaycev.net.DebugLog;
import free.zaycev.net.tools.DbManager;
import free.zaycev.net.tools.SharedPrefsImporter;

import java.io.File;

public class ImportDataReceiver extends BroadcastReceiver {
	
	/**
	 * Extra keys the sender must use; each value is a file path.
	 */
	public static final String DB_PATH = "dbPath";
	public static final String QUERY_HISTORY_PATH= "queryPath";
	public static final String PREFERENCE_PATH = "preferencePath";
	
	SharedPrefsImporter preferenceImporter = new SharedPrefsImporter();

	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.log("ImportDataReceiver","onReceive");
		if (intent.getStringExtra(DB_PATH) != null) {
			DebugLog.log("ImportDataReceiver","importDB start");
			DbManager.getInstance().importDb(intent.getStringExtra(DB_PATH));
			DebugLog.log("ImportDataReceiver","importDB done");
		}		
		if(intent.getStringExtra(PREFERENCE_PATH) != null){
			DebugLog.log("ImportDataReceiver","importSharedPreference start");
			App.getInstance().onPreferenceImportStart();
			// A null result means the file could not be loaded; nothing is copied then and the
			// finish callback is not sent.
			SharedPreferences fromPreference = preferenceImporter.load(context, new File(intent.getStringExtra(PREFERENCE_PATH)));
			if(fromPreference != null){
				SharedPreferences toPreference = PreferenceManager.getDefaultSharedPreferences(context);
				// The destination comes first: values from the loaded file go into the app's
				// default preferences.
				preferenceImporter.copy(toPreference,fromPreference);
				App.getInstance().onPreferenceImportFinish();
				DebugLog.log("ImportDataReceiver","importSharedPreference done");		
			}else{
				DebugLog.log("ImportDataReceiver","importSharedPreference error");
			}
		}
		if(intent.getStringExtra(QUERY_HISTORY_PATH) != null){
			App.getInstance().importQueryHistory(intent.getStringExtra(QUERY_HISTORY_PATH));
		}	
		// Shown even when no extra was present or the preference load failed.
		Messages.show(R.string.import_done, false);
	}

}
