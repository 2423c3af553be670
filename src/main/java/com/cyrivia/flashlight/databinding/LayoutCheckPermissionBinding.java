/*
 * Inflates the layout_check_permission resource, or wraps an existing root, and binds its single
 * required child, btnOkPermission. Both inflate overloads end in bind(), which throws if that
 * child is absent and otherwise builds an immutable binding.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;

public final class LayoutCheckPermissionBinding implements ViewBinding {
  /**
   * getRoot() returns this view; bind() casts the root to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOkPermission;

  private LayoutCheckPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOkPermission) {
    this.rootView = rootView;
    this.btnOkPermission = btnOkPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does, so bind() always sees the layout root;
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_check_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckPermissionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnOkPermission;
      // The unchecked generic cast means an element with this id that is not a TextView throws
      // ClassCastException rather than reaching the missing-id message.
      TextView btnOkPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnOkPermission == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child is found.
      return new LayoutCheckPermissionBinding((LinearLayout) rootView, btnOkPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
