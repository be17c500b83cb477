package com.app.billing.withoutvariants;

import androidx.annotation.StringRes;

/** One line of the subscription's privileges list. */
public class Privilege {

    @StringRes
    final int text;

    public Privilege(@StringRes final int text) {
        this.text = text;
    }
}
