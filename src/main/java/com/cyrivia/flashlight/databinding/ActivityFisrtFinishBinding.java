package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.flashlight.R;

/**
 * Holds activity_fisrt_finish. The layout has no views with ids, so only the root is kept.
 */
public final class ActivityFisrtFinishBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityFisrtFinishBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFisrtFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFisrtFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done below, so attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_fisrt_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFisrtFinishBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here rather than stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root of activity_fisrt_finish must be a ConstraintLayout, or this cast throws.
        return new ActivityFisrtFinishBinding((ConstraintLayout) rootView);
    }
}
