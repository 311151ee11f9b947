/*
 * Gives typed access to the views of the row_home_player layout: a LinearLayout root holding two
 * AppCompatRadioButtons, a RadioGroup and a TextView. The one-argument inflate delegates with no
 * parent, and the three-argument form inflates and optionally attaches. Both hand the root to
 * bind, which resolves each child by id before the private constructor runs. A binding therefore
 * exists only when all four views were found, and its fields never change.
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

public final class RowHomePlayerBinding implements ViewBinding {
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

  private RowHomePlayerBinding(@NonNull LinearLayout rootView,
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
  public static RowHomePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is honoured by the addView call instead,
    // while parent still informs the layout parameters.
    View root = inflater.inflate(R.layout.row_home_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomePlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If rb_will_miss_penalty is missing,
    // id stays at R.id.rb_will_miss_penalty and the remaining three are skipped.
    missingId: {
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

      return new RowHomePlayerBinding((LinearLayout) rootView, rbWillMissPenalty,
          rbWillScorePenalty, rgPenalty, tvItems);
    }
    // getResourceName turns the numeric id back into its full resource name for the message, and
    // the failure is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
