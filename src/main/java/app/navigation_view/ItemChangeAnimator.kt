/*
 * A RecyclerView item animator that swaps the default change animation for a title animation on
 * AnimatedTitleViewHolder items. recordPreLayoutInformation marks a plain change that carries
 * payload 1 with AnimateChangeInfo, noting whether the title animator was already running.
 * animateChange then either ends that running animator or starts it and reports the change
 * finished once it ends. All other changes fall through to DefaultItemAnimator.
 */
package app.navigation_view

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.ui2.AnimatedTitleViewHolder

class ItemChangeAnimator : DefaultItemAnimator() {
  private var listener: AnimatorListener? = null

  override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder,
    preInfo: ItemHolderInfo, postInfo: ItemHolderInfo): Boolean {
    if (preInfo is AnimateChangeInfo) {
      val holder = newHolder as? AnimatedTitleViewHolder ?: return false
      // A running animator is ended rather than restarted; end() fires onAnimationEnd on the
      // listener attached by the earlier call, which reports that change finished.
      if (preInfo.isNeedAnimate) {
        holder.getTitleAnimator().end()
      } else {
        // The listener removes itself and clears the field after one run, so later starts do not
        // report this holder twice.
        listener = object : AnimatorListener {
          override fun onAnimationStart(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationEnd(animation: Animator) {
            dispatchAnimationFinished(newHolder)
            animation.removeListener(this)
            listener = null
          }
        }
        val animator = holder.getTitleAnimator()
        animator.addListener(listener)
        animator.start()
      }
      return true
    } else {
      return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }
  }

  /**
   * Returning true makes RecyclerView pass the same holder as old and new, so the title animates
   * on the view already on screen.
   */
  override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder)
    = true

  override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder,
                                         payloads: MutableList<Any>)
    = true

  override fun recordPreLayoutInformation(state: RecyclerView.State,
                                          viewHolder: RecyclerView.ViewHolder,
                                          changeFlags: Int, payloads: MutableList<Any>): ItemHolderInfo {
    // For example, a change with payloads [1] yields AnimateChangeInfo(isRunning); any other
    // payload or flag uses the default record.
    if (changeFlags == FLAG_CHANGED) {
      for (payload in payloads) {
        // Change with payload 1: remember whether the title animator is already running
        if (payload == 1) {
          val running = (viewHolder as? AnimatedTitleViewHolder)?.getTitleAnimator()?.isRunning ?: false
          return AnimateChangeInfo(running)
        }
      }
    }
    return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
  }

  companion object

  class AnimateChangeInfo(val isNeedAnimate: Boolean) : ItemHolderInfo()
}
