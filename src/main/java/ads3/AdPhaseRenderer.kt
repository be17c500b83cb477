package ads3

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import app.startup.LayoutParamsFactory
import app.startup.ViewUtils
import store.Repository
import layout.ElementsContainer
import app.ui.style.AdConfig2
import actions.ActionDispatcher

class AdPhaseRenderer(context: Context, repository: Repository, val adPhaseParams: AdConfig2) {

    /**
     * Null when there is no appearance; render then falls back to a plain background color. The
     * application context is used so the painter does not hold on to an activity.
     */
    private val backgroundPainter: BackgroundPainter? = adPhaseParams.appearance()?.let {
        val applicationContext = context.applicationContext
        BackgroundPainterFactory.create(
            it,
            applicationContext,
            repository,
        )
    }
    /**
     * Retrieves the [ViewGroup] that holds the rendered ad elements.
     */
    var container: ViewGroup? = null
        private set

    /**
     * Removes (and disposes of any associated resources) the ad elements
     * from the [container].
     */
    @MainThread
    fun clear() {
        // Copied to a local because container is a mutable property and cannot be smart-cast.
        val c = container
        if (c != null) {
            c.removeAllViews()
            ViewUtils.dispose(c)
        }

        container = null
    }

    @VisibleForTesting
    @MainThread
    fun addElement(
        context: Context,
        rootContainer: ViewGroup,
        elementsContainer: ElementsContainer,
        adElements: List<AdElement>,
        adElement: AdElement
    ) {
        // Elements with no created view are left out entirely, and onAttached is not called for
        // them.
        val view = adElement.view ?: return
        val sizing = adElement.appearance.sizing()

        // A width or height of zero or less means no explicit size, so it becomes MATCH_PARENT.
        val width = sizing.getWidthPx(context).let { if (it <= 0) ViewGroup.LayoutParams.MATCH_PARENT else it }
        val height = sizing.getHeightPx(context).let { if (it <= 0) ViewGroup.LayoutParams.MATCH_PARENT else it }

        val layoutParams = ElementsContainer.ElementLayoutParams(width, height)

        // apply element layout on container
        layoutParams.applyLayout(context, sizing, adElements)

        // add element to container
        elementsContainer.addView(view, layoutParams)

        try {
            // A failing element is logged and skipped so the remaining elements still get
            // attached.
            adElement.onAttached(rootContainer)
        } catch (t: Throwable) {
            t.logError()
        }
    }

    /**
     * Renders the ads and controls as [AdElement] objects as views and adds them as children of the
     * given [rootContainer].
     */
    @MainThread
    fun render(rootContainer: ViewGroup, ads: List<AdElement>, controls: List<AdElement>) : Boolean {
        val context = rootContainer.context

        // Clear any previous computations first
        clear()

        // create new fill container
        val container = FrameLayout(context)
        container.id = ActionDispatcher.generateViewId()

        // The color fallback runs only when there is no painter; applyBackground returns Unit, so
        // when a painter exists the fallback never runs.
        backgroundPainter?.applyBackground(container) ?: run {
            ViewUtils.applyBackgroundColor(container, adPhaseParams.backgroundColor())
        }

        // publish container
        this.container = container

        // create ad elements container
        val adsContainer = ElementsContainer(context)

        // build ad elements
        for (ad in ads) {
            // The full list is passed along so the layout can place this element relative to its
            // siblings.
            addElement(context, rootContainer, adsContainer, ads, ad)
        }

        // add ad elements
        this.container?.addView(adsContainer, LayoutParamsFactory.fullSize())

        // create controls container
        val controlsContainer = ElementsContainer(context)

        // build control elements
        for (control in controls) {
            // Controls are added after the ads, so their container is drawn above the ad elements.
            addElement(context, rootContainer, controlsContainer, controls, control)
        }

        // add control elements
        this.container?.addView(controlsContainer, LayoutParamsFactory.fullSize())

        // add fill container
        rootContainer.addView(
            this.container,
            0,
            LayoutParamsFactory.fullSize()
        )
        // Every path that returns reports true.
        return true
    }
}
