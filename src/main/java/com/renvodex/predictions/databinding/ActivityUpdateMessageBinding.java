/*
 * Gives typed access to the update screen's two containers. inflate builds the
 * activity_update_message tree without attaching it and passes its root to bind. bind finds each
 * required child by id and either returns the binding or throws NullPointerException for the first
 * child it cannot find.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

/**
 * Binds the update screen; mainContainer fills the screen around fragmentContainer, where the
 * activity puts the update fragment.
 */
public final class ActivityUpdateMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout mainContainer;

  private ActivityUpdateMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root rather than the parent; a true
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, so when both views are absent
    // the exception names fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be the layout's RelativeLayout, or
      // the cast throws ClassCastException.
      return new ActivityUpdateMessageBinding((RelativeLayout) rootView, fragmentContainer,
          mainContainer);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
