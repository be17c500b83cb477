package ads3

/**
 * A unit of ad work posted to a dispatcher. Implementations override either [perform] or [run];
 * each hands on to the other.
 */
interface Task2 : Runnable {

    fun perform() {
        run()
    }

    override fun run() {
        perform()
    }
}
