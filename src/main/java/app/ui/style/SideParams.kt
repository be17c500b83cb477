package app.ui.style

/**
 * How an element's side is bound to its container, as the element's sizing holds it.
 */
class SideParams
