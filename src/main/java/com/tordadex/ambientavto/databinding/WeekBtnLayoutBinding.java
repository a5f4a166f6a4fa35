/*
 * Binds the week button layout, a RelativeLayout root that also serves as the container, with one
 * text view. inflate creates the view and optionally attaches it, and bind looks up the text view.
 * bind returns the binding or throws an exception naming the missing ID.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class WeekBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textTip;

  private WeekBtnLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.container = container;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves LayoutParams only; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.week_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast directly, so container and rootView are the same object.
      RelativeLayout container = (RelativeLayout) rootView;
      id = R.id.text_tip;
      // text_tip is the only lookup, so it is the only ID the exception can report.
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      return new WeekBtnLayoutBinding((RelativeLayout) rootView, container, textTip);
    }
    // getResourceName turns the numeric ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
