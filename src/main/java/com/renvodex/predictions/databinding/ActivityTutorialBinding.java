/*
 * Gives the tutorial screen typed fields for the pager, its tab strip and the button of
 * R.layout.activity_tutorial. inflate builds the tree and passes the root to bind. bind finds
 * btn_predict_now, tl_tutorials and vp_tutorials in that order and stops at the first one missing
 * with a NullPointerException naming it. Only a binding with all three views and a RelativeLayout
 * root is ever returned.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.predictions.R;

/**
 * Binds the tutorial pager, its dot tabs and the skip / predict-now button.
 */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPredictNow;

  @NonNull
  public final TabLayout tlTutorials;

  @NonNull
  public final ViewPager vpTutorials;

  /**
   * Private; only bind calls it, after every lookup has passed.
   */
  private ActivityTutorialBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPredictNow,
      @NonNull TabLayout tlTutorials, @NonNull ViewPager vpTutorials) {
    this.rootView = rootView;
    this.btnPredictNow = btnPredictNow;
    this.tlTutorials = tlTutorials;
    this.vpTutorials = vpTutorials;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind receives the layout root
    // rather than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after a break getResourceName reports the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_predict_now;
      Button btnPredictNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPredictNow == null) {
        break missingId;
      }

      // A TabLayout used only as the page dots of vpTutorials.
      id = R.id.tl_tutorials;
      TabLayout tlTutorials = ViewBindings.findChildViewById(rootView, id);
      if (tlTutorials == null) {
        break missingId;
      }

      id = R.id.vp_tutorials;
      ViewPager vpTutorials = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorials == null) {
        break missingId;
      }

      return new ActivityTutorialBinding((RelativeLayout) rootView, btnPredictNow, tlTutorials,
          vpTutorials);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
