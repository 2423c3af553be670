/*
 * Wraps an inflated activity_get_started layout with typed references to its btnNext and imageView
 * children and to its root. Either inflate form ends in bind, which looks the children up in order
 * and stops at the first absent one, throwing NullPointerException that names it. Otherwise the
 * private constructor stores the four references once.
 */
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
 * Holds the views of activity_get_started. main is the root ConstraintLayout itself.
 */
public final class ActivityGetStartedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout main;

    private ActivityGetStartedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
            @NonNull ImageView imageView, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.imageView = imageView;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root takes no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done below, so attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_get_started, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetStartedBinding bind(@NonNull View rootView) {
        int id;
        // id holds whichever id is being searched. btnNext is checked first, so a layout missing
        // both views reports only btnNext.
        missingId: {
            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // main is not searched for: it is the root cast, so main and getRoot() return the same
            // object.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivityGetStartedBinding((ConstraintLayout) rootView, btnNext, imageView, main);
        }
        // Reached only by a break; the id left there is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
