package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

/**
 * Holds the views of activity_coming_call_trying. main and getRoot() return the same
 * ConstraintLayout.
 */
public final class ActivityComingCallTryingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAcceptCall;

    @NonNull
    public final ConstraintLayout main;

    private ActivityComingCallTryingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAcceptCall, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.ivAcceptCall = ivAcceptCall;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComingCallTryingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComingCallTryingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so parent only sets layout params. attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_coming_call_trying, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComingCallTryingBinding bind(@NonNull View rootView) {
        int id;
        // A miss breaks out with id still naming the absent view, which the exception reports.
        missingId: {
            id = R.id.ivAcceptCall;
            ImageView ivAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (ivAcceptCall == null) {
                break missingId;
            }

            // main is the root view, not a child, so it is cast instead of searched for.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivityComingCallTryingBinding((ConstraintLayout) rootView, ivAcceptCall, main);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
