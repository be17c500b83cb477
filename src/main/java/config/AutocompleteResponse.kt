package config

/** The search terms suggested for what the user has typed so far. */
data class AutocompleteResponse(val terms: List<String>)
