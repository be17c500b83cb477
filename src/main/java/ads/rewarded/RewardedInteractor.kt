/*
 * Publishes rewarded-ad progress as observable state and starts the flow for an activity.
 */
package ads.rewarded

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.StateFlow

interface RewardedInteractor {
    val state: StateFlow<RewardedState>
    suspend fun startRewarded(activity: AppCompatActivity)
}
