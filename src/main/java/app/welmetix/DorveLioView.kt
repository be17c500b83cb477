/*
 * List view that can also be told whether the playlist is cold or hot.
 */
package app.welmetix

import app.content.ListView

interface DorveLioView : ListView
{
	fun updatePlaylistType(isColdPlaylist: Boolean)
}
