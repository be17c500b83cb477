/*
 * Function-style source of the current TrackPlace, called as provider().
 */
package app.flags.mapping

import app.playback.TrackPlace

interface PlaceProvider {

    operator fun invoke(): TrackPlace
}
