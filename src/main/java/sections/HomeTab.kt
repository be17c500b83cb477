package sections

/**
 * The home tabs that are not fixed music sections: the daily playlist and the women's
 * compilation.
 */
class HomeTab private constructor() {

    fun dorveLioTab(): Section = MainSection.SECTION_DORVELIO

    fun womanTab(): Section = MainSection.SECTION_WOMAN_OBRELIO

    companion object {
        @JvmField
        val instance = HomeTab()

        /** The home pager's first page. */
        @JvmField
        val HOME: Section = MainSection.SECTION_POPULAR
    }
}
