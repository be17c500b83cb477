/*
 * Access level whose setLevel and setReason calls are ignored; only the inherited
 * setLevelAndReason, which writes the fields directly, changes them.
 */
package com.app.model;

import android.content.Context;

public class VKAccessLevel extends AccessLevel {

    private Context context;

    public VKAccessLevel(Context context) {
        this.context = context;
    }

    @Override
    public void setReason(String reason) {

    }

    @Override
    public void setLevel(int level) {

    }

}
