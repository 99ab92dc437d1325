/*
 * A title bar for Leanback browse screens that inflates its own title text, logo and search orb
 * into itself and exposes them through a TitleViewAdapter. Leanback drives the bar only through
 * that adapter. The adapter forwards titles to setTitle, attaches search clicks to the orb and
 * shows or hides the orb from flag bits.
 */
package com.tallenex.digitoon.tv.leanback.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.TitleViewAdapter;

import com.tallenex.digitoon.tv.R;

public class CustomTitleView extends RelativeLayout implements TitleViewAdapter.Provider  {

	private final TextView mTitleView;
	private final View mLogoView;
	private final View mSearchOrbView;

	/**
	 * One adapter instance is returned by every getTitleViewAdapter call, and its methods act on
	 * the three child views captured in the constructor.
	 */
	private final TitleViewAdapter mTitleViewAdapter = new TitleViewAdapter() {
		@Override
		public void setTitle(CharSequence titleText) {
			CustomTitleView.this.setTitle(titleText);
		}

		@Override
		public void setBadgeDrawable(Drawable drawable) {
		}

		@Override
		public void setOnSearchClickedListener(OnClickListener listener) {
			mSearchOrbView.setOnClickListener(listener);
		}

		@Override
		public void updateComponentsVisibility(int flags) {
			// Only the SEARCH_VIEW_VISIBLE bit is read. When it is cleared, the orb becomes
			// INVISIBLE rather than GONE, so it keeps its space in the layout.
			if ((flags & TitleViewAdapter.SEARCH_VIEW_VISIBLE) == TitleViewAdapter.SEARCH_VIEW_VISIBLE) {
				mSearchOrbView.setVisibility(View.VISIBLE);
			} else {
				mSearchOrbView.setVisibility(View.INVISIBLE);
			}
		}

		private void updateBadgeVisibility(boolean visible) {
			if (visible) {
				mLogoView.setVisibility(View.VISIBLE);
				mTitleView.setVisibility(View.VISIBLE);
			} else {
				mLogoView.setVisibility(View.GONE);
				mTitleView.setVisibility(View.GONE);
			}
		}

		@Override
		public View getSearchAffordanceView() {
			return mSearchOrbView;
		}
	};


	public CustomTitleView(Context context) {
		this(context, null);
	}

	public CustomTitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflating with this as the root attaches the layout's views to this RelativeLayout, so
		// the findViewById calls below search inside it.
		final View root = LayoutInflater.from(context).inflate(R.layout.custom_titleview, this);

		mTitleView = root.findViewById(R.id.title_tv);
		mLogoView = root.findViewById(R.id.logo);
		mSearchOrbView = root.findViewById(R.id.search_orb);
	}

	public void setTitle(CharSequence title) {
		// A null title leaves the text and visibility as they were; a non-null title shows both
		// the text and the logo.
		if (title != null) {
			mTitleView.setText(title);
			mTitleView.setVisibility(View.VISIBLE);
			mLogoView.setVisibility(View.VISIBLE);
		}
	}

	public void setBadgeDrawable(Drawable drawable) {
		// If they told us to use a drawable, then we'd better show it.
		if (drawable != null) {
			mTitleView.setVisibility(View.GONE);
			mLogoView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public TitleViewAdapter getTitleViewAdapter() {
		return mTitleViewAdapter;
	}

}
