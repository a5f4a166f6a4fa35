/*
 * Wraps the root of the customview_color04 layout, which exposes no child views, so binding needs
 * nothing but the root cast to FrameLayout; both inflate overloads end in bind, and getRoot hands
 * that same root back.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordadex.ambientavto.R;

public final class CustomviewColor04Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomviewColor04Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewColor04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewColor04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params because attachToRoot is false; attaching is
    // done below on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.customview_color04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewColor04Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomviewColor04Binding((FrameLayout) rootView);
  }
}
