package app.rewarded

/**
 * Result of a rewarded ad; presumably exactly one of these is called per show.
 */
interface RewardListener {

    // Сообщает, что реклама успешно показана и вознаграждение получено.
    fun onRewardGranted()

    // Сообщает, что пользователь не получил вознаграждение.
    fun onRewardFailed()

}
