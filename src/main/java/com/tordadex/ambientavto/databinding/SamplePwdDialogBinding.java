/*
 * Binds a layout that exposes only its LinearLayout root and has no child views to look up.
 * inflate builds the view and optionally attaches it, and bind just checks it for null and casts
 * it.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordadex.ambientavto.R;

public final class SamplePwdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SamplePwdDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplePwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplePwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; adding the view happens below when requested.
    View root = inflater.inflate(R.layout.sample_pwd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplePwdDialogBinding bind(@NonNull View rootView) {
    // No lookup runs here, so this explicit check gives a null root a clear "rootView" message
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new SamplePwdDialogBinding((LinearLayout) rootView);
  }
}
