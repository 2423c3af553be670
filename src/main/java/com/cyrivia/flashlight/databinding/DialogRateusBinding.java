/*
 * Binds the dialog_rateus layout, whose RelativeLayout root holds two text buttons, a top image
 * and a ScaleRatingBar. The inflate methods build the tree, and bind resolves btnMaybeLater,
 * btnRateUs, ivTop and rateus in that order. It returns a binding with all four set, or throws
 * naming the first id it could not find.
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
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRateusBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnMaybeLater;

    @NonNull
    public final TextView btnRateUs;

    @NonNull
    public final ImageView ivTop;

    /**
     * Typed as ScaleRatingBar, so the view under R.id.rateus must be that type.
     */
    @NonNull
    public final ScaleRatingBar rateus;

    /**
     * Private; bind calls it only once all four views are found.
     */
    private DialogRateusBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnMaybeLater,
            @NonNull TextView btnRateUs, @NonNull ImageView ivTop, @NonNull ScaleRatingBar rateus) {
        this.rootView = rootView;
        this.btnMaybeLater = btnMaybeLater;
        this.btnRateUs = btnRateUs;
        this.ivTop = ivTop;
        this.rateus = rateus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, leaving placement to the caller, for example as a
        // dialog's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the layout root is returned for bind; attachToParent true then needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_rateus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateusBinding bind(@NonNull View rootView) {
        // Updated before each lookup so a break leaves the failing id here.
        int id;
        missingId: {
            id = R.id.btnMaybeLater;
            // findChildViewById searches below rootView and gives null on no match, which triggers
            // the break.
            TextView btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
            if (btnMaybeLater == null) {
                break missingId;
            }

            id = R.id.btnRateUs;
            TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
            if (btnRateUs == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rateus;
            ScaleRatingBar rateus = ViewBindings.findChildViewById(rootView, id);
            if (rateus == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new DialogRateusBinding((RelativeLayout) rootView, btnMaybeLater, btnRateUs, ivTop, rateus);
        }
        // Example: with btnMaybeLater and btnRateUs found but ivTop missing, id is R.id.ivTop and
        // the message carries its package:id/ivTop name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
