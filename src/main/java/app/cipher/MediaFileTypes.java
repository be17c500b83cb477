/*
 * Classifies files and paths as media by their extensions, using regular expressions over the
 * whole path that accept either case for each letter of the extension. The encrypted-extension
 * checks feed isEncryptedFormat and isEncryptedPath, and isMediaFile joins all the checks. Most
 * File-based checks reject directories before testing the path.
 */
package app.cipher;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

import app.logging3.Logger2;
import app.logging3.StringUtils;

public class MediaFileTypes {

    public static String getExtension(Uri uri) {
        final String path = uri.getPath();
        return getExtension(path);
    }

    /**
     * Returns the lowercased text after the last dot, so /music/a.MP3 gives mp3. A dot at index 0
     * or at the very end gives an empty string, and a null path throws inside the try, is logged,
     * and also gives an empty string.
     */
    public static String getExtension(final String path) {
        try {
            final int i = path.lastIndexOf('.');

            if (i > 0 && i < path.length() - 1) {
                return path.substring(i + 1).toLowerCase(Locale.getDefault());
            }
        } catch (Exception ex) {
            Logger2.logExceptionWithTag("FileExtensionTools", ex);
        }
        return "";
    }

    public static boolean isEncryptedFormat(@NonNull final String path) {
        boolean result = false;
        if (isZnfv2Path(path) || isZaesPath(path)) {
            result = true;
        }
        return result;
    }

    /**
     * True when the file's name holds no dot at all, an empty name included; only the name is
     * tested, not the directories above it.
     */
    public static boolean hasNoExtension(@NonNull final File file) {
        boolean result = false;
        if (Pattern.matches("^[^.]*$", file.getName())) {
            result = true;
        }
        return result;
    }

    public static boolean isEncryptedUri(Uri uri) {
        return isEncryptedPath(uri.getPath());
    }

    /**
     * Directories are never counted; for any other file, an encrypted extension or a name with no
     * dot is enough.
     */
    public static boolean isEncryptedOrNoExtension(final File file) {
        boolean result = false;
        if (!file.isDirectory()) {
            if (isEncryptedPath(file.getPath())) {
                result = true;
            }
            else if (hasNoExtension(file)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Unlike isEncryptedFormat, this also accepts the znf extension. A znf2 path doesn't match the
     * znf pattern, because that pattern can't end in 2.
     */
    public static boolean isEncryptedPath(final String path) {
        boolean result = false;
        if (isZnfv2Path(path) ||
                isZnfPath(path) ||
                isZaesPath(path)) {
            result = true;
        }
        return result;
    }

    private static boolean isFlacFile(final File file) {
        boolean result = false;
        if (!file.isDirectory()) {
            if (isFlacPath(file.getPath())) {
                result = true;
            }
        }
        return result;
    }

    private static boolean isFlacPath(final String path) {
        boolean result = false;
        // matches() must cover the whole path, so the leading .* lets any directories and file
        // name come before the dot.
        if (!StringUtils.isEmpty(path) && Pattern.matches(".*[.][F|f][L|l][A|a][C|c]+$", path)) {
            result = true;
        }
        return result;
    }

    public static boolean isMp3File(final File file) {
        boolean result = false;
        if (!file.isDirectory()) {
            if (isMp3Path(file.getPath())) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isMp3Path(final String path) {
        boolean result = false;
        if (!StringUtils.isEmpty(path) && Pattern.matches(".*[.][M|m][P|p][3]+$", path)) {
            result = true;
        } return result;
    }

    private static boolean isOggFile(final File file) {
        boolean result = false;
        if (!file.isDirectory()) {
            if (isOggPath(file.getPath())) {
                result = true;
            }
        }
        return result;
    }

    private static boolean isOggPath(final String path) {
        boolean result = false;
        if (!StringUtils.isEmpty(path) && Pattern.matches(".*[.][O|o][G|g]{2}+$", path)) {
            result = true;
        } return result;
    }

    /**
     * A file counts as media if any extension check holds, or if it is not a directory and its
     * name has no dot.
     */
    public static boolean isMediaFile(final File file) {
        if (isMp3File(file) || isEncryptedOrNoExtension(file) || isOggFile(file) || isFlacFile(file) || isZaesFile(file)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isZaesFile(@NonNull final File file) {
        return isZaesPath(file.getPath());
    }

    public static boolean isZaesPath(@NonNull final String path) {
        boolean result = false;
        if (!StringUtils.isEmpty(path) && Pattern.matches(".*[.][Z|z][A|a][E|e][S|s]+$", path)) {
            result = true;
        }
        return result;
    }

    public static boolean isZnfv2Path(final String path) {
        boolean result = false;
        if (!StringUtils.isEmpty(path) && Pattern.matches(".*[.][Z|z][N|n][F|f][2]+$", path)) {
            result = true;
        }
        return result;
    }

    public static boolean isZnfFile(final File file) {
        return isZnfPath(file.getPath());
    }

    public static boolean isZnfPath(final String path) {
        boolean result = false;
        if (!StringUtils.isEmpty(path) && Pattern.matches(".*[.][Z|z][N|n][F|f]+$", path)) {
            result = true;
        }
        return result;
    }
}
