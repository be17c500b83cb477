/*
 * Holds one navigation entry; subtitle defaults to empty and iconRes to -1.
 */
package app.navigation_view

data class NavigationViewItemModel(val navId: Int,
                                   var title: String,
                                   var subtitle: String = "",
                                   var iconRes: Int = -1)
