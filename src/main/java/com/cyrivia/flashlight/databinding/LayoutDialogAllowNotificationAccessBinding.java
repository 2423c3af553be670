/*
 * Inflates the layout_dialog_allow_notification_access resource, or wraps an existing root, and
 * exposes its one required child, btnOk, as a final field. Inflation always goes through bind(),
 * which throws a NullPointerException naming the id if btnOk is missing.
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

public final class LayoutDialogAllowNotificationAccessBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the root must be a LinearLayout because bind() casts it to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  private LayoutDialogAllowNotificationAccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAllowNotificationAccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAllowNotificationAccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, since attachToRoot is false; addView below attaches it,
    // and calling with attachToParent true but a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_dialog_allow_notification_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAllowNotificationAccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnOk;
      // If an element with this id exists but is not a TextView, the unchecked cast throws
      // ClassCastException before the null check.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root is cast last, only after btnOk has been resolved.
      return new LayoutDialogAllowNotificationAccessBinding((LinearLayout) rootView, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
