/*
 * Binds the avatar image and title text of the category card layout. inflate puts the layout's
 * views straight into the given parent and then binds that parent as the root. The parent is
 * therefore the view searched for both children and the one returned by getRoot.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class ViewCardCategoryBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final ImageView imgAvatar;

	@NonNull
	public final TextView txtTitle;

	private ViewCardCategoryBinding(@NonNull View rootView, @NonNull ImageView imgAvatar,
	                                @NonNull TextView txtTitle) {
		this.rootView = rootView;
		this.imgAvatar = imgAvatar;
		this.txtTitle = txtTitle;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull public static ViewCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
	                                                       @NonNull ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches to parent, so the layout's children end up under
		// parent rather than under a separate root view.
		inflater.inflate(R.layout.view_card_category, parent);
		return bind(parent);
	}

	@NonNull public static ViewCardCategoryBinding bind(@NonNull View rootView) {
		int id;
		// Each step stores its id before searching, so breaking out leaves the id of the first
		// child not found. For example, if img_avatar is present but txt_title is absent, the
		// exception names txt_title.
		missingId: {
			id = R.id.img_avatar;
			ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
			if (imgAvatar == null) {
				break missingId;
			}

			id = R.id.txt_title;
			TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
			if (txtTitle == null) {
				break missingId;
			}

			return new ViewCardCategoryBinding(rootView, imgAvatar, txtTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
