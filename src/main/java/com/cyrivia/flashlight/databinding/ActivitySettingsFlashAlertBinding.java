/*
 * Binds the activity_settings_flash_alert layout to typed fields, including two IndicatorSeekBar
 * views and a nested LayoutAdsNativeMediumBinding for an included sub-layout. Both inflate methods
 * delegate to bind, which walks the required ids in a fixed order and stops at the first one that
 * is absent. For the included layout, bind first finds its root view by id and then hands that
 * view to the nested binding's own bind. The result is built only after every lookup succeeds, so
 * all fields, nested binding included, are non-null and never reassigned.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;
import com.cyrivia.flashlight.customview.indicator_seekbar.IndicatorSeekBar;

public final class ActivitySettingsFlashAlertBinding implements ViewBinding {
    /**
     * The inflated layout root, also exposed as the public main field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnTest;

    @NonNull
    public final ImageView ivType;

    /**
     * Not a raw view but a second binding object, built over the view found under
     * R.id.layoutNativeMedium; its own fields give access to the included layout's children.
     */
    @NonNull
    public final LayoutAdsNativeMediumBinding layoutNativeMedium;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final RelativeLayout layoutToolbar;

    /**
     * Same object as rootView, taken by casting the root in bind.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final IndicatorSeekBar sbAlertOffTime;

    @NonNull
    public final IndicatorSeekBar sbAlertOnTime;

    @NonNull
    public final TextView secondAlertOffTime;

    @NonNull
    public final TextView secondAlertOnTime;

    @NonNull
    public final SwitchCompat swStatus;

    @NonNull
    public final TextView tvContentType;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private ActivitySettingsFlashAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnTest, @NonNull ImageView ivType,
            @NonNull LayoutAdsNativeMediumBinding layoutNativeMedium, @NonNull LinearLayout layoutStatus,
            @NonNull RelativeLayout layoutToolbar, @NonNull ConstraintLayout main,
            @NonNull IndicatorSeekBar sbAlertOffTime, @NonNull IndicatorSeekBar sbAlertOnTime,
            @NonNull TextView secondAlertOffTime, @NonNull TextView secondAlertOnTime,
            @NonNull SwitchCompat swStatus, @NonNull TextView tvContentType, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnTest = btnTest;
        this.ivType = ivType;
        this.layoutNativeMedium = layoutNativeMedium;
        this.layoutStatus = layoutStatus;
        this.layoutToolbar = layoutToolbar;
        this.main = main;
        this.sbAlertOffTime = sbAlertOffTime;
        this.sbAlertOnTime = sbAlertOnTime;
        this.secondAlertOffTime = secondAlertOffTime;
        this.secondAlertOnTime = secondAlertOnTime;
        this.swStatus = swStatus;
        this.tvContentType = tvContentType;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsFlashAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the root is left for the caller to place, for
        // example through setContentView with getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsFlashAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate hands back the layout root and not parent, and parent
        // only shapes the layout params. The explicit addView below then attaches on request;
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings_flash_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsFlashAlertBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds the failing id for the
        // error message.
        int id;
        // A break jumps past the return at the end of this block straight to the throw, skipping
        // all later lookups.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnTest;
            TextView btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.layoutNativeMedium;
            // Looked up as a plain View because its children belong to the included layout, which
            // the nested binding resolves.
            View layoutNativeMedium = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeMedium == null) {
                break missingId;
            }
            // Runs only after the include root was found, so the nested bind never receives null.
            // Failures inside the nested bind are its own and do not pass through this method's
            // missing-id handling.
            LayoutAdsNativeMediumBinding binding_layoutNativeMedium = LayoutAdsNativeMediumBinding.bind(layoutNativeMedium);

            id = R.id.layoutStatus;
            LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            // Cast of the root itself; a root of another type throws ClassCastException here,
            // after the earlier lookups have already run.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // From here the off-time and on-time seek bars and their TextViews are resolved; the
            // order of these blocks decides which id is reported when several are missing.
            id = R.id.sbAlertOffTime;
            IndicatorSeekBar sbAlertOffTime = ViewBindings.findChildViewById(rootView, id);
            if (sbAlertOffTime == null) {
                break missingId;
            }

            id = R.id.sbAlertOnTime;
            IndicatorSeekBar sbAlertOnTime = ViewBindings.findChildViewById(rootView, id);
            if (sbAlertOnTime == null) {
                break missingId;
            }

            id = R.id.secondAlertOffTime;
            TextView secondAlertOffTime = ViewBindings.findChildViewById(rootView, id);
            if (secondAlertOffTime == null) {
                break missingId;
            }

            id = R.id.secondAlertOnTime;
            TextView secondAlertOnTime = ViewBindings.findChildViewById(rootView, id);
            if (secondAlertOnTime == null) {
                break missingId;
            }

            id = R.id.swStatus;
            SwitchCompat swStatus = ViewBindings.findChildViewById(rootView, id);
            if (swStatus == null) {
                break missingId;
            }

            id = R.id.tvContentType;
            TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
            if (tvContentType == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Every local is non-null at this point, because any null result broke out of the
            // block earlier.
            return new ActivitySettingsFlashAlertBinding((ConstraintLayout) rootView, btnBack, btnTest, ivType,
                    binding_layoutNativeMedium, layoutStatus, layoutToolbar, main, sbAlertOffTime, sbAlertOnTime,
                    secondAlertOffTime, secondAlertOnTime, swStatus, tvContentType, txtTitle);
        }
        // Example: if everything up to ivType is found but layoutNativeMedium is missing, id
        // equals R.id.layoutNativeMedium and the thrown message carries its name in
        // package:id/layoutNativeMedium form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
