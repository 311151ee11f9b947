/*
 * Gives typed, final references to the views of the create-group layout, so callers reach them
 * without their own id lookups. The inflate methods build the view tree and pass its root to bind,
 * and bind can also be called on a tree the caller already has. bind looks up each required child
 * by id in a fixed order and wraps each of the four included sub-layouts in its own binding
 * object. It throws naming the first id it cannot find, and every field is set once in the private
 * constructor.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;
import com.renvodex.predictions.ui.customviews.spinner.BottomSheetNiceSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreateGroupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the same object here and in cvContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomBottomSheetBinding bottom;

  @NonNull
  public final Button btnCreate;

  /**
   * Filled by casting the root itself rather than by an id lookup, so it can never be the view
   * reported missing.
   */
  @NonNull
  public final CoordinatorLayout cvContent;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final CustomAdsMpuBinding inAds;

  @NonNull
  public final CustomToolbarBinding inHeader;

  @NonNull
  public final CircleImageView ivGroupImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BottomSheetNiceSpinner spChamps;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final CustomReloadBinding vReload;

  /**
   * Private, so instances come only from bind after every looked-up argument has been found.
   */
  private ActivityCreateGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomBottomSheetBinding bottom, @NonNull Button btnCreate,
      @NonNull CoordinatorLayout cvContent, @NonNull EditText etGroupName,
      @NonNull CustomAdsMpuBinding inAds, @NonNull CustomToolbarBinding inHeader,
      @NonNull CircleImageView ivGroupImage, @NonNull ProgressBar progressBar,
      @NonNull BottomSheetNiceSpinner spChamps, @NonNull TextView tvGroupName,
      @NonNull CustomReloadBinding vReload) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCreate = btnCreate;
    this.cvContent = cvContent;
    this.etGroupName = etGroupName;
    this.inAds = inAds;
    this.inHeader = inHeader;
    this.ivGroupImage = ivGroupImage;
    this.progressBar = progressBar;
    this.spChamps = spChamps;
    this.tvGroupName = tvGroupName;
    this.vReload = vReload;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching; attaching
    // happens below. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view;
    // when several are missing, the one checked first in this order is reported.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Only the wrapper binding for the included layout is kept, not the bare view.
      CustomBottomSheetBinding bindingBottom = CustomBottomSheetBinding.bind(bottom);

      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a CoordinatorLayout, before
      // any later lookup runs.
      CoordinatorLayout cvContent = (CoordinatorLayout) rootView;

      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.in_ads;
      View inAds = ViewBindings.findChildViewById(rootView, id);
      if (inAds == null) {
        break missingId;
      }
      CustomAdsMpuBinding bindingInAds = CustomAdsMpuBinding.bind(inAds);

      id = R.id.in_header;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      CustomToolbarBinding bindingInHeader = CustomToolbarBinding.bind(inHeader);

      id = R.id.iv_group_image;
      CircleImageView ivGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupImage == null) {
        break missingId;
      }

      // This id comes from the com.instabug.all R class, not the app's R, so the lookup matches
      // any child carrying that id value.
      id = com.instabug.all.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sp_champs;
      BottomSheetNiceSpinner spChamps = ViewBindings.findChildViewById(rootView, id);
      if (spChamps == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.v_reload;
      View vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }
      CustomReloadBinding bindingVReload = CustomReloadBinding.bind(vReload);

      return new ActivityCreateGroupBinding((CoordinatorLayout) rootView, bindingBottom, btnCreate,
          cvContent, etGroupName, bindingInAds, bindingInHeader, ivGroupImage, progressBar,
          spChamps, tvGroupName, bindingVReload);
    }
    // Reached only through a break; getResourceName expands the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
