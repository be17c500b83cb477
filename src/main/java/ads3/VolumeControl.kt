package ads3

/**
 * An ad element with sound; a null volume restores the element's own level.
 */
interface VolumeControl {
    fun setVolume(volume: Int?)
}
