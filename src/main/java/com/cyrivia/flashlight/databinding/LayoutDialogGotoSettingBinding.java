/*
 * Binds the layout_dialog_goto_setting layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the btnAllow, btnDismiss and tvContent children and wraps them
 * with the LinearLayout root. Callers can also call bind directly on a root they inflated
 * themselves. Either path fails with a NullPointerException naming the first child id not found,
 * so a returned binding always holds all three views.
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

public final class LayoutDialogGotoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView tvContent;

  private LayoutDialogGotoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllow, @NonNull TextView btnDismiss, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDismiss = btnDismiss;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGotoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGotoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and always gets false for attaching, so
    // adding to parent happens here in one place. With the one-argument inflate the root has no
    // parent and gets no such parameters.
    View root = inflater.inflate(R.layout.layout_dialog_goto_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGotoSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, if btnAllow is found but
    // btnDismiss is not, the message below names btnDismiss and tvContent is never searched.
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutDialogGotoSettingBinding((LinearLayout) rootView, btnAllow, btnDismiss,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
