package app.authorization.binding

import account.dto.Account
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The session limit dialog's list: the sessions the user ticks are the ones it closes, also when a
 * row's view is reused for another session.
 */
@RunWith(RobolectricTestRunner::class)
class SessionLimitAdapterTest {
    @Test
    fun reusedRowKeepsTheTickOnItsOwnSession() {
        val sessions = listOf(Account(1, "Phone", "10.0.0.1"), Account(2, "Tablet", "10.0.0.2"))
        val adapter = SessionLimitAdapter(sessions)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)

        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        // The row scrolls away and its view comes back for the second session.
        adapter.onBindViewHolder(holder, 1)

        assertEquals(listOf(sessions[0]), adapter.getSelectedItems())
    }
}
