/*
 * Extends the leanback transport control glue with repeat, quality, previous-episode and
 * next-episode buttons. The primary row holds the base class's play/pause plus skip previous and
 * next, and the secondary row holds repeat and quality. Clicks on these four added actions are
 * handled here and then reported to the listener, while every other click falls through to the
 * base glue. The hide methods take skip buttons out of the primary row once a controls row exists.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.content.Context
import android.widget.Toast
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow

class VideoMediaPlayerGlue<T : PlayerAdapter>(
    context: Context,
    impl: T,
    private var actionClickListener: OnPlayerActionClickListener
) : PlaybackTransportControlGlue<T>(context, impl) {

    private var mQualityAction = PlayerSelectQualityAction(context, PlayerSelectQualityAction.QUALITY_ACTION_ID)

    private var mRepeatAction = PlayerRepeatAction(context, PlayerRepeatAction.REPEAT_ACTION_ID)

    private var mPreviousEpisodeAction = PlaybackControlsRow.SkipPreviousAction(context)

    private var mNextEpisodeAction = PlaybackControlsRow.SkipNextAction(context)

    private var mPlayPauseAction: PlaybackControlsRow.PlayPauseAction?=null

    override fun onCreateSecondaryActions(adapter: ArrayObjectAdapter) {
        adapter.add(mRepeatAction)
        adapter.add(mQualityAction)
    }

    override fun setControlsRow(controlsRow: PlaybackControlsRow?) {
        super.setControlsRow(controlsRow)
    }

    override fun onCreatePrimaryActions(adapter: ArrayObjectAdapter) {
        super.onCreatePrimaryActions(adapter)
        adapter.add(mPreviousEpisodeAction)
        adapter.add(mNextEpisodeAction)
        // Relies on the base class putting play/pause first in the adapter, and the cast throws if
        // index 0 holds another type.
        mPlayPauseAction=adapter.get(0) as PlaybackControlsRow.PlayPauseAction
    }

    override fun onActionClicked(action: Action?) {
        // Only repeat, quality and skip clicks are handled here and passed on. Play/pause and
        // every other action get the base glue's handling.
        if (shouldDispatchAction(action)) {
            dispatchAction(action)
            action?.let {
                actionClickListener.onPlayerActionClicked(it)
            }
        } else {
            super.onActionClicked(action)
        }
    }

    private fun shouldDispatchAction(action: Action?): Boolean {
        return action == mRepeatAction || action == mQualityAction
                || action == mNextEpisodeAction || action == mPreviousEpisodeAction
    }

    private fun dispatchAction(action: Action?) {
        // Actions that are not a MultiAction change no state here and only reach the listener
        // afterwards.
        if (action is PlaybackControlsRow.MultiAction) {
            // Show feedback, then move the action to its next state and update UI
            Toast.makeText(context, "$action", Toast.LENGTH_SHORT).show()
            action.nextIndex()
            notifyActionChanged(action)
        }
    }

    private fun notifyActionChanged(action: PlaybackControlsRow.MultiAction) {
        // The primary row is searched before the secondary one, and an action found in neither
        // (index -1) causes no refresh.
        var index = -1
        if (primaryActionsAdapter != null) {
            index = primaryActionsAdapter?.indexOf(action) ?: -1
        }
        if (index >= 0) {
            primaryActionsAdapter?.notifyArrayItemRangeChanged(index, 1)
        } else if (secondaryActionsAdapter != null) {
            index = secondaryActionsAdapter?.indexOf(action)?: -1
            if (index >= 0) {
                secondaryActionsAdapter?.notifyArrayItemRangeChanged(index, 1)
            }
        }
    }

    /**
     * Null until a controls row is set. The cast assumes the row's adapter is an
     * ArrayObjectAdapter.
     */
    private val primaryActionsAdapter: ArrayObjectAdapter?
        get() = if(controlsRow!=null)controlsRow.primaryActionsAdapter as ArrayObjectAdapter
        else null

    private val secondaryActionsAdapter: ArrayObjectAdapter?
        get() = if(controlsRow!=null)controlsRow.secondaryActionsAdapter as ArrayObjectAdapter
        else null
    fun onPlayPauseActionClicked(){
        // Goes through onActionClicked, so play/pause gets the base glue's toggling. If primary
        // actions were never created, null is passed on instead.
        onActionClicked(mPlayPauseAction)
    }
    /**
     * True only when the repeat action's current index equals REPEAT_ACTION_ON.
     */
    fun isRepeatEnabled() = mRepeatAction.index == PlayerRepeatAction.REPEAT_ACTION_ON
    val repeatAction: PlayerRepeatAction
        get() = mRepeatAction

    fun getSelectQualityAction(): PlayerSelectQualityAction? = mQualityAction

    fun getPlayPauseAction(): PlaybackControlsRow.PlayPauseAction? = mPlayPauseAction

    fun getNextEpisodeAction(): PlaybackControlsRow.SkipNextAction = mNextEpisodeAction

    fun getPreviousEpisodeAction(): PlaybackControlsRow.SkipPreviousAction =
        mPreviousEpisodeAction

    fun hideNextVideoAction() {
        if(primaryActionsAdapter==null) return
        // The index is read before removal because indexOf finds nothing afterwards. A change is
        // reported only for an action that moved into the freed place, so none when the removed
        // action was the last one or was already gone.
        val index=primaryActionsAdapter?.indexOf(mNextEpisodeAction)?:-1
        primaryActionsAdapter?.remove(mNextEpisodeAction)
        // With the actions play, previous and next, next sits at index 2, and after removal the
        // size is 2. Since 2 is not below 2, nothing is notified.
        if (index in 0 until primaryActionsAdapter!!.size()) primaryActionsAdapter?.notifyArrayItemRangeChanged(index, 1)
    }

    fun hidePreviousVideoAction() {
        if(primaryActionsAdapter==null) return
        // Uses the same steps as hideNextVideoAction. Removing previous at index 1 from play,
        // previous and next moves next into index 1, and that cell is refreshed.
        val index=primaryActionsAdapter?.indexOf(mPreviousEpisodeAction)?:-1
        primaryActionsAdapter?.remove(mPreviousEpisodeAction)
        if (index in 0 until primaryActionsAdapter!!.size()) primaryActionsAdapter?.notifyArrayItemRangeChanged(index, 1)
    }

}
