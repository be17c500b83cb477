package ads3

import android.content.Context
import model.Appearance
import store.Repository

/**
 * Makes the [BackgroundPainter] of an appearance.
 */
object BackgroundPainterFactory {
    fun create(appearance: Appearance, context: Context, repository: Repository): BackgroundPainter =
        BackgroundPainter(context, repository, appearance)
}
