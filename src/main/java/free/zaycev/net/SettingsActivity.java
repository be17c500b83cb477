/*
 * Settings screen for the theme, download folder, search cache, VK authorization and a proxy. Each
 * preference listener writes its value into the SolnotoApp instance. onCreate wires the listeners,
 * and onResume copies the app's current values back into the summaries and the proxy toggle. Every
 * way of choosing a download folder, the three dialog options and the document-tree result in
 * onActivityResult, ends in applyDownloadPath. Flurry sessions open in onStart and close in
 * onStop.
 */
package free.zaycev.net;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;
import android.provider.DocumentsContract;
import android.support.v7.app.k;
import android.util.Log;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.io.File;

import free.zaycev.net.tools.FilePathResolver;

public class SettingsActivity extends PreferenceActivity {

    SolnotoApp solnotoApp;
    private Preference themePref;
    private Preference clearCachePref;
    private Preference clearVkPref;
    private Preference downloadsPathPref;
    private Preference useProxyPref;

    Preference proxyIpPref;
    Preference proxyPortPref;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        solnotoApp = (SolnotoApp) getApplication();
        solnotoApp.attachActivity(this);
        FlurryAgent.logEvent("Open_settings",SolnotoApp.flurryParams.getParams());
        addPreferencesFromResource(R.layout.preferences);
        setContentView(R.layout.preferences_layout);

