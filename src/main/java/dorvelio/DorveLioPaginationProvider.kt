/*
 * Exposes a pagination source for DorveLio track pages.
 */
package dorvelio

interface DorveLioPaginationProvider {
    val paginationSource : DorveLioPaginationSource
}
