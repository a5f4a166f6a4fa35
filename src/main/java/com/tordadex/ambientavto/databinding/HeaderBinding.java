/*
 * Binds the header layout: its RelativeLayout root and the single required Button btn_bl. inflate
 * creates the tree, and bind checks for btn_bl. The binding is built only when btn_bl is found;
 * otherwise bind throws a NullPointerException whose message carries the resource name of the id.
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

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBl;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBl) {
    this.rootView = rootView;
    this.btnBl = btnBl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header, parent, false);
    // parent is only touched when attachToParent is true, so a null parent is accepted only
    // together with false, as the one-argument inflate passes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_bl;
      Button btnBl = ViewBindings.findChildViewById(rootView, id);
      if (btnBl == null) {
        break missingId;
      }

      return new HeaderBinding((RelativeLayout) rootView, btnBl);
    }
    // Reached only when btn_bl was not found; id still holds R.id.btn_bl, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
