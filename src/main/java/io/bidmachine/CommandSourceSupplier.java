/*
 * Supplier that converts the stored command source through
 * TrackArrayAdapter.Sessions.fromCommandSource on every get call.
 */
package io.bidmachine;

import model.CommandSource;
import supplier.ValueSupplier;

public final class CommandSourceSupplier implements ValueSupplier {

    public final CommandSource source;

    public CommandSourceSupplier(CommandSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return TrackArrayAdapter.Sessions.fromCommandSource(source);
    }
}
