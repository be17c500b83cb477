package mu

/** A server answer that carries constraint flags and the possessors they came from. */
interface ConfigSource {
    var constraints: ConstraintRules?

    val possessorIds: List<Long>

    /** True when the geo ban of the flags is verified. */
    fun isConstrained(): Boolean
}
