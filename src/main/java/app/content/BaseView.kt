package app.content

/**
 * A screen a [Presenter] can attach to; the list views add what they show.
 */
interface BaseView
