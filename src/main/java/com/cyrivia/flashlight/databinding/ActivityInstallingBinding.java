package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

/**
 * Holds the views of activity_installing. layoutAds is the binding of the included
 * layout_ads_native_medium, and main is the same view as getRoot().
 */
public final class ActivityInstallingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final LayoutAdsNativeMediumBinding layoutAds;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvTitle;

    private ActivityInstallingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView ivSuccess, @NonNull LayoutAdsNativeMediumBinding layoutAds,
            @NonNull ConstraintLayout main, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivSuccess = ivSuccess;
        this.layoutAds = layoutAds;
        this.main = main;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInstallingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInstallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens below when requested, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.activity_installing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInstallingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so leaving the block at a miss makes the
        // exception name that view.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            View layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }
            // The included layout's root is handed to its own binding, which throws for its own
            // missing children before the views after it are looked up.
            LayoutAdsNativeMediumBinding binding_layoutAds = LayoutAdsNativeMediumBinding.bind(layoutAds);

            // The root itself is main. It must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityInstallingBinding((ConstraintLayout) rootView, btnClose, ivSuccess,
                    binding_layoutAds, main, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
