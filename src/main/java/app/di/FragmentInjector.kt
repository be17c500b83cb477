/*
 * Declares one injection entry point per screen: each method takes an already created screen
 * object and fills in its dependencies. The parameter types decide what each method accepts, not
 * the method names. injectDownloadFragment takes a PlayerFragment and injectContentFreshFragment
 * takes a NoveltyFragment.
 */
package app.di

import app.folder.FolderFragment
import app.genres.GenresFragment
import app.playhistory.PlayHistoryFragment
import app.playlist.ui.PlaylistContentFragment
import app.novelty.presentation.NoveltyFragment
import app.config2.PopularFragment
import app.ui.player.PlayerFragment
import com.app.genre_detail.GenreDetailFragment
import com.app.playlist_detail.presentation.view.PlaylistDetailActivity

interface FragmentInjector {

    fun injectGenreFragment(contentGenreFragment: GenreDetailFragment)

    fun injectPlayHistoryFragment(playHistoryFragment: PlayHistoryFragment)

    fun injectGenresFragment(genresFragment: GenresFragment)

    fun injectDownloadFragment(downloadFragment: PlayerFragment)

    fun injectContentFreshFragment(contentFreshFragment: NoveltyFragment)

    fun injectPopularFragment(popularFragment: PopularFragment)

    fun injectFolderFragment(folderFragment: FolderFragment)

    fun injectPlaylistDetailActivity(playlistDetailActivity: PlaylistDetailActivity)

    fun injectPlaylistFragment(playlistFragment: PlaylistContentFragment)
}
