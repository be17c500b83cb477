package sections

/** The home pager's pages under the name the main screen uses. */
typealias HomeSection = MainSection
