/*
 * Carries a clicked track together with its index among all feed tracks.
 */
package app.news.ui

import net.solnoto.core.model.Track

data class FeedElementTrackClickData(val track: Track, val realTrackPosition: Int)
