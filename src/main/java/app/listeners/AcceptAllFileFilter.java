package app.listeners;

import com.chartboost.sdk.impl.m6_2$f;

import java.io.File;
import java.io.FileFilter;

/**
 * Holds no state; whether a file is accepted depends only on m6_2$f.a.
 */
public final class AcceptAllFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return m6_2$f.a(file);
    }
}
