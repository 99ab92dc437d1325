/*
 * Receives the leanback playback Action that the user clicked.
 */
package com.tallenex.digitoon.tv.presentation.player

import androidx.leanback.widget.Action

interface OnPlayerActionClickListener {
    fun onPlayerActionClicked(action: Action)
}
