/*
 * Binds the custom_reload layout, a CardView root with a button and a text view, to typed fields.
 * bind finds rl_reload and then tv_reload, and it returns an instance only when both exist;
 * otherwise it throws NullPointerException naming the first missing id. inflate inflates the
 * layout and passes its root to bind. ActivityWinMoreBinding builds one of these from its included
 * v_reload view.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class CustomReloadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The view with id rl_reload is stored as a Button. Because findChildViewById is generic, the
   * assignment in bind throws ClassCastException if the layout puts another type under that id.
   */
  @NonNull
  public final Button rlReload;

  @NonNull
  public final TextView tvReload;

  private CustomReloadBinding(@NonNull CardView rootView, @NonNull Button rlReload,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.rlReload = rlReload;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root manually, so the binding's root stays the
   * CardView; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CustomReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReloadBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_reload;
      Button rlReload = ViewBindings.findChildViewById(rootView, id);
      if (rlReload == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The CardView cast runs only after both lookups succeed, so a wrong root type fails here
      // rather than at the start.
      return new CustomReloadBinding((CardView) rootView, rlReload, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
