/*
 * Shows a dialog whose logic lives in an injected presenter, with the activity offering only
 * itself and finish() through the view interface. The presenter is injected in onCreate, attached
 * in onStart and detached in onStop, so it holds the view only while the screen is visible.
 */
package com.app.ad.audio.pelrorio

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import admandialog.FenveliaDialogPresenter
import admandialog.FenveliaDialogView
import injection.Injector

class FenveliaDialogActivity : AppCompatActivity(), FenveliaDialogView {

    lateinit var fenveliaDialogPresenter : FenveliaDialogPresenter

    override fun getActivity(): AppCompatActivity {
        return this
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        Injector.get(this)
            .appComponent()
            .fenveliaDialogComponentFactory()
            .create()
            .inject(this)

        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        fenveliaDialogPresenter.attachView(this)
    }

    override fun onStop() {
        fenveliaDialogPresenter.detachView()
        (window.decorView.findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
            it.removeAllViews()
        }


        super.onStop()
    }
}
