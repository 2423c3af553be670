/*
 * Binds the activity_welcome_back layout, a LinearLayout root holding a single
 * LottieAnimationView. inflate builds the tree and bind looks up lottieView, returning a binding
 * when it is found and throwing with that id's name when it is not.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.flashlight.R;

public final class ActivityWelcomeBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view this binding resolves; it is looked up below the root, not the root
     * itself.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    private ActivityWelcomeBackBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root is returned and handed to bind; attaching on request
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_welcome_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBackBinding bind(@NonNull View rootView) {
        int id;
        // The block holds one lookup, so a break can only mean lottieView was absent.
        missingId: {
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityWelcomeBackBinding((LinearLayout) rootView, lottieView);
        }
        // Turns R.id.lottieView into its package:id/lottieView resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
