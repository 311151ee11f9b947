/*
 * Binds the item_title_points_left layout, which has three required text views under a
 * RelativeLayout root, to typed fields. inflate creates the views, and bind resolves them in order
 * main_text, points, points_title. If one is absent, bind throws with its resource name. The
 * holder is built only after all lookups succeed, and it is never changed afterwards.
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

public final class ItemTitlePointsLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsTitle;

  private ItemTitlePointsLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView mainText,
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
  public static ItemTitlePointsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes do not apply until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlePointsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attachment happens below. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_title_points_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlePointsLeftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress, so after a break it names the failing view. If points is
      // missing, main_text has already been found and the message names points.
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

      // The cast requires the root to be a RelativeLayout, or a ClassCastException is thrown.
      return new ItemTitlePointsLeftBinding((RelativeLayout) rootView, mainText, points,
          pointsTitle);
    }
    // getResourceName yields a package:id/name string for the message. An ID unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
