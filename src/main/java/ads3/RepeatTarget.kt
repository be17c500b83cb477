package ads3

interface RepeatTarget {
    fun repeat()
}
