/*
 * Checked exception whose message, which may be null, goes straight to Exception.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.Nullable;

class VastParseException extends Exception {
    VastParseException(@Nullable String str) {
        super(str);
    }
}
