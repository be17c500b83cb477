/*
 * Supplies the constraint rules for one track, read from the screen's argument Bundle. Only the
 * flow from constraintRules reaches the network: it may fetch rules through ApiService using the
 * app's global id and an access token, then map the response with ConstraintRulesMapper. The track
 * id and cached flag come straight from the arguments. Each collection of the flow repeats the
 * work and emits exactly one ConstraintState.
 */
package app.error4

import android.content.Context
import android.os.Bundle
import config.AppConfig
import app.constraints.ConstraintState
import app.extensions.getApp as app
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.service.ConstraintRulesMapper
import net.solnoto.core.model.ConstraintRules
import app.network2.ApiService
import retrofit2.Call
import app.token.TokenDataSource

class ConstraintRulesRepositoryImpl(
    arguments: Bundle,
    private val api: ApiService,
    private val tokenDataSource: TokenDataSource,
    defaultTrackName: String,
    private val context: Context
) : ConstraintRulesRepository {

    private val trackId: Long
    private val rules: ConstraintRules
    private val cached: Boolean
    private val trackName: String

    /**
     * Missing arguments fall back as follows: trackId becomes -1, rules become an empty
     * ConstraintRules(), cached becomes false, and trackName becomes defaultTrackName.
     */
    init {
        trackId = arguments.getLong(EXTRA_TRACK_ID, -1)
        rules = arguments.getParcelable(EXTRA_TRACK_CONSTRAINT_RULES) ?: ConstraintRules()
        cached = arguments.getBoolean(EXTRA_CACHED)
        trackName = arguments.getString(EXTRA_TRACK_NAME, defaultTrackName)
    }


    override fun constraintRules(): Flow<ConstraintState> {
        return flow {
            // Building the Retrofit call sends nothing. Only execute() issues the request, and the
            // call and the token are built again on every collection.
            val rulesCall = api.getTrackDownloadInfo(
                trackId(),
                context.app().globalId,
                tokenDataSource.getTokens().accessToken
            )
            emit(
                ConstraintState(
                    constraintRules = if (rules.isEmpty()) {
                        rules
                    } else {
                        executeRulesCall(rulesCall)
                    },
                    isCached = isCached()
                )
            )
        }
    }

    override fun trackId(): Long {
        return trackId
    }

    override fun isCached(): Boolean {
        return cached
    }

    /**
     * Runs the call synchronously, blocking the collecting coroutine's thread. A non-2xx response
     * or a null body throws ProcessingException("connection_problem"), and I/O errors from
     * execute() propagate out of the flow.
     */
    @Throws(Exception::class)
    private fun executeRulesCall(
        verificationCall: Call<AppConfig?>
    ): ConstraintRules {
        val response = verificationCall.execute()
        val appConfig = response.body()
        if (!response.isSuccessful || appConfig == null) {
            throw ProcessingException("connection_problem")
        }

        return ConstraintRulesMapper.map(appConfig)
    }

    /**
     * Bundle keys read in init. Whoever builds the arguments must use the same keys, or the
     * defaults apply.
     */
    companion object {
        const val EXTRA_TRACK_ID = "track_id"
        const val EXTRA_TRACK_CONSTRAINT_RULES = "track_constraint_rules"
        const val EXTRA_CACHED = "cached_track"
        const val EXTRA_TRACK_NAME = "failed_track_name"
    }
}
