package layout

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import ads3.AdElement
import app.ui.style.ElementSizing

/**
 * Holds the rendered views of one list of ad elements, each placed by its sizing.
 */
class ElementsContainer(context: Context) : FrameLayout(context) {

    class ElementLayoutParams(width: Int, height: Int) : FrameLayout.LayoutParams(width, height) {

        /**
         * Applies the element's margins; the other elements of its list are those it may be
         * placed against.
         */
        fun applyLayout(context: Context, sizing: ElementSizing, adElements: List<AdElement>) {
            setMargins(
                sizing.getMarginLeftPx(context),
                sizing.getMarginTopPx(context),
                sizing.getMarginRightPx(context),
                sizing.getMarginBottomPx(context)
            )
        }
    }
}
