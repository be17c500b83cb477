/*
 * Settings screen built on the framework PreferenceActivity. onCreate inflates the preference XML
 * and attaches listeners that write the theme, proxy and download location into the application
 * object and clear caches. onResume refreshes the summaries and the proxy switch from that object.
 * The download folder is picked in one of two ways. On Lollipop and later a document-tree request
 * returns through onActivityResult to applyStorageUri. On older systems a storage dialog leads to
 * applyStoragePath. Analytics sessions open in onStart and close in onStop.
 */
package free.zaycev.net.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import android.support.v7.app.k;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.vk.sdk.j;

import java.io.File;

import free.zaycev.net.AppLog;
import free.zaycev.net.AppUtils;
import free.zaycev.net.DirectoryCallback;
import free.zaycev.net.DirectoryDialog;
import free.zaycev.net.ProxySettings;
import free.zaycev.net.R;
import free.zaycev.net.StorageManager;
import free.zaycev.net.StorageVolume;
import free.zaycev.net.SolnotoApp;
import free.zaycev.net.data.ListeningCache;
import free.zaycev.net.tools.DeviceUtils;
import free.zaycev.net.tools.HeaderAdView;

public class SettingsActivity extends PreferenceActivity {

	/**
	 * The application object that backs every preference read and write on this screen.
	 */
	SolnotoApp app;

    private Preference themePreference;
    private Preference downloadsPathPreference;
    private Preference clearSearchCachePreference;
    private Preference clearListeningCachePreference;
    private Preference clearVkAuthPreference;
    private Preference useProxyPreference;

    /**
     * Kept as fields rather than locals so their own change listeners can update their summaries.
     */
    Preference proxyIpPreference;
    Preference proxyPortPreference;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (SolnotoApp) getApplication();
        // Applied before any content is set, so the chosen theme takes effect on this screen.
        app.applyTheme(this);

        FlurryAgent.logEvent("Open_settings", SolnotoApp.instance.getFlurryParams());
		
		addPreferencesFromResource(R.layout.preferences);
        setContentView(R.layout.preferences_layout);

