/*
 * Binds the fragment_update_message layout to typed references for its eight required views, held
 * under a RelativeLayout root. Either inflate overload creates the tree and passes it to bind.
 * bind resolves each ID in turn and builds the holder only after every lookup succeeds. Otherwise
 * it throws, naming the first view it could not find. Each field is final, so a binding always
 * points at the tree it was built from.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class FragmentUpdateMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final LinearLayout updateBtnContainer;

  @NonNull
  public final TextView updateDesp;

  @NonNull
  public final TextView verTitle;

  private FragmentUpdateMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull ImageView logo,
      @NonNull LinearLayout scrollContainer, @NonNull TextView title, @NonNull Button updateBtn,
      @NonNull LinearLayout updateBtnContainer, @NonNull TextView updateDesp,
      @NonNull TextView verTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.logo = logo;
    this.scrollContainer = scrollContainer;
    this.title = title;
    this.updateBtn = updateBtn;
    this.updateBtnContainer = updateBtnContainer;
    this.updateDesp = updateDesp;
    this.verTitle = verTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from. The root's
    // layout_ attributes are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching happens below only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_update_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the failing
      // ID. If logo and title are both absent, the search stops at logo, because it comes first,
      // and the message names logo.
      id = R.id.cancel_btn;
      // findChildViewById searches the descendants of rootView, and a null result means the layout
      // lacks this ID.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_btn_container;
      LinearLayout updateBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnContainer == null) {
        break missingId;
      }

      id = R.id.update_desp;
      TextView updateDesp = ViewBindings.findChildViewById(rootView, id);
      if (updateDesp == null) {
        break missingId;
      }

      id = R.id.ver_title;
      TextView verTitle = ViewBindings.findChildViewById(rootView, id);
      if (verTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentUpdateMessageBinding((RelativeLayout) rootView, cancelBtn, logo,
          scrollContainer, title, updateBtn, updateBtnContainer, updateDesp, verTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/name for
    // the exception message. It throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
