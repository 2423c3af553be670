/*
 * Binds the activity_try_incoming_call layout: a close icon, a try-it-now text and its container,
 * plus an included native-ad layout wrapped in its own LayoutAdsNativeMediumBinding. The inflate
 * methods produce the root and pass it to bind. bind resolves children in a fixed order, building
 * the nested binding as soon as the include root is found, and returns an instance only when all
 * lookups succeed. Any absent id ends the lookups and raises an exception naming it.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class ActivityTryIncomingCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnTryItNow;

    /**
     * Nested binding over the included layout; its views are reached through this object rather
     * than through fields here.
     */
    @NonNull
    public final LayoutAdsNativeMediumBinding layoutNativeMedium;

    @NonNull
    public final LinearLayout layoutTryItNow;

    /**
     * The root cast to ConstraintLayout, identical to rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Private; bind supplies every argument only after finding it.
     */
    private ActivityTryIncomingCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull TextView btnTryItNow, @NonNull LayoutAdsNativeMediumBinding layoutNativeMedium,
            @NonNull LinearLayout layoutTryItNow, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnTryItNow = btnTryItNow;
        this.layoutNativeMedium = layoutNativeMedium;
        this.layoutTryItNow = layoutTryItNow;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTryIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTryIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the root is what comes back; with attachToParent true, the explicit
        // addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_try_incoming_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTryIncomingCallBinding bind(@NonNull View rootView) {
        // Always holds the id under lookup, so a break leaves the missing one here.
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnTryItNow;
            TextView btnTryItNow = ViewBindings.findChildViewById(rootView, id);
            if (btnTryItNow == null) {
                break missingId;
            }

            id = R.id.layoutNativeMedium;
            // The include's root is fetched as a plain View; the nested binding then resolves its
            // inner children.
            View layoutNativeMedium = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeMedium == null) {
                break missingId;
            }
            // Only reached with a non-null view, since a missing include root breaks out first.
            LayoutAdsNativeMediumBinding binding_layoutNativeMedium = LayoutAdsNativeMediumBinding.bind(layoutNativeMedium);

            id = R.id.layoutTryItNow;
            LinearLayout layoutTryItNow = ViewBindings.findChildViewById(rootView, id);
            if (layoutTryItNow == null) {
                break missingId;
            }

            // Cast of the root itself, not a lookup; a root of another type throws
            // ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivityTryIncomingCallBinding((ConstraintLayout) rootView, btnClose, btnTryItNow,
                    binding_layoutNativeMedium, layoutTryItNow, main);
        }
        // Example: if layoutTryItNow is missing after the other three lookups succeed, id is
        // R.id.layoutTryItNow and its package:id/layoutTryItNow name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
