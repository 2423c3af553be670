/*
 * Wraps an inflated activity_alow_permission_activity layout and keeps a typed reference to its
 * btnOkPermission child. Both inflate forms end in bind, which searches the root for that child
 * and either builds the holder through the private constructor or throws NullPointerException
 * naming the absent id. The references are final and set once.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

/**
 * Holds the views of activity_alow_permission_activity. The root must be a ConstraintLayout; it
 * is exposed only through getRoot.
 */
public final class ActivityAlowPermissionActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnOkPermission;

    private ActivityAlowPermissionActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnOkPermission) {
        this.rootView = rootView;
        this.btnOkPermission = btnOkPermission;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlowPermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root takes no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlowPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply layout params; attaching is done below, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_alow_permission_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlowPermissionActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before the lookup, so a miss reports btnOkPermission by name.
        missingId: {
            id = R.id.btnOkPermission;
            TextView btnOkPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnOkPermission == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ActivityAlowPermissionActivityBinding((ConstraintLayout) rootView, btnOkPermission);
        }
        // Reached only through the break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
