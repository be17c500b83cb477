/*
 * Appends each Companion it receives to the end of the list given at construction, keeping arrival
 * order and duplicates; an unmodifiable list makes accept throw.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionCollector implements Consumer<Companion> {

    public final List<Companion> companions;

    public CompanionCollector(List<Companion> companions) {
        this.companions = companions;
    }

    @Override
    public void accept(Companion companion) {
        companions.add(companion);
    }
}
