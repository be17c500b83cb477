/*
 * Acts as the screen for FenveliaDialogPresenter. Dependencies are injected in onCreate, and the
 * presenter is attached while the activity is started and detached in onStop. The presenter ends
 * the activity by calling close.
 */
package net.solnoto.feature.ads.implementation.ui

import fenvelia.FenveliaDialogPresenter
import fenvelia.FenveliaDialogView
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import injection.AppComponentHolder
import javax.inject.Inject

class FenveliaDialogActivity : AppCompatActivity(), FenveliaDialogView {

    @Inject lateinit var fenveliaDialogPresenter: FenveliaDialogPresenter

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the lateinit presenter is set before onStart uses it.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        fenveliaDialogPresenter.attachView(this)
    }

    override fun onStop() {
        fenveliaDialogPresenter.detachView()
        // After detaching, every child of the content frame is removed, so the frame is empty when
        // the presenter is attached again.
        val container = window.decorView.findViewById<View>(android.R.id.content)
        if (container is ViewGroup) {
            container.removeAllViews()
        }
        super.onStop()
    }

    override fun getActivity(): AppCompatActivity = this
}
