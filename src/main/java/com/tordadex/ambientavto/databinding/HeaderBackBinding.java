/*
 * Binds the header_back layout: inflate builds it, and bind checks for the one required child, the
 * Button title_back, before wrapping it together with the RelativeLayout root. If that child is
 * absent, bind throws a NullPointerException naming its id.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class HeaderBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button titleBack;

  private HeaderBackBinding(@NonNull RelativeLayout rootView, @NonNull Button titleBack) {
    this.rootView = rootView;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root, so bind
    // below gets the RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.header_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.title_back;
      Button titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root of another type passes the id check and
      // then fails with a ClassCastException.
      return new HeaderBackBinding((RelativeLayout) rootView, titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
