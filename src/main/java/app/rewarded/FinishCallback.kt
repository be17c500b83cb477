package app.rewarded

fun interface FinishCallback {

    // Сообщает о результате завершения вознаграждаемой рекламы.
    fun onFinish(isFinish: Boolean)

}
