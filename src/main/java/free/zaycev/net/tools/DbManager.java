package free.zaycev.net.tools;

import android.content.Context;
import android.util.Log;

import com.app.App;

import app.cipher.TrackDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The older program's track database (the app's {@link TrackDatabase}, "zndatabase.db"): an import
 * puts a database file of an earlier install in its place.
 */
public class DbManager {

    private static DbManager instance;

    public static synchronized DbManager getInstance() {
        if (instance == null) instance = new DbManager();
        return instance;
    }

    /** Copies the file at path over the database; it is closed first and opens again on its next use. */
    public void importDb(String path) {
        Context context = App.getAppContext();
        TrackDatabase database = TrackDatabase.getInstance(context);
        database.close();
        File target = context.getDatabasePath(database.getDatabaseName());
        File temp = new File(target.getPath() + ".tmp");
        try (InputStream in = new FileInputStream(path);
             OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        } catch (IOException e) {
            Log.e("DbManager", "import of " + path + " failed", e);
            temp.delete();
            return;
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            Log.e("DbManager", "import of " + path + " failed: could not replace database");
        }
    }
}
