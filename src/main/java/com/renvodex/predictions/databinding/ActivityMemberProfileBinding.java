/*
 * Binds the member profile layout, whose LinearLayout root holds one required FrameLayout
 * container. The inflate overloads build the tree and delegate to bind. bind finds the container
 * below the root or throws a NullPointerException naming its id.
 */
package com.renvodex.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvodex.predictions.R;

public final class ActivityMemberProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout mainContainer;

    private ActivityMemberProfileBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout mainContainer) {
        this.rootView = rootView;
        this.mainContainer = mainContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching happens below, so the new root
        // is returned rather than the parent.
        View root = inflater.inflate(R.layout.activity_member_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned only on the failure path. That is enough, because the block is left
            // by break only from there, so id is always set when it is read.
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.main_container);
            if (mainContainer == null) {
                id = R.id.main_container;
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a LinearLayout, even
            // when the container was found.
            return new ActivityMemberProfileBinding((LinearLayout) rootView, mainContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
