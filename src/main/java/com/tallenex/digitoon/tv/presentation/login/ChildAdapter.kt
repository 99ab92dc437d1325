/*
 * Renders Child entries as focusable avatar tiles and hands the clicked child to the
 * onChildSelected callback. submitList replaces the whole list and redraws every row. Each bind
 * turns the avatar grey. While a tile holds focus, the grey is cleared and the tile is scaled up
 * to 1.2. The first bind of this adapter requests focus, so one tile starts selected.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.tv.data.model.Child
import com.tallenex.digitoon.tv.databinding.ItemChildBinding
import com.tallenex.digitoon.tv.util.ext.animateScale
import com.tallenex.digitoon.tv.util.ext.applyGrayScale
import com.tallenex.digitoon.tv.util.ext.clearGrayScale
import com.tallenex.digitoon.tv.util.ext.loadImage

class ChildAdapter(val onChildSelected: (child: Child) -> Unit) :
    RecyclerView.Adapter<ChildAdapter.ChildViewHolder>() {

    /**
     * Flips to true on the first bind and is never set back, so automatic focus happens only once
     * per adapter instance.
     */
    private var isFirstItemSelected: Boolean = false
    private val childs = ArrayList<Child>()

    fun submitList(childs: List<Child>) {
        this.childs.clear()
        this.childs.addAll(childs)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding =
            ItemChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.bind(childs[position])
    }

    override fun getItemCount(): Int {
        return childs.size
    }

    inner class ChildViewHolder(val binding: ItemChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(child: Child) {
            child.avatar?.let { binding.imgAvatar.loadImage(it) }
            binding.tvName.text = child.nickname
            // Both listeners are set again on every bind, so a recycled holder acts on the child
            // it now shows rather than an earlier one.
            binding.layoutAvatar.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    binding.imgAvatar.clearGrayScale()
                    binding.layoutAvatar.animateScale(1f, 1.2f)
                } else {
                    binding.imgAvatar.applyGrayScale()
                    binding.layoutAvatar.animateScale(1.2f, 1f)
                }
            }
            binding.layoutAvatar.setOnClickListener {
                onChildSelected.invoke(child)
            }

            binding.imgAvatar.applyGrayScale()

            if (!isFirstItemSelected) {
                binding.layoutAvatar.requestFocus()
                isFirstItemSelected = true
            }
        }

    }
}
