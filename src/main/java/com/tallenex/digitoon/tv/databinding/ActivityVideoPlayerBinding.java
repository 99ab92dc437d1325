/*
 * Wraps the video player layout together with three included layouts. bind finds each include's
 * root by id, binds it with that layout's own binding class and stores the result. inflate
 * inflates detached, attaches to the parent only on request, and then calls bind. The lookups run
 * in a fixed order, and the first missing one breaks out with its id left in id.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tallenex.digitoon.tv.R;

/**
 * Typed references to the views of R.layout.activity_video_player, written as view binding would generate them. The
 * root must be a FrameLayout.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IspBannerContainerBinding layoutIsp;

  @NonNull
  public final PlayerMessageContainerBinding layoutMessage;

  @NonNull
  public final LayoutNextEpisodeBinding layoutNextEpisode;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull IspBannerContainerBinding layoutIsp, @NonNull PlayerMessageContainerBinding layoutMessage, @NonNull LayoutNextEpisodeBinding layoutNextEpisode) {
    this.rootView = rootView;
    this.layoutIsp = layoutIsp;
    this.layoutMessage = layoutMessage;
    this.layoutNextEpisode = layoutNextEpisode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so root stays the layout's own root for bind even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Each include is bound right after its root is found, before the next id is looked up.
      id = R.id.layout_isp;
      View layoutIsp = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsp == null) {
        break missingId;
      }
      IspBannerContainerBinding binding_layoutIsp = IspBannerContainerBinding.bind(layoutIsp);

      // id is reassigned before each lookup, so after a break it names the include that was
      // absent. For example, a missing layout_message leaves R.id.layout_message in id, even
      // though layout_isp was already found and bound.
      id = R.id.layout_message;
      View layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }
      PlayerMessageContainerBinding binding_layoutMessage = PlayerMessageContainerBinding.bind(layoutMessage);

      id = R.id.layout_next_episode;
      View layoutNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextEpisode == null) {
        break missingId;
      }
      LayoutNextEpisodeBinding binding_layoutNextEpisode = LayoutNextEpisodeBinding.bind(layoutNextEpisode);

      return new ActivityVideoPlayerBinding((FrameLayout) rootView, binding_layoutIsp, binding_layoutMessage, binding_layoutNextEpisode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
