package mu

/** A track's constraint flags: the same flags as a config's [ConstraintRules]. */
typealias Constraints = ConstraintRules
