/*
 * Inflates the intro layout and keeps typed references to its root ConstraintLayout and its single
 * ViewPager2. Both inflate overloads end in bind, which finds the pager among the root's
 * descendants and throws if it is absent.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivia.flashlight.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpIntro;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vpIntro) {
    this.rootView = rootView;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while a non-null parent still supplies layout
    // parameters. The view is added below only when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the shared error below.
    int id;
    missingId: {
      id = R.id.vpIntro;
      ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      return new ActivityIntroBinding((ConstraintLayout) rootView, vpIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
