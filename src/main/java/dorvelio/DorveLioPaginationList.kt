/*
 * One loaded page of tracks, plus a flag marking the first page.
 */
package dorvelio

import net.solnoto.core.model.Track
import pagination.ListPage

data class DorveLioPaginationList(val tracks : ListPage<Track>, val isFirst : Boolean)
