package localization

import java.util.Locale

/**
 * The Russian title on a Russian-language device, the English one elsewhere; either falls back to
 * the other when it is blank.
 */
fun genreTitle(ruName: String?, enName: String?): String {
    val russian = Locale.getDefault().language == "ru"
    val first = if (russian) ruName else enName
    val second = if (russian) enName else ruName
    return if (!first.isNullOrBlank()) first else second.orEmpty()
}
