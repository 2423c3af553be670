/*
 * Wraps the inflated activity_screen_light layout and holds typed references to its ten views, so
 * callers do not repeat findViewById lookups. Both inflate methods end in bind, and callers that
 * already have an inflated root can call bind directly. bind looks up each required child in a
 * fixed order and builds the object only when every one is present. Otherwise it throws, naming
 * the first id it could not find. Every public field is final and set once by the private
 * constructor, so a returned instance never holds a null view.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class ActivityScreenLightBinding implements ViewBinding {
    /**
     * Root of the layout as handed to bind; getRoot returns it and the main field refers to the
     * same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ImageView ivLightEnd;

    @NonNull
    public final ImageView ivLightStart;

    /**
     * Same object as rootView, obtained by casting the root rather than by searching for a child.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView rvColor;

    @NonNull
    public final AppCompatSeekBar sbScreenLight;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found in the view tree.
     */
    private ActivityScreenLightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull Guideline guidelineBottom, @NonNull ImageView ivLightEnd, @NonNull ImageView ivLightStart,
            @NonNull ConstraintLayout main, @NonNull RecyclerView rvColor,
            @NonNull AppCompatSeekBar sbScreenLight, @NonNull LinearLayout toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.guidelineBottom = guidelineBottom;
        this.ivLightEnd = ivLightEnd;
        this.ivLightStart = ivLightStart;
        this.main = main;
        this.rvColor = rvColor;
        this.sbScreenLight = sbScreenLight;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is fixed to false so that inflate returns the layout root rather than parent,
        // while parent, if given, still supplies matching layout params. The root is added below
        // only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_screen_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenLightBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup currently being tried, so after a break it names the view
        // that was missing.
        int id;
        // Each break leaves this labeled block at the first null lookup. The code after the block
        // runs only then, because the success path returns from inside it.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches below rootView for the id and yields null when nothing
            // matches.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.guidelineBottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.ivLightEnd;
            ImageView ivLightEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivLightEnd == null) {
                break missingId;
            }

            id = R.id.ivLightStart;
            ImageView ivLightStart = ViewBindings.findChildViewById(rootView, id);
            if (ivLightStart == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a root that is not a ConstraintLayout
            // fails here with ClassCastException instead of the missing-id error.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rvColor;
            RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
            if (rvColor == null) {
                break missingId;
            }

            id = R.id.sbScreenLight;
            AppCompatSeekBar sbScreenLight = ViewBindings.findChildViewById(rootView, id);
            if (sbScreenLight == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded, so no constructor argument is null.
            return new ActivityScreenLightBinding((ConstraintLayout) rootView, btnBack, guidelineBottom,
                    ivLightEnd, ivLightStart, main, rvColor, sbScreenLight, toolbar, tvTitle);
        }
        // Example: if btnBack and guidelineBottom are found but ivLightEnd is not, id still equals
        // R.id.ivLightEnd and the message ends with its full resource name, in
        // package:id/ivLightEnd form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
