package textutil

/** True for a null or zero-length text. */
fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0
