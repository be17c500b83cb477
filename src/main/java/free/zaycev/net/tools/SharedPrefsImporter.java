package free.zaycev.net.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

/**
 * Reads a preferences file of an earlier install and copies its values into the app's preferences.
 */
public class SharedPrefsImporter {

    private static final String IMPORTED = "imported_prefs";

    /** The file's values as preferences (it is copied into the app's preference folder), or null if it can't be read. */
    public SharedPreferences load(Context context, File file) {
        File target = new File(new File(context.getDataDir(), "shared_prefs"), IMPORTED + ".xml");
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        } catch (IOException e) {
            return null;
        }
        return context.getSharedPreferences(IMPORTED, Context.MODE_PRIVATE);
    }

    /** Puts each of from's values into to under its own key and type. */
    @SuppressWarnings("unchecked")
    public void copy(SharedPreferences to, SharedPreferences from) {
        SharedPreferences.Editor editor = to.edit();
        for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) editor.putString(entry.getKey(), (String) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Set) editor.putStringSet(entry.getKey(), (Set<String>) value);
        }
        editor.apply();
    }
}
