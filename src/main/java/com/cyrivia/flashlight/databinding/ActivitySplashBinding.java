/*
 * Gives typed access to the three views of the activity_splash layout under a ConstraintLayout
 * root. The inflate methods create the view tree and pass its root to bind. bind checks imageView,
 * ivApp and txtTitle in that order and either returns a fully populated binding or throws for the
 * first absent id.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Found by the ivApp id but typed as a CardView, so the layout must declare a CardView under
     * that id.
     */
    @NonNull
    public final CardView ivApp;

    @NonNull
    public final TextView txtTitle;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull CardView ivApp, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivApp = ivApp;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add getRoot to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes the call return the layout root instead of parent,
        // which bind needs; attaching then happens explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivApp;
            CardView ivApp = ViewBindings.findChildViewById(rootView, id);
            if (ivApp == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Casting the root here throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, imageView, ivApp, txtTitle);
        }
        // Reached only through a break, e.g. with ivApp absent, id is R.id.ivApp and
        // getResourceName turns it into the package:id/ivApp name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
