package remoteconfig

fun parseInt(s: String?): Int = s.toIntOrZero()

// Missing or malformed values become 0
private fun String?.toIntOrZero(): Int {
    // Null triggers the !! exception and is caught, so null also gives 0.
    return try {
        this!!.toInt()
    } catch (e: Exception) {
        0
    }
}
