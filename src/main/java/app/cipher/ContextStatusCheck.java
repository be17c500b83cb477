/*
 * Adapts an Android Context to StatusCheck by answering isAvailable with StringUtils.isAvailable
 * on the stored context.
 */
package app.cipher;

import android.content.Context;

import javax.annotation.Nonnull;

import app.logging3.StringUtils;

public class ContextStatusCheck implements StatusCheck {

    @Nonnull
    private final Context appContext;

    public ContextStatusCheck(@Nonnull Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public boolean isAvailable() {
        return StringUtils.isAvailable(appContext);
    }
}
