/*
 * Base fragment that injects its two collaborators, registers an intent-sender result launcher in
 * onCreate and, once the view exists, hands that launcher to both collaborators so an update flow
 * can be started from it. The launcher is the shared state: it is created in onCreate before
 * super.onCreate and used only from onViewCreated onward. Its results go to a companion handler
 * that logs any result code other than RESULT_OK.
 */
package app.ui.update

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.app.ui.activity.BaseFragmentActivity
import app.di2.AppComponentProvider
import javax.inject.Inject
import app.intentsender.IntentSenderLauncher as CompleteUpdateUseCase
import app.intentsender.ActivityResultRegistrar as UpdateUseCase

abstract class AppUpdateFragment : Fragment() {

    @Inject
    lateinit var updateUseCase: UpdateUseCase

    @Inject
    lateinit var completeUpdateUseCase: CompleteUpdateUseCase

    private var updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    private fun injectDependencies() {
        requireContext().applicationContext
            .let { it as AppComponentProvider }
            .appComponent
            .injectBaseInAppUpdateFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the injected fields are set before onViewCreated or any subclass
        // code reads them.
        injectDependencies()
        updateLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            { result -> handleUpdateResult(result) }
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLauncher?.let {
            updateUseCase.registerResultLauncher(it)
            completeUpdateUseCase.launchIntentSender(context, it)
        }
    }

    companion object {

        fun handleUpdateResult(result: ActivityResult) {
            logUpdateFailure(result)
        }

        private fun logUpdateFailure(result: ActivityResult) {
            // For example RESULT_CANCELED (0) is logged, while RESULT_OK (-1) produces no log
            // line.
            if (result.resultCode != Activity.RESULT_OK) {
                Log.i(BaseFragmentActivity::class.simpleName, "Update flow failed! Result code: ${result.resultCode}")
            }
        }
    }
}
