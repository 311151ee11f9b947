/*
 * Gives typed access to the views of the row_group_member layout: a LinearLayout root holding a
 * SimpleDraweeView, an ImageView and a TextView. Both inflate overloads end in bind, which finds
 * each child by id and only then calls the private constructor. As a result, every public field is
 * set once and is never null afterwards.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvodex.predictions.R;

public final class RowGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMember;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvMember;

  private RowGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivMember,
      @NonNull ImageView ivRemove, @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.ivMember = ivMember;
    this.ivRemove = ivRemove;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without adding the view. The
    // explicit addView below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.row_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If iv_member is found but iv_remove is not, the break leaves id at R.id.iv_remove, tv_member
    // is never looked up, and the exception names iv_remove.
    missingId: {
      id = R.id.iv_member;
      SimpleDraweeView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new RowGroupMemberBinding((LinearLayout) rootView, ivMember, ivRemove, tvMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