        themePreference = findPreference("current_theme");
        themePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String newTheme = (String)newValue;
                // The screen restarts only when the theme actually differs, compared ignoring
                // case. Returning true lets the preference store the new value.
                if(!app.getCurrentTheme().equalsIgnoreCase(newTheme)) {
                    app.restartActivity(SettingsActivity.this);
                }
                return true;
            }
        });
		
		downloadsPathPreference = findPreference("downloads_path");
		downloadsPathPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Any exception from starting the picker or reading volumes is logged, and the
				// click still counts as handled.
				try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        startActivityForResult(intent, 42);
                    } else {
                        // firstVolume stays null when no volumes exist, and showStorageDialog then
                        // drops its third option.
                        StorageVolume firstVolume = null;
                        if (!StorageManager.obtain().getVolumes().isEmpty()) {
                            firstVolume = (StorageVolume) StorageManager.getInstance().getVolumes().get(0);
                        }

                        showStorageDialog(firstVolume);
                    }

				} catch (Exception e) {
					AppLog.error(this, e);
				}
				return true;
			}
		});
		
		clearVkAuthPreference = findPreference("clear_vk_ath");
		clearVkAuthPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				j.d();
				AppUtils.showToast(R.string.clear_vk_auth, false);
				return false;
			}
		});

        clearSearchCachePreference = findPreference("clear_search_cache");
		clearSearchCachePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				app.clearSearchCache();
				AppUtils.showToast(R.string.cache_was_cleared, false);
				// Returning false leaves the click to the preference's default handling after the
				// cache is cleared.
				return false;
			}
		});

        clearListeningCachePreference = findPreference("clear_listening_cache");
        clearListeningCachePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ListeningCache cache = new ListeningCache();
                cache.clear();
                AppUtils.showToast(R.string.listening_was_cleared, false);
                return false;
            }
        });

        useProxyPreference = findPreference("useProxy");
        useProxyPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The stored flag is updated first, then the proxy is either applied or cleared to
                // match it.
                app.setUseProxy((boolean) newValue);
                if((boolean) newValue) {
                    ProxySettings.apply();
                } else {
                    ProxySettings.clear();
                }
                return true;
            }
        });

        proxyIpPreference = findPreference("proxyIp");
        proxyIpPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                app.setProxyIp((String)newValue);
                // Every proxy field change re-applies the settings immediately.
                ProxySettings.apply();
                proxyIpPreference.setSummary((String)newValue);
                return true;
            }
        });

        proxyPortPreference = findPreference("proxyPort");
        proxyPortPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                try {
                    // A non-numeric entry such as "abc" makes parseInt throw. The error is logged,
                    // the port and summary stay unchanged, and the listener still returns true.
                    int port = Integer.parseInt((String)newValue);
                    app.setProxyPort(port);
                    ProxySettings.apply();
                    proxyPortPreference.setSummary((String)newValue);
                } catch (Exception e) {
                    AppLog.error(this, e);
                }
                return true;
            }
        });

        // The header view is added before the list is shown. It depends only on the device check.
        if (DeviceUtils.isHeaderEnabled()) {
            getListView().addHeaderView(new HeaderAdView().createView(SettingsActivity.this));
        }
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Analytics failures are caught and logged, so they never abort the lifecycle call.
		try {
			FlurryAgent.onStartSession(this);
		} catch (Exception e) {
			AppLog.error(this, e);
		}
	}

    @Override
    protected void onResume() {
        super.onResume();
        downloadsPathPreference.setSummary(app.getDownloadsPath());

        // Above API 14 the proxy preference is cast to a switch, and below it to a checkbox, so
        // the XML must supply the matching type.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ((SwitchPreference)useProxyPreference).setChecked(app.isUseProxy());
        } else {
            ((CheckBoxPreference)useProxyPreference).setChecked(app.isUseProxy());
        }
        proxyIpPreference.setSummary(app.getProxyIp());
        // A port of 0 is treated as unset and leaves the summary as it is.
        if (app.getProxyPort() != 0) {
            proxyPortPreference.setSummary(String.valueOf(app.getProxyPort()));
        }
    }

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is used, and only on Lollipop and later, where the request
        // carried a document-tree intent.
        if (resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri treeUri = data.getData();
                applyStorageUri(treeUri);
            }
        }
    }

    @Override
	protected void onStop() {
		
		try {
			FlurryAgent.onEndSession(this);
		} catch (Exception e) {
			AppLog.error(this, e);
		}
		
		super.onStop();
	}

    protected void showDirectoryPicker() {
        DirectoryDialog ddialog = new DirectoryDialog(SettingsActivity.this, new DirectoryCallback() {
            @Override
            public void onDirectorySelected(String path) {
                try {
                    // A missing folder is created first. If mkdirs fails, the error is logged and
                    // the path is still saved.
                    if (!new File(path).exists()) {
                        new File(path).mkdirs();
                    }
                } catch (Exception e) {
                    AppLog.error(this, e);
                }
                applyStoragePath(path);
            }
        });

        ddialog.setNewFolderEnabled(true);
        // The picker opens at the currently saved downloads path.
        ddialog.show(app.getDownloadsPath());
    }

    public void onBackMode(View view) {
        onBackPressed();
    }

    private void showStorageDialog(final StorageVolume volume) {
        k builder = new k(this);
        builder.a(R.string.select_storage_title);
        Context context = getApplicationContext();
        CharSequence items[] = context.getResources().getTextArray(R.array.select_storage);

        // The third item's format string receives the free space in whole megabytes. For example,
        // 4096-byte blocks × 262144 free blocks = 1073741824 bytes, and dividing by 1048576 gives
        // 1024.
        if (volume != null) {
            StatFs statFs = new StatFs(volume.getPath());
            long bytesAvailable = (long) statFs.getBlockSize() * (long) statFs.getAvailableBlocks();
            long megAvailable = bytesAvailable / 1048576;
            items[2] = String.format(items[2].toString(), (int)megAvailable);
        } else {
            // With no volume, the list is cut to two items, so the branch that reads
            // volume.getPath() cannot be chosen.
            CharSequence[] newItems = new CharSequence[2];
            newItems[0] = items[0];
            newItems[1] = items[1];

            items = newItems;
        }

        builder.a(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Item 0 opens the folder browser, and item 1 uses the public Music directory. Any
                // other item builds the app-specific path on the volume.
                if (i == 0) {
                    showDirectoryPicker();
                } else if (i == 1) {
                    File storageRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                    String storagePath = storageRoot.getAbsolutePath();

                    applyStoragePath(storagePath);
                } else {
                    try {
                        String myPackage = getPackageName();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            getApplicationContext().getExternalFilesDirs(null);
                        }

                        // Builds a path of the form "<volume>/Android/data/<package>/files". Any
                        // failure here falls back to the folder browser.
                        String path = volume.getPath() + File.separator + "Android" + File.separator + "data" + File.separator + myPackage
                                + File.separator + "files";
                        applyStoragePath(path);

                    } catch (Exception e) {
                        AppLog.error(this, e);
                        showDirectoryPicker();
                    }
                }
            }
        });

        builder.c();
    }

    /**
     * Used by the file-path routes, which save a plain path and show it as the summary.
     */
    private void applyStoragePath(String path) {
        downloadsPathPreference.setSummary(path);
        app.setDownloadsPath(path);
    }


    /**
     * Used by the Lollipop-and-later route, which saves a tree URI instead, shown as its string
     * form.
     */
    private void applyStorageUri(Uri treeUri) {
        downloadsPathPreference.setSummary(treeUri.toString());
        app.setDownloadsUri(treeUri);
    }

}
