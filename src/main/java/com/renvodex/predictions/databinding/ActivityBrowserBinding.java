/*
 * Gives typed access to the views of the activity_browser layout so callers need no repeated ID
 * lookups. Callers get an instance from inflate, which builds the layout and then calls bind, or
 * by calling bind on a view tree already built from that layout. bind checks each required child
 * before the private constructor runs, so a returned object never holds a null view.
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

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under the name of the layout root's own ID.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final CustomToolbarBinding inHeader;

  @NonNull
  public final FrameLayout mainContainer;

  private ActivityBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull CustomToolbarBinding inHeader,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.inHeader = inHeader;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching happens below.
    // Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    RelativeLayout activityMain = (RelativeLayout) rootView;

    // The cast above throws ClassCastException before any child lookup if the root is not a
    // RelativeLayout.
    int id;
    // Leaving this block by break means the view whose ID was last stored in id was not found;
    // success returns from inside the block.
    missingId: {
      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      CustomToolbarBinding binding_inHeader = CustomToolbarBinding.bind(inHeader);

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new ActivityBrowserBinding((RelativeLayout) rootView, activityMain, binding_inHeader,
          mainContainer);
    }
    // For example, if in_header exists but main_container does not, id still holds
    // R.id.main_container, so the message ends with id/main_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
