/*
 * Maps the layout_item_language layout onto typed fields: the ShadowLayout root, also exposed as
 * layoutItemLanguage, plus imgIconFlag, rbCheck and txtNameCountry. Either inflate overload ends
 * in bind, which looks up the three children in that order. bind builds the binding only when all
 * three are found, and names the first absent one in a NullPointerException. The root must be a
 * ShadowLayout for the casts to succeed.
 */
package com.cyrivia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.flashlight.R;
import com.cyrivia.flashlight.customview.shadow_layout.ShadowLayout;

public final class LayoutItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView imgIconFlag;

  @NonNull
  public final ShadowLayout layoutItemLanguage;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final TextView txtNameCountry;

  private LayoutItemLanguageBinding(@NonNull ShadowLayout rootView, @NonNull ImageView imgIconFlag,
      @NonNull ShadowLayout layoutItemLanguage, @NonNull RadioButton rbCheck,
      @NonNull TextView txtNameCountry) {
    this.rootView = rootView;
    this.imgIconFlag = imgIconFlag;
    this.layoutItemLanguage = layoutItemLanguage;
    this.rbCheck = rbCheck;
    this.txtNameCountry = txtNameCountry;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView call below is the only attachment step.
    View root = inflater.inflate(R.layout.layout_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIconFlag;
      ImageView imgIconFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFlag == null) {
        break missingId;
      }

      // layoutItemLanguage is the root cast once more, so it always equals getRoot() and needs no
      // null check.
      ShadowLayout layoutItemLanguage = (ShadowLayout) rootView;

      // If imgIconFlag was found but rbCheck is missing, id holds rbCheck's id when the break
      // leaves the block. The error then names rbCheck rather than txtNameCountry.
      id = R.id.rbCheck;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.txtNameCountry;
      TextView txtNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCountry == null) {
        break missingId;
      }

      return new LayoutItemLanguageBinding((ShadowLayout) rootView, imgIconFlag,
          layoutItemLanguage, rbCheck, txtNameCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
