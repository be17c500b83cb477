package mu

/** A server answer that carries a track's constraint flags and its possessors. */
interface DialogClickListener {
    fun getConstraints(): Constraints

    fun getPossessorIdList(): List<Long>

    fun isFilezmetaVerified(): Boolean

    /** The names app.service.ConstraintRulesMapper reads them by. */
    val rules: Constraints get() = getConstraints()
    val geoBanVerified: Boolean get() = isFilezmetaVerified()
    val possessors: List<Long> get() = getPossessorIdList()
}
