/*
 * Binds the layout_loading_language layout, whose root is a BlurLayout and which has no child
 * fields. inflate builds the view and optionally attaches it, and bind only null-checks and casts
 * it before wrapping it.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.flashlight.R;
import com.cyrivia.flashlight.customview.blur.BlurLayout;

public final class LayoutLoadingLanguageBinding implements ViewBinding {
  @NonNull
  private final BlurLayout rootView;

  private LayoutLoadingLanguageBinding(@NonNull BlurLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BlurLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachment is done separately below.
    View root = inflater.inflate(R.layout.layout_loading_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingLanguageBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException whose message is rootView. A root that is not
    // a BlurLayout fails on the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoadingLanguageBinding((BlurLayout) rootView);
  }
}
