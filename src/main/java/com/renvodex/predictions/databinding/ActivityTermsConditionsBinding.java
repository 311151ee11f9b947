/*
 * Gives the terms screen typed fields for the WebView and the accept controls of
 * R.layout.activity_terms_conditions. Both inflate overloads end in bind, which finds btn_accept,
 * cb_accept_terms, lv_condition and wv_terms one after another below the root. It builds the
 * binding only when all four exist. The first id not found is turned into its resource name and
 * thrown as a NullPointerException, so no field of a binding is null.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

/**
 * Binds the terms screen: the terms WebView and the lvCondition bar that holds the tick box and
 * the accept button.
 */
public final class ActivityTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final CheckBox cbAcceptTerms;

  @NonNull
  public final LinearLayout lvCondition;

  @NonNull
  public final WebView wvTerms;

  /**
   * Private and unchecked; bind is the only caller and passes only views it has found.
   */
  private ActivityTermsConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccept, @NonNull CheckBox cbAcceptTerms, @NonNull LinearLayout lvCondition,
      @NonNull WebView wvTerms) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.cbAcceptTerms = cbAcceptTerms;
    this.lvCondition = lvCondition;
    this.wvTerms = wvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and then added, so bind gets the layout root and
    // the parent still provides LayoutParams. Passing attachToParent true with a null parent fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the message after the labeled block names the failed view; with
    // btn_accept present and cb_accept_terms missing, it holds R.id.cb_accept_terms.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.cb_accept_terms;
      CheckBox cbAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptTerms == null) {
        break missingId;
      }

      id = R.id.lv_condition;
      LinearLayout lvCondition = ViewBindings.findChildViewById(rootView, id);
      if (lvCondition == null) {
        break missingId;
      }

      id = R.id.wv_terms;
      WebView wvTerms = ViewBindings.findChildViewById(rootView, id);
      if (wvTerms == null) {
        break missingId;
      }

      return new ActivityTermsConditionsBinding((RelativeLayout) rootView, btnAccept, cbAcceptTerms,
          lvCondition, wvTerms);
    }
    // id holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
