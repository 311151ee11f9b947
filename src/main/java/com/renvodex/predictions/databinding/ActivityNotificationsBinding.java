/*
 * Gives typed access to the notifications layout, whose RelativeLayout root holds ads, header,
 * progress, list, empty-state text and reload views. Inflation always ends in bind. bind finds six
 * required descendants in a fixed order and wraps the three included sections in their own
 * bindings. It throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityNotificationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The ads, header and reload fields hold nested bindings rather than raw views, so the
     * children of those included sections are reached through them.
     */
    @NonNull
    public final CustomAdsMpuBinding inAds;
    @NonNull
    public final CustomToolbarBinding inHeader;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvNotifications;
    @NonNull
    public final TextView tvNoNotifications;
    @NonNull
    public final CustomReloadBinding vReload;

    private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomAdsMpuBinding inAds, @NonNull CustomToolbarBinding inHeader,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvNotifications,
            @NonNull TextView tvNoNotifications, @NonNull CustomReloadBinding vReload) {
        this.rootView = rootView;
        this.inAds = inAds;
        this.inHeader = inHeader;
        this.progressBar = progressBar;
        this.rvNotifications = rvNotifications;
        this.tvNoNotifications = tvNoNotifications;
        this.vReload = vReload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before every search means a break leaves it holding the id that failed, which
        // the code after this block reports. Later ids are then skipped.
        missingId: {
            id = R.id.in_ads;
            View inAds = ViewBindings.findChildViewById(rootView, id);
            if (inAds == null) {
                break missingId;
            }
            CustomAdsMpuBinding binding_inAds = CustomAdsMpuBinding.bind(inAds);

            id = R.id.in_header;
            View inHeader = ViewBindings.findChildViewById(rootView, id);
            if (inHeader == null) {
                break missingId;
            }
            // The header is wrapped only after its root view is found, so a missing include is
            // reported by its own id, in_header.
            CustomToolbarBinding binding_inHeader = CustomToolbarBinding.bind(inHeader);

            // Looked up by an id from the com.instabug.all R class, so the layout's progress bar
            // must use that same id to be found.
            id = com.instabug.all.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_notifications;
            RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvNotifications == null) {
                break missingId;
            }

            id = R.id.tv_no_notifications;
            TextView tvNoNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNotifications == null) {
                break missingId;
            }

            id = R.id.v_reload;
            View vReload = ViewBindings.findChildViewById(rootView, id);
            if (vReload == null) {
                break missingId;
            }
            CustomReloadBinding binding_vReload = CustomReloadBinding.bind(vReload);

            // The root is cast to RelativeLayout only here, so a different root type throws
            // ClassCastException even after all six children were found.
            return new ActivityNotificationsBinding((RelativeLayout) rootView, binding_inAds,
                    binding_inHeader, progressBar, rvNotifications, tvNoNotifications,
                    binding_vReload);
        }
        // Resolves the failing int id to its qualified resource name so the exception message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
