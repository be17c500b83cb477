package ads3

interface MuteTarget {
    fun mute(volume: Int?)
}
