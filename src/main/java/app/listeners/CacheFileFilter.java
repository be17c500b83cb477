/*
 * File filter whose accept decision for each file is delegated, together with the held m6_2, to
 * the static m6_2$g.a.
 */
package app.listeners;

import com.chartboost.sdk.impl.m6_2;
import com.chartboost.sdk.impl.m6_2$g;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    public final m6_2 manager;

    public CacheFileFilter(m6_2 manager) {
        this.manager = manager;
    }

    @Override
    public final boolean accept(File file) {
        return m6_2$g.a(manager, file);
    }
}
