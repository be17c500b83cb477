package app.service

/** A message shown to the user once [delay] milliseconds have passed (none by default). */
class GeoBanMessage(
    val delay: Long = 0,
    val message: String,
)
