package updateinterval

/** The interval that decides when an available update is offered. */
fun interface UpdateIntervalProvider {
    operator fun invoke(): Int
}
