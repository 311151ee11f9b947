/*
 * Binds the row_away_player layout to a LinearLayout root that holds two AppCompat radio buttons,
 * a radio group and a text view, all required. inflate creates the row and hands it to bind. bind
 * checks the four IDs in field order and constructs the holder only if none is missing. Otherwise
 * it throws NullPointerException naming the first absent view.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class RowAwayPlayerBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as LinearLayout rather than the plain View of
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbWillMissPenalty;

  @NonNull
  public final AppCompatRadioButton rbWillScorePenalty;

  @NonNull
  public final RadioGroup rgPenalty;

  @NonNull
  public final TextView tvItems;

  private RowAwayPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbWillMissPenalty,
      @NonNull AppCompatRadioButton rbWillScorePenalty, @NonNull RadioGroup rgPenalty,
      @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.rbWillMissPenalty = rbWillMissPenalty;
    this.rbWillScorePenalty = rbWillScorePenalty;
    this.rgPenalty = rgPenalty;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAwayPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container for layout parameters, so the root's layout_
    // attributes are ignored until the row is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAwayPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row's root is returned. When attachToParent is true it is
    // added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_away_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAwayPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so the failure message can name it. If rg_penalty is the
      // first ID not found, both radio buttons were already found and the error names rg_penalty.
      id = R.id.rb_will_miss_penalty;
      AppCompatRadioButton rbWillMissPenalty = ViewBindings.findChildViewById(rootView, id);
      if (rbWillMissPenalty == null) {
        break missingId;
      }

      id = R.id.rb_will_score_penalty;
      AppCompatRadioButton rbWillScorePenalty = ViewBindings.findChildViewById(rootView, id);
      if (rbWillScorePenalty == null) {
        break missingId;
      }

      id = R.id.rg_penalty;
      RadioGroup rgPenalty = ViewBindings.findChildViewById(rootView, id);
      if (rgPenalty == null) {
        break missingId;
      }

      id = R.id.tv_items;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast needs the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new RowAwayPlayerBinding((LinearLayout) rootView, rbWillMissPenalty,
          rbWillScorePenalty, rgPenalty, tvItems);
    }
    // Turns the failing ID into a package:id/name string. This throws Resources.NotFoundException
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
