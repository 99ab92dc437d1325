/*
 * Offers a list of playback qualities for one renderer and switches to the chosen one. newInstance
 * fills the fields, and onCreateView reads the selector's mapped track groups for that renderer
 * and, through addOption, adds an optional auto row followed by one row per track. Clicking a row
 * rewrites the selector's parameters, clearing or setting a selection override, and then dismisses
 * the dialog.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.databinding.DialogPlayerQualityBinding

/**
 * Lists the tracks of one renderer (the stream's qualities) with the playing one checked, plus
 * "auto" when adaptive selection is allowed, and applies the choice through the track selector.
 */
class QualityDialogFragment : DialogFragment() {
    /**
     * These four fields are filled only by newInstance and not stored in arguments, so a dialog
     * the framework recreates by itself has no selector and onCreateView closes it at once.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    private var rendererIndex = 0
    private var currentBitrate = 0L
    private var allowAdaptive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::trackSelector.isInitialized) {
            dismiss()
            return null
        }
        val binding = DialogPlayerQualityBinding.inflate(inflater, container, false)
        binding.titleDialogTxv.setText(R.string.dialog_quality_title)
        // Null mapped track info, as before any tracks are mapped, leaves the dialog with its
        // title only.
        val trackGroups = trackSelector.currentMappedTrackInfo?.getTrackGroups(rendererIndex)
            ?: return binding.root
        // True when the selector holds a fixed choice for these groups, in which case the auto row
        // is shown unchecked.
        val overridden = trackSelector.parameters.hasSelectionOverride(rendererIndex, trackGroups)
        if (allowAdaptive) {
            addOption(binding, getString(R.string.quality_auto), !overridden) {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters().clearSelectionOverrides(rendererIndex)
                )
            }
        }
        for (groupIndex in 0 until trackGroups.length) {
            val group = trackGroups[groupIndex]
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)
                // A track with height 720 reads "720p"; with height not above zero and bitrate
                // 1500000 it reads "1500 kbps", the division truncating.
                val label = if (format.height > 0) "${format.height}p" else "${format.bitrate / 1000} kbps"
                // Checked by exact bitrate match, for example 1500000 against a currentBitrate of
                // 1500000L.
                addOption(binding, label, format.bitrate.toLong() == currentBitrate) {
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters().setSelectionOverride(
                            rendererIndex, trackGroups,
                            DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                        )
                    )
                }
            }
        }
        // Focuses the first row for remote navigation; getChildAt returns null when no row was
        // added.
        binding.exoTrackSelectionView.getChildAt(0)?.requestFocus()
        return binding.root
    }

    private fun addOption(binding: DialogPlayerQualityBinding, label: String, checked: Boolean, apply: () -> Unit) {
        val option = LayoutInflater.from(binding.root.context).inflate(
            android.R.layout.simple_list_item_single_choice, binding.exoTrackSelectionView, false
        ) as CheckedTextView
        option.text = label
        option.isChecked = checked
        option.isFocusable = true
        option.setOnClickListener {
            apply()
            dismiss()
        }
        binding.exoTrackSelectionView.addView(option)
    }

    companion object {
        fun newInstance(
            trackSelector: DefaultTrackSelector,
            rendererIndex: Int,
            currentBitrate: Long,
            allowAdaptive: Boolean
        ) = QualityDialogFragment().apply {
            this.trackSelector = trackSelector
            this.rendererIndex = rendererIndex
            this.currentBitrate = currentBitrate
            this.allowAdaptive = allowAdaptive
        }
    }
}
