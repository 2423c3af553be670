/*
 * Binds the layout_item_intro layout, exposing its ImageView ivIntro alongside the
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add the root
 * to parent, and then call bind, which is the one place the child is looked up.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class LayoutItemIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  private LayoutItemIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIntro) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root picks up fitting layout parameters, but attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.layout_item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor. id already holds ivIntro's id,
    // which the code after the block turns into a readable name.
    missingId: {
      id = R.id.ivIntro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new LayoutItemIntroBinding((ConstraintLayout) rootView, ivIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
