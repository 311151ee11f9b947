/*
 * Binds the in-app browser layout's WebView, progress bar, ad block and reload view to typed
 * fields. inflate inflates R.layout.fragment_inapp_browser and passes the root to bind, which
 * checks four children and returns an instance or throws naming the first one absent.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class FragmentInappBrowserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomAdsMpuBinding inAds;

    @NonNull
    public final WebView mainBrowser;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final CustomReloadBinding vReload;

    private FragmentInappBrowserBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomAdsMpuBinding inAds, @NonNull WebView mainBrowser,
            @NonNull ProgressBar progressBar1, @NonNull CustomReloadBinding vReload) {
        this.rootView = rootView;
        this.inAds = inAds;
        this.mainBrowser = mainBrowser;
        this.progressBar1 = progressBar1;
        this.vReload = vReload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInappBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_inapp_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInappBrowserBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Unlike the other layouts, no child is taken from the root itself, so the RelativeLayout
        // cast happens only in the return below, after all four lookups succeed.
        missingId: {
            id = R.id.in_ads;
            View inAds = ViewBindings.findChildViewById(rootView, id);
            if (inAds == null) {
                break missingId;
            }
            CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

            id = R.id.main_browser;
            WebView mainBrowser = ViewBindings.findChildViewById(rootView, id);
            if (mainBrowser == null) {
                break missingId;
            }

            // progressBar1 uses the app's own R id, not a library's, so a layout that renames it
            // fails bind at this step.
            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.v_reload;
            View vReload = ViewBindings.findChildViewById(rootView, id);
            if (vReload == null) {
                break missingId;
            }
            CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

            // A root that holds every child but is not a RelativeLayout fails here with
            // ClassCastException rather than the missing-view exception.
            return new FragmentInappBrowserBinding((RelativeLayout) rootView, binding_inAds,
                    mainBrowser, progressBar1, binding_vReload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
