/*
 * Holds only the FrameLayout root of the customview_color03 layout and exposes no child views.
 * Both inflate overloads build the tree unattached and call bind, which throws on a null root,
 * casts it, and returns the holder.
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

public final class CustomviewColor03Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomviewColor03Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewColor03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewColor03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, attachToParent=true relies on the addView below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.customview_color03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewColor03Binding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". There are no view lookups after
    // this point.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This succeeds only if the root is a FrameLayout, and getRoot hands back that same object.
    return new CustomviewColor03Binding((FrameLayout) rootView);
  }
}
