package fenvelia

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that shows a playing audio ad: the presenter reads its activity and closes it when
 * the ad ends.
 */
interface FenveliaDialogView {

    fun getActivity(): AppCompatActivity

    fun close()

    fun activity(): AppCompatActivity = getActivity()
}
