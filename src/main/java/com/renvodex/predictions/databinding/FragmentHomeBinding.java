/*
 * Binds the views of the home layout, a reload view and an ad block, to typed fields. inflate
 * inflates R.layout.fragment_home and hands the root to bind. bind checks five children in a fixed
 * order and returns a filled instance or throws naming the first one absent.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cvContent;

    @NonNull
    public final CustomAdsMpuBinding inAds;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvChamps;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final CustomReloadBinding vReload;

    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvContent,
            @NonNull CustomAdsMpuBinding inAds, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvChamps, @NonNull TextView tvNoData,
            @NonNull CustomReloadBinding vReload) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.inAds = inAds;
        this.progressBar = progressBar;
        this.rvChamps = rvChamps;
        this.tvNoData = tvNoData;
        this.vReload = vReload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root; when attachToParent
        // is true, parent must be non-null, since it is then added to explicitly.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The root doubles as cvContent, so a root that is not a RelativeLayout fails here
            // with ClassCastException before any lookup.
            RelativeLayout cvContent = (RelativeLayout) rootView;

            id = R.id.in_ads;
            View inAds = ViewBindings.findChildViewById(rootView, id);
            if (inAds == null) {
                break missingId;
            }
            CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

            // This id comes from the com.instabug.all R class rather than the app's R, so the
            // layout's progress bar must use that id.
            id = com.instabug.all.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Order matters for the message only: if both rv_champs and tv_no_data are absent, the
            // exception names rv_champs because it is checked first.
            id = R.id.rv_champs;
            RecyclerView rvChamps = ViewBindings.findChildViewById(rootView, id);
            if (rvChamps == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.v_reload;
            View vReload = ViewBindings.findChildViewById(rootView, id);
            if (vReload == null) {
                break missingId;
            }
            CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

            return new FragmentHomeBinding((RelativeLayout) rootView, cvContent, binding_inAds,
                    progressBar, rvChamps, tvNoData, binding_vReload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
