/*
 * Binds the item_title_points_right layout to three required text views under a RelativeLayout
 * root. It looks up the same three ID names as the left-hand variant but inflates a different
 * layout resource. inflate builds the tree, and bind finds each view in a fixed order. bind either
 * returns a holder whose fields never change or throws, naming the first missing view.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class ItemTitlePointsRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsTitle;

  private ItemTitlePointsRightBinding(@NonNull RelativeLayout rootView, @NonNull TextView mainText,
      @NonNull TextView points, @NonNull TextView pointsTitle) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.points = points;
    this.pointsTitle = pointsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitlePointsRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to derive layout parameters from, the root's layout_ attributes are dropped
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlePointsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated root itself comes back. attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title_points_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlePointsRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so the break leaves id pointing at the view
      // that was not found. The order is main_text, points, points_title.
      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_title;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemTitlePointsRightBinding((RelativeLayout) rootView, mainText, points,
          pointsTitle);
    }
    // Converts the numeric ID into a package:id/name string for the message. The conversion throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
