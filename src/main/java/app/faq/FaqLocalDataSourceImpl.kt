/*
 * Reads FAQ titles and bodies from string-array resources and returns an empty array if the lookup
 * throws. Each method defines its own local reader around getStringArray.
 */
package app.faq

import android.content.Context
import net.solnoto.faq.R

class FaqLocalDataSourceImpl : FaqLocalDataSource {

    override fun getTitles(context: Context): Array<String> {
        // Any exception, such as a missing resource, yields an empty array, so callers can't tell
        // a failure from an empty list.
        fun getStringArray(resId: Int): Array<String> = try {
            context.resources.getStringArray(resId)
        } catch (e: Exception) {
            e.toString()
            emptyArray()
        }
        return getStringArray(R.array.faq_titles)
    }

    /**
     * Read separately from the titles, so if one lookup fails, the two arrays can differ in length
     * when callers pair them by index.
     */
    override fun getBodies(context: Context): Array<String> {
        fun getStringArray(id: Int): Array<String> = try {
            context.resources.getStringArray(id)
        } catch (e: Exception) {
            e.toString()
            emptyArray()
        }
        return getStringArray(R.array.faq_bodies)
    }

    companion object

}
