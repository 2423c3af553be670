/*
 * Builds a typed holder for the ten required children of fragment_setting. inflate inflates the
 * layout without attaching it, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up each child by id in a fixed order and builds the holder only when all ten are
 * found. If one is missing, it throws a NullPointerException that names that view's resource. The
 * fields are final and are set once by the private constructor, so a binding never changes after
 * bind returns.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds the views of fragment_setting. The ids sw_normal, sw_silent and sw_vibrate become the
 * camel-case fields swNormal, swSilent and swVibrate.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; unlike the children it is private.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as LinearLayout, so the view with this id must be one; the generic
     * findChildViewById result is cast on assignment in bind, and any other type throws
     * ClassCastException there.
     */
    @NonNull
    public final LinearLayout btnNextGoPremium;

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final RelativeLayout rlPolicy;

    @NonNull
    public final RelativeLayout rlShare;

    /**
     * swBattery and swFlash use camel-case ids as they are, unlike the three sw_ ids below.
     */
    @NonNull
    public final SwitchCompat swBattery;

    @NonNull
    public final SwitchCompat swFlash;

    @NonNull
    public final SwitchCompat swNormal;

    @NonNull
    public final SwitchCompat swSilent;

    @NonNull
    public final SwitchCompat swVibrate;

    @NonNull
    public final TextView tvFlashPro;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of the public fields
     * can hold null.
     */
    private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnNextGoPremium,
            @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlPolicy,
            @NonNull RelativeLayout rlShare, @NonNull SwitchCompat swBattery, @NonNull SwitchCompat swFlash,
            @NonNull SwitchCompat swNormal, @NonNull SwitchCompat swSilent, @NonNull SwitchCompat swVibrate,
            @NonNull TextView tvFlashPro) {
        this.rootView = rootView;
        this.btnNextGoPremium = btnNextGoPremium;
        this.rlLanguage = rlLanguage;
        this.rlPolicy = rlPolicy;
        this.rlShare = rlShare;
        this.swBattery = swBattery;
        this.swFlash = swFlash;
        this.swNormal = swNormal;
        this.swSilent = swSilent;
        this.swVibrate = swVibrate;
        this.tvFlashPro = tvFlashPro;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater ignores the layout params declared on the XML root, and
     * the view is left unattached.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so parent only sets the root's layout params. Attaching
        // below requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break reaches the
        // error path.
        int id;
        // Each lookup sets id first. A miss breaks out with id naming that view, and only the
        // first missing view is reported.
        missingId: {
            id = R.id.btnNextGoPremium;
            LinearLayout btnNextGoPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnNextGoPremium == null) {
                break missingId;
            }

            id = R.id.rlLanguage;
            RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlLanguage == null) {
                break missingId;
            }

            id = R.id.rlPolicy;
            RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
            if (rlPolicy == null) {
                break missingId;
            }

            id = R.id.rlShare;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.swBattery;
            SwitchCompat swBattery = ViewBindings.findChildViewById(rootView, id);
            if (swBattery == null) {
                break missingId;
            }

            id = R.id.swFlash;
            SwitchCompat swFlash = ViewBindings.findChildViewById(rootView, id);
            if (swFlash == null) {
                break missingId;
            }

            // Lookup order decides which view is reported; for example, if both sw_normal and
            // tvFlashPro are missing, the message names sw_normal and tvFlashPro is never searched
            // for.
            id = R.id.sw_normal;
            SwitchCompat swNormal = ViewBindings.findChildViewById(rootView, id);
            if (swNormal == null) {
                break missingId;
            }

            id = R.id.sw_silent;
            SwitchCompat swSilent = ViewBindings.findChildViewById(rootView, id);
            if (swSilent == null) {
                break missingId;
            }

            id = R.id.sw_vibrate;
            SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
            if (swVibrate == null) {
                break missingId;
            }

            id = R.id.tvFlashPro;
            TextView tvFlashPro = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashPro == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of fragment_setting is not a ConstraintLayout.
            return new FragmentSettingBinding((ConstraintLayout) rootView, btnNextGoPremium, rlLanguage,
                    rlPolicy, rlShare, swBattery, swFlash, swNormal, swSilent, swVibrate, tvFlashPro);
        }
        // getResourceName gives the qualified form package:id/entry, which is clearer than the raw
        // int; the ids come from R, so the lookup should resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // The first missing view fails the whole bind, so no half-filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
