/*
 * Binds the dialog_update_version layout, whose RelativeLayout root holds two image views and
 * three text views. Field names follow camel case, while two lookups use underscored ids:
 * imv_cancle feeds imvCancle and tv_title feeds tvTitle. The inflate methods produce the root for
 * bind, which checks the five ids in order and either returns a complete binding or throws for the
 * first one that is absent.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ImageView even though its name reads like a button; the view under R.id.btnContinue
     * must be an ImageView.
     */
    @NonNull
    public final ImageView btnContinue;

    @NonNull
    public final TextView btnDoLater;

    @NonNull
    public final TextView btnGotoStore;

    /**
     * Filled from the view with id imv_cancle; renaming that id in the layout changes this lookup.
     */
    @NonNull
    public final ImageView imvCancle;

    /**
     * Filled from the view with id tv_title, not tvTitle.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind creates it only after all five lookups succeed.
     */
    private DialogUpdateVersionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnContinue,
            @NonNull TextView btnDoLater, @NonNull TextView btnGotoStore,
            @NonNull ImageView imvCancle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnDoLater = btnDoLater;
        this.btnGotoStore = btnGotoStore;
        this.imvCancle = imvCancle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so inflate returns the layout root; attaching is done explicitly and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
        // Carries the id of each lookup in turn, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.btnContinue;
            ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnDoLater;
            TextView btnDoLater = ViewBindings.findChildViewById(rootView, id);
            if (btnDoLater == null) {
                break missingId;
            }

            id = R.id.btnGotoStore;
            TextView btnGotoStore = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoStore == null) {
                break missingId;
            }

            // Lookup uses the underscored id, so the error message for this view shows imv_cancle,
            // not the field name.
            id = R.id.imv_cancle;
            ImageView imvCancle = ViewBindings.findChildViewById(rootView, id);
            if (imvCancle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new DialogUpdateVersionBinding((RelativeLayout) rootView, btnContinue, btnDoLater, btnGotoStore,
                    imvCancle, tvTitle);
        }
        // Example: if only tv_title is missing, id is R.id.tv_title and the message ends with its
        // package:id/tv_title resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
