package mu

/** A server answer that carries a track's constraint flags and its possessors. */
interface DialogClickListener {
    fun getConstraints(): Constraints

    fun getPossessorIdList(): List<Long>

    fun isFilezmetaVerified(): Boolean
}
