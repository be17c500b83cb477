/*
 * Extends BaseViewHolder with a positionOnTop text view, which the constructor leaves null.
 */
package com.app.model;

import android.view.View;
import android.widget.TextView;

public class ViewHolder extends BaseViewHolder {

	public TextView positionOnTop;

	public ViewHolder(final View itemView) {
		super(itemView);
	}
}
