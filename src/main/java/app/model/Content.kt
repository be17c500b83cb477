package app.model

/**
 * What a feed element presents: a post, a music set or a news item.
 */
interface Content