        themePref = this.findPreference("current_theme");
        themePref
                .setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                    public boolean onPreferenceChange(Preference preference,
                                                      Object newValue) {
                        // The theme is applied only when the chosen name differs from the current
                        // one, compared ignoring case; returning true lets the preference store
                        // the new value.
                        String newThemeName = (String) newValue;
                        if (!solnotoApp.getThemeName().equalsIgnoreCase(
                                newThemeName)) {
                            solnotoApp.applyTheme(SettingsActivity.this);
                        }
                        return true;
                    }
                });


        downloadsPathPref = this.findPreference("downloads_path");
        downloadsPathPref
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {

                        try {

                            // Uses the first volume of the primary manager, or null when the
                            // storage manager lists no volumes; a null volume makes the chooser
                            // drop its third option. Failures go to com.a.a.a_2.a, and true marks
                            // the click as handled.
                            StorageVolume externalStorageVolume =
                                    StorageManager.getStorageManager().getVolumes().isEmpty() ? null : StorageManager
                                            .getPrimaryManager().getVolumes().get(0);


                            showStorageChooser(externalStorageVolume);

                        } catch (Exception e) {
                            com.a.a.a_2.a(e);
                        }


                        return true;
                    }
                });


        clearVkPref = this.findPreference("clear_vk_ath");
        clearVkPref
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // Calls com.vk.sdk.j.f and confirms with a toast. Returning false, here
                        // and in the cache handler below, leaves the click unhandled, so default
                        // preference handling still runs.
                        com.vk.sdk.j.f();
                        Utils.showToast(R.string.clear_vk_auth, false);
                        return false;
                    }
                });

        clearCachePref = this.findPreference("clear_search_cache");
        clearCachePref
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        solnotoApp.clearSearchCache();
                        Utils.showToast(R.string.cache_was_cleared, false);
                        return false;
                    }
                });

        useProxyPref = this.findPreference("useProxy");
        useProxyPref
                .setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // Stores the switch value, then applies or resets the proxy to match;
                        // returning true persists the preference.
                        solnotoApp.setProxyEnabled((Boolean) newValue);
                        if ((Boolean) newValue == true) {
                            ProxySetup.apply();
                        } else {
                            ProxySetup.reset();
                        }

                        return true;
                    }
                });

        proxyIpPref = this.findPreference("proxyIp");
        proxyIpPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // An IP change is stored, applied at once and shown as the summary.
                solnotoApp.setProxyIp((String) newValue);
                ProxySetup.apply();
                proxyIpPref.setSummary((String) newValue);
                return true;
            }
        });

        proxyPortPref = this.findPreference("proxyPort");
        proxyPortPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A non-numeric port throws NumberFormatException, which is dropped, so the stored
                // port, proxy and summary stay as they were. True is still returned, so the
                // preference saves the typed text.
                try {
                    solnotoApp.setProxyPort(Integer.parseInt((String) newValue));
                    ProxySetup.apply();
                    proxyPortPref.setSummary((String) newValue);
                } catch (Exception e) {
                }
                return true;
            }
        });


        Log.e("mylog", "onCreate - 3");
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            FlurryAgent.onStartSession(this);
        } catch (Exception e) {
            com.a.a.a_2.a(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        downloadsPathPref.setSummary(solnotoApp.getDownloadsPath());

        // Above ICE_CREAM_SANDWICH the preference is cast to SwitchPreference, otherwise to
        // CheckBoxPreference. The preferences resource must inflate that type on that API level,
        // or the cast throws ClassCastException.
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            SwitchPreference switchPref = (SwitchPreference) useProxyPref;
            switchPref.setChecked(solnotoApp.isProxyEnabled());
        } else {
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference) useProxyPref;
            checkBoxPreference.setChecked(solnotoApp.isProxyEnabled());
        }

        proxyIpPref.setSummary(solnotoApp.getProxyIp());
        // A port of 0 leaves the summary from the preferences resource.
        if (solnotoApp.getProxyPort() != 0) {
            proxyPortPref.setSummary(String.valueOf(solnotoApp.getProxyPort()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // On Lollipop or later, an OK result is handled as a document-tree pick. The tree URI
        // becomes the document URI of its root, FilePathResolver turns that into a file path, and
        // the path is applied.
        if (resultCode == RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri uri = resultData.getData();
            Uri docUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            String path = FilePathResolver.resolve(getApplicationContext(), docUri);
            applyDownloadPath(path);
        }
    }

    @Override
    protected void onStop() {
        try {
            FlurryAgent.onEndSession(this);
        } catch (Exception e) {
            com.a.a.a_2.a(e);
        }
        super.onStop();
    }


    protected void showFolderPicker() {
        // The picker opens at the current downloads path with its create button shown. The
        // callback creates the chosen folder if it is missing, and applies the path even if that
        // throws.
        FolderPicker df = new FolderPicker(this, new FolderCallback() {
            @Override
            public void onFolderSelected(String folderPath) {
                try {
                    if (!new File(folderPath).exists()) {
                        new File(folderPath).mkdirs();
                    }
                } catch (Exception e) {
                    ErrorReporter.report(this, e);
                }
                applyDownloadPath(folderPath);
            }
        });
        df.setCreateButtonVisible(true);
        df.setStartPath(solnotoApp.getDownloadsPath());
    }

    public void onBackMode(View v) {
        onBackPressed();
    }

    private void showStorageChooser(final StorageVolume volume) {
        k dialogBuilder = new k(this);
        dialogBuilder.a(R.string.select_storage_title);

        CharSequence[] items = getApplicationContext().getResources().getTextArray(R.array.select_storage);

        if (volume != null) {
            StatFs stats = new StatFs(volume.getPath());
            // Item 2 of select_storage is a format string filled with the free megabytes on the
            // volume: block size × available blocks / 1 048 576. For example, 4096 × 262 144 = 1
            // 073 741 824 bytes gives 1024.
            long bafAvailSize = (long) stats.getBlockSize()
                    * (long) stats.getAvailableBlocks() / 1048576L;
            items[2] = String.format(items[2].toString(), (int) bafAvailSize);
        } else {
            // Only the first two items remain, so the app-folder branch below is never reached
            // with a null volume.
            items = new CharSequence[]{items[0], items[1]};
        }

        dialogBuilder.a(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // Item 0 opens the folder picker, item 1 uses the shared public Music directory,
                // and any other item builds Android/data/<package>/files on the chosen volume.
                if (item == 0) {

                    showFolderPicker();

                } else if (item == 1) {

                    File dir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);

                    applyDownloadPath(dir.getAbsolutePath());

                } else {

                    try {

                        String packageName = getPackageName();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // The returned array is ignored; the path below is built by hand from
                            // the volume path.
                            getApplicationContext().getExternalFilesDirs(null);
                        }
                        String path =
                                volume.getPath() + File.separator + "Android" + File.separator + "data"
                                        + File.separator + packageName + File.separator + "files";
                        File dir = new File(path);
                        dir.mkdirs();
                        applyDownloadPath(path);
                    } catch (Exception e) {
                        // On any failure the error goes to com.a.a.a_2.a, and the folder picker
                        // opens instead.
                        com.a.a.a_2.a(e);
                        showFolderPicker();
                    }

                }
            }
        });
        dialogBuilder.c();

    }

    private void applyDownloadPath(String path) {
        // Every download-folder choice on this screen ends here, so the summary and the app's
        // stored path always match.
        downloadsPathPref.setSummary(path);
        solnotoApp.setDownloadsPath(path);
    }


}
