package sections

/** The pages of the home pager, in tab order. */
enum class MainSection(override val position: Int) : Section {
    SECTION_POPULAR(0),
    SECTION_DORVELIO(1),
    SECTION_OBRELIO_LIST(2),
    SECTION_GENRES(3),
    SECTION_FRESH(4),
    SECTION_WOMAN_OBRELIO(5)
}
