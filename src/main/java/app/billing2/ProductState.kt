package app.billing2

/**
 * State of the user's product; stored by ordinal. The states from STATE_PURCHASED on come from a
 * source that answered (a purchase, a canceled one still running, or the market's own error).
 */
enum class ProductState {
    STATE_UNPURCHASED,
    STATE_ERROR,
    STATE_PURCHASED,
    STATE_CANCELED,
    STATE_MARKET_CONNECTION_ERROR,
}
