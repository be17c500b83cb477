/*
 * A ListView that paints a pinned section header over its rows, with header content and state
 * supplied by a SectionAdapter. setAdapter attaches the adapter as host and scroll listener.
 * onMeasure and onLayout size the header by hand, and updateHeader positions and fades it from the
 * adapter's state code. dispatchDraw then paints it over the rows. While header is null, every
 * header step is skipped.
 */
package free.zaycev.net;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SectionListView extends ListView implements SectionHeaderHost {

	private SectionAdapter sectionAdapter;
	private View header;
	private int headerWidth;

	private int headerHeight;
	private boolean headerVisible;
	boolean scrolling = false;


	public SectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (header != null) {
			// The header is not a child of the list, so it must be measured manually with the
			// list's own specs.
			measureChild(header, widthMeasureSpec, heightMeasureSpec);

			headerWidth = header.getMeasuredWidth();
			headerHeight = header.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (header != null) {
			header.layout(0, 0, headerWidth, headerHeight);

			int firstVisibleItem = getFirstVisiblePosition();
			updateHeader(firstVisibleItem);
		}
	}

	/**
	 * Maps the adapter's code for the first visible position: 0 hides the header, 1 pins it opaque
	 * at the top, and 2 slides it up with the first child. Any other code keeps the previous
	 * visibility.
	 */
	public void updateHeader(int firstVisibleItem) {
		if (header == null)
			return;

		switch (sectionAdapter.getHeaderState(firstVisibleItem)) {
			// header hidden
			case 0:
				headerVisible = false;
				break;

			// header fully shown at the top
			case 1:
				sectionAdapter.configureHeader(header, firstVisibleItem, 255);
				if (header.getTop() != 0) {
					header.layout(0, 0, headerWidth, headerHeight);
				}
				headerVisible = true;
				break;

			// header pushed up by the next section
			case 2:
				View first = getChildAt(0);
				if (first != null) {
					int bottom = first.getBottom();
					int headerHeight = header.getHeight();
					int y;
					int alpha;
					// With a 40 px header and a first-child bottom of 30, y = -10 and alpha =
					// 255*30/40 = 191, so the header sits 10 px above the top, partly faded.
					if (bottom < headerHeight) {
						y = (bottom - headerHeight);
						alpha = 255 * (headerHeight + y) / headerHeight;
					} else {
						y = 0;
						alpha = 255;
					}
					sectionAdapter.configureHeader(header, firstVisibleItem, alpha);
					if (header.getTop() != y) {
						header.layout(0, y, headerWidth, y + this.headerHeight);
					}
					headerVisible = true;
				}
				break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if (headerVisible) {
			// Drawn after the rows so it overlays them.
			drawChild(canvas, header, getDrawingTime());
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The adapter must also implement OnScrollListener, or the cast below throws
		// ClassCastException.
		if (!(adapter instanceof SectionAdapter)) {
			throw new IllegalArgumentException(SectionListView.class.getSimpleName() + " must use adapter of type " + SectionAdapter.class.getSimpleName());
		}
		// Detaches the old adapter so it stops calling back into this view.
		if (sectionAdapter != null) {
			sectionAdapter.attachHost(null);
			this.setOnScrollListener(null);
		}
		sectionAdapter = (SectionAdapter) adapter;
		sectionAdapter.attachHost(this);
		this.setOnScrollListener((OnScrollListener) adapter);

		// A footer present during super.setAdapter makes ListView wrap the adapter in a
		// HeaderViewListAdapter, which older platform versions need before footers can be added
		// later; the placeholder is removed right away.
		View footer = new View(getContext());
		this.addFooterView(footer);
		super.setAdapter(adapter);
		this.removeFooterView(footer);

	}

	@Override
	public SectionAdapter getAdapter() {
		// Returns the unwrapped section adapter rather than any wrapper ListView holds.
		return sectionAdapter;
	}

}
