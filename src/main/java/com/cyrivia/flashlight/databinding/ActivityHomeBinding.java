/*
 * Binds the activity_home layout for typed access to its views. inflate builds the layout without
 * attaching it, adds it to the given parent when asked, and hands the root to bind. bind looks up
 * each required child by id in a fixed order and takes main from the root itself. It constructs
 * the binding only when every lookup succeeds; otherwise it throws NullPointerException naming the
 * first missing id. All fields are final and are set once in the private constructor.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivia.flashlight.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of activity_home. main is the root itself; bottomNavigation is the view with
 * the id bottom_navigation, named in camel case.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ImageView btnGoPremium;

    @NonNull
    public final ImageView flashBlinkBackground;

    @NonNull
    public final ImageView flashlightScreenOnBackground;

    @NonNull
    public final FrameLayout fr;

    @NonNull
    public final RelativeLayout layoutToolbar;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView txtTitleNav;

    @NonNull
    public final ViewPager2 vpHome;

    /**
     * This constructor is private, so bind is the only caller shown, and bind calls it only after
     * every lookup has returned a view.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView btnGoPremium,
            @NonNull ImageView flashBlinkBackground, @NonNull ImageView flashlightScreenOnBackground,
            @NonNull FrameLayout fr, @NonNull RelativeLayout layoutToolbar, @NonNull ConstraintLayout main,
            @NonNull TextView txtTitleNav, @NonNull ViewPager2 vpHome) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.btnGoPremium = btnGoPremium;
        this.flashBlinkBackground = flashBlinkBackground;
        this.flashlightScreenOnBackground = flashlightScreenOnBackground;
        this.fr = fr;
        this.layoutToolbar = layoutToolbar;
        this.main = main;
        this.txtTitleNav = txtTitleNav;
        this.vpHome = vpHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout params from a parent and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below, and only when asked,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout that lacks a required view throws with its root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value survives the break and
        // reaches the error below.
        int id;
        // id is set before each lookup, so a break leaves it naming the first view that was not
        // found, and the error below reports that one.
        missingId: {
            id = R.id.bottom_navigation;
            // findChildViewById searches only below rootView. If rootView is not a ViewGroup,
            // every lookup misses and the error names bottom_navigation.
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.btnGoPremium;
            ImageView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnGoPremium == null) {
                break missingId;
            }

            id = R.id.flashBlinkBackground;
            ImageView flashBlinkBackground = ViewBindings.findChildViewById(rootView, id);
            if (flashBlinkBackground == null) {
                break missingId;
            }

            id = R.id.flashlightScreenOnBackground;
            ImageView flashlightScreenOnBackground = ViewBindings.findChildViewById(rootView, id);
            if (flashlightScreenOnBackground == null) {
                break missingId;
            }

            id = R.id.fr;
            FrameLayout fr = ViewBindings.findChildViewById(rootView, id);
            if (fr == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            // main is the root view, so it is cast rather than looked up. A root of another type
            // throws ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // The root cast above runs before this lookup. A wrong root type therefore throws
            // ClassCastException even if txtTitleNav or vpHome is also missing, while a missing
            // earlier view throws NullPointerException first.
            id = R.id.txtTitleNav;
            TextView txtTitleNav = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleNav == null) {
                break missingId;
            }

            id = R.id.vpHome;
            ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
            if (vpHome == null) {
                break missingId;
            }

            // This cast repeats the one stored in main, so main and getRoot() return the same
            // object.
            return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigation, btnGoPremium,
                    flashBlinkBackground, flashlightScreenOnBackground, fr, layoutToolbar, main, txtTitleNav,
                    vpHome);
        }
        // getResourceName gives the full package:type/entry name, so a missing fr yields a message
        // ending in :id/fr.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
