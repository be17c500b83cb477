/*
 * Contract for a config source: call init once, then read the current or cached Data.
 */
package com.vk.push.core.remote.config.omicron;

import androidx.annotation.NonNull;

interface ConfigDataSource {

    @NonNull
    Data getCachedData();

    @NonNull
    Data getData();

    void markNeedUpdate();

    void clearData();

    void init();
}
