/*
 * Supplies FAQ titles and bodies as string arrays read through a Context.
 */
package app.faq

import android.content.Context

interface FaqLocalDataSource {
    fun getTitles(context: Context): Array<String>
    fun getBodies(context: Context): Array<String>
}
