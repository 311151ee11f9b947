/*
 * Binds the activity_home layout into a holder of its main container, bottom navigation and
 * included header. The inflate methods build the view tree and pass its root to bind, which can
 * also be called directly on a tree inflated elsewhere. bind resolves each required child by id
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * id it could not find.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvodex.predictions.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in activityMain as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  /**
   * Built by CustomToolbarBinding.bind from the included header view, after that view was found by
   * id.
   */
  @NonNull
  public final CustomToolbarBinding inHeader;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull CustomToolbarBinding inHeader,
      @NonNull FrameLayout mainContainer, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.inHeader = inHeader;
    this.mainContainer = mainContainer;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, not the parent,
    // while still letting the parent supply layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is the activity_main view, so it is cast rather than looked up; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout activityMain = (RelativeLayout) rootView;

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

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, activityMain, binding_inHeader,
          mainContainer, navigation);
    }
    // getResourceName turns the recorded int id into its full resource name, so if main_container
    // is absent the message names main_container and the navigation lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
