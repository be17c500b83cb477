/*
 * Places a title TextView and an action view so the action sits either beside the title's last
 * line or below the title. onAttachedToWindow finds both children from ids in the styled
 * attributes. onMeasure lets RelativeLayout measure them, picks a placement from the title's line
 * widths, stores their sizes including margins and remeasures at the chosen size. onLayout then
 * pins the title to the top-start corner and the action to the bottom-end corner, using those
 * stored sizes. Until both children are found, measuring and layout behave like a plain
 * RelativeLayout.
 */
package com.app.liveset.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.ViewStyleables;

public class FlexBoxLayout extends RelativeLayout {

	/**
	 * Kept for the view's lifetime because the child ids at indexes 0 and 1 are read in
	 * onAttachedToWindow, when findViewById can reach the children.
	 */
	private TypedArray attributes;

	private TextView titleView;
	private View actionView;

	private RelativeLayout.LayoutParams titleLayoutParams;
	private RelativeLayout.LayoutParams actionLayoutParams;

	private int titleWidth;
	private int actionWidth;
	private int titleHeight;
	private int actionHeight;

	public FlexBoxLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		attributes = context.obtainStyledAttributes(attrs, ViewStyleables.flexBoxLayout, 0, 0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// An unset attribute yields View.NO_ID, so the view stays null and the custom measure and
		// layout are skipped.
		titleView = findViewById(attributes.getResourceId(0, View.NO_ID));
		actionView = findViewById(attributes.getResourceId(1, View.NO_ID));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (titleView != null && actionView != null) {
			titleView.layout(getPaddingStart(), getPaddingTop(), getPaddingStart() + titleView.getWidth(), getPaddingTop() + titleView.getHeight());
			// Uses actionWidth and actionHeight from the last onMeasure, with margins included;
			// with a width of 400, end padding 16 and actionWidth 80, the action spans x 304 to
			// 384.
			actionView.layout(r - l - actionWidth - getPaddingEnd(), b - t - getPaddingBottom() - actionHeight,
					r - l - getPaddingEnd(), b - t - getPaddingBottom());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Runs first so both children have measured sizes and the title has a text layout for
		// getLineCount and getLineWidth.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// A zero width, which an unspecified spec can give, keeps the plain RelativeLayout result.
		if (titleView != null && actionView != null && width > 0) {
			int contentWidth = width - getPaddingStart() - getPaddingEnd();
			int contentHeight = height - getPaddingTop() - getPaddingBottom();
			int layoutWidth;
			int layoutHeight;

			titleLayoutParams = ((RelativeLayout.LayoutParams) titleView.getLayoutParams());
			titleWidth = titleView.getMeasuredWidth() + titleLayoutParams.leftMargin + titleLayoutParams.rightMargin;
			titleHeight = titleView.getMeasuredHeight() + titleLayoutParams.topMargin + titleLayoutParams.bottomMargin;

			actionLayoutParams = ((RelativeLayout.LayoutParams) actionView.getLayoutParams());
			actionWidth = actionView.getMeasuredWidth() + actionLayoutParams.leftMargin + actionLayoutParams.rightMargin;
			actionHeight = actionView.getMeasuredHeight() + actionLayoutParams.topMargin + actionLayoutParams.bottomMargin;

			int lineCount = titleView.getLineCount();
			float lineWidth = 0;
			if (lineCount > 0) {
				lineWidth = titleView.getLayout().getLineWidth(lineCount - 1);
			}

			layoutWidth = getPaddingStart() + getPaddingEnd();
			layoutHeight = getPaddingTop() + getPaddingBottom();

			// The action view sits next to the last title line when it fits there, otherwise below the title
			if (lineCount > 1 && lineWidth + actionWidth < titleView.getMeasuredWidth()) {
				// Example: the title is measured 280 wide on three lines, with a last line of 100
				// and an action of 60; since 160 < 280, the action fits inside the title's box and
				// the size is the title's alone.
				layoutWidth += titleWidth;
				layoutHeight += titleHeight;
			} else if (lineCount > 1 && lineWidth + actionWidth >= contentWidth) {
				layoutWidth += titleWidth;
				layoutHeight += titleHeight + actionHeight;
			} else if (lineCount != 1 || titleWidth + actionWidth < contentWidth) {
				// Reached with no lines, or with several lines whose last line plus the action
				// falls between the title's measured width and the content width, or with one line
				// where title plus action is narrower than the content; the widths are added side
				// by side.
				layoutWidth += titleWidth + actionWidth;
				layoutHeight += titleHeight;
			} else {
				// A single line too wide to share its row: the width is the title's measured width
				// without margins, and the action goes underneath.
				layoutWidth += titleView.getMeasuredWidth();
				layoutHeight += titleHeight + actionHeight;
			}
			setMeasuredDimension(layoutWidth, layoutHeight);
			// Remeasures with EXACTLY specs so RelativeLayout sizes and positions the children
			// within the chosen box.
			super.onMeasure(MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY));
		}
	}
}
