/*
 * Binds the layout_guide_how_to_remove layout, whose only bound view is its LinearLayout root. No
 * child lookups happen, so bind never reports a missing id; it only checks for null and casts.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.flashlight.R;

public final class LayoutGuideHowToRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHowToRemoveInSetting;

  private LayoutGuideHowToRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHowToRemoveInSetting) {
    this.rootView = rootView;
    this.layoutHowToRemoveInSetting = layoutHowToRemoveInSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideHowToRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideHowToRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When parent is given, it only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_guide_how_to_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideHowToRemoveBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message rootView, before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutHowToRemoveInSetting is the root itself, so this field and getRoot return the same
    // object.
    LinearLayout layoutHowToRemoveInSetting = (LinearLayout) rootView;

    return new LayoutGuideHowToRemoveBinding((LinearLayout) rootView, layoutHowToRemoveInSetting);
  }
}
