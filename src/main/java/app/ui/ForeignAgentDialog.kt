/*
 * Shows the dialog_foreign_agent layout. Both its close image button and its clear button only
 * dismiss the dialog.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import free.solnoto.net.R

internal class ForeignAgentDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view must be set before findViewById. If either id is missing from the
        // layout, the !! throws.
        setContentView(R.layout.dialog_foreign_agent)

        findViewById<ImageButton>(R.id.foreignAgentButtonClose)!!
            .setOnClickListener { dismiss() }

        findViewById<Button>(R.id.foreignAgentClearButton)!!
            .setOnClickListener { dismiss() }

        super.onCreate(savedInstanceState)
    }
}
