/*
 * Binds the fragment_flash_light layout to typed fields: an ImageView, a FrameLayout, a
 * NestedScrollView, two IndicatorSeekBar instances, two TextViews and a nested
 * LayoutAdsNativeSmallBinding, all under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind resolves each child by id in declaration order and throws, naming the id, at the
 * first one it cannot find.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;
import com.cyrivia.flashlight.customview.indicator_seekbar.IndicatorSeekBar;

public final class FragmentFlashLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnControlFlash;

  /**
   * Nested binding over the subtree found at R.id.layoutAdsSmall; the views inside it are reached
   * through this object, not directly.
   */
  @NonNull
  public final LayoutAdsNativeSmallBinding layoutAdsSmall;

  @NonNull
  public final FrameLayout layoutTimeSet;

  @NonNull
  public final NestedScrollView ntcFla;

  @NonNull
  public final IndicatorSeekBar sbOffTime;

  @NonNull
  public final IndicatorSeekBar sbOnTime;

  @NonNull
  public final TextView secondOffTime;

  @NonNull
  public final TextView secondOnTime;

  /**
   * Private, so only bind, after its null checks, can create instances.
   */
  private FragmentFlashLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnControlFlash, @NonNull LayoutAdsNativeSmallBinding layoutAdsSmall,
      @NonNull FrameLayout layoutTimeSet, @NonNull NestedScrollView ntcFla,
      @NonNull IndicatorSeekBar sbOffTime, @NonNull IndicatorSeekBar sbOnTime,
      @NonNull TextView secondOffTime, @NonNull TextView secondOnTime) {
    this.rootView = rootView;
    this.btnControlFlash = btnControlFlash;
    this.layoutAdsSmall = layoutAdsSmall;
    this.layoutTimeSet = layoutTimeSet;
    this.ntcFla = ntcFla;
    this.sbOffTime = sbOffTime;
    this.sbOnTime = sbOnTime;
    this.secondOffTime = secondOffTime;
    this.secondOnTime = secondOnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_flash_light, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashLightBinding bind(@NonNull View rootView) {
    int id;
    // Label for the single failure exit: every null lookup breaks here, skipping construction and
    // landing on the throw.
    missingId: {
      id = R.id.btnControlFlash;
      ImageView btnControlFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnControlFlash == null) {
        break missingId;
      }

      id = R.id.layoutAdsSmall;
      // Kept as a plain View because it is only handed to the nested bind.
      View layoutAdsSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsSmall == null) {
        break missingId;
      }
      // Called only after the null check. If this call throws, the exception surfaces before
      // layoutTimeSet or any later id is checked.
      LayoutAdsNativeSmallBinding binding_layoutAdsSmall = LayoutAdsNativeSmallBinding.bind(layoutAdsSmall);

      id = R.id.layoutTimeSet;
      FrameLayout layoutTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSet == null) {
        break missingId;
      }

      id = R.id.ntcFla;
      NestedScrollView ntcFla = ViewBindings.findChildViewById(rootView, id);
      if (ntcFla == null) {
        break missingId;
      }

      id = R.id.sbOffTime;
      IndicatorSeekBar sbOffTime = ViewBindings.findChildViewById(rootView, id);
      if (sbOffTime == null) {
        break missingId;
      }

      id = R.id.sbOnTime;
      IndicatorSeekBar sbOnTime = ViewBindings.findChildViewById(rootView, id);
      if (sbOnTime == null) {
        break missingId;
      }

      id = R.id.secondOffTime;
      TextView secondOffTime = ViewBindings.findChildViewById(rootView, id);
      if (secondOffTime == null) {
        break missingId;
      }

      id = R.id.secondOnTime;
      TextView secondOnTime = ViewBindings.findChildViewById(rootView, id);
      if (secondOnTime == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout or the cast throws ClassCastException. The
      // argument order must match the constructor's parameters.
      return new FragmentFlashLightBinding((ConstraintLayout) rootView, btnControlFlash,
          binding_layoutAdsSmall, layoutTimeSet, ntcFla, sbOffTime, sbOnTime, secondOffTime,
          secondOnTime);
    }
    // id still holds the lookup that broke out, so the resource name reported is that of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
