/*
 * Shows a Category as a focusable leanback card. The card inflates view_card_category into itself.
 * updateUi sets the title text and uses Glide to load the avatar as a bitmap into the image view.
 */
package com.tallenex.digitoon.tv.leanback.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.BaseCardView

import com.bumptech.glide.Glide
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Category

class CategoryCardView(context: Context) : BaseCardView(context, null, R.style.CategoryCardTheme) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_category, this)
        isFocusable = true
    }

    fun updateUi(category: Category) {
        // The views are looked up again on every call, since the card keeps no references to them.
        val txtTitle = findViewById<TextView>(R.id.txt_title)
        val imgAvatar = findViewById<ImageView>(R.id.img_avatar)

        txtTitle.text = category.title

        // A null avatar hides the image view; an avatar shows it again on a recycled card.
        if (category.avatar != null) {
            imgAvatar.visibility = View.VISIBLE
            context.let {
                Glide.with(it)
                    .asBitmap()
                    .load(category.avatar)
                    .into(imgAvatar)
            }
        } else {
            imgAvatar.visibility = View.GONE
        }
    }
}
