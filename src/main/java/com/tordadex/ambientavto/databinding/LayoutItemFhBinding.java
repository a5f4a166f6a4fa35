/*
 * Gives typed access to the views of layout_item_fh: two AppCompatButtons, an AppCompatEditText
 * and a TextView under a ConstraintLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up the four ids in the order btn_connect, btn_pair, et_item_id, tv_item_name,
 * and builds the binding only if all exist. A missing id stops the lookups and is reported by name
 * in a NullPointerException. The binding only holds references; it reads or writes no view state.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class LayoutItemFhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final AppCompatButton btnPair;

  @NonNull
  public final AppCompatEditText etItemId;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private; instances come only from bind, after every reference was found non-null.
   */
  private LayoutItemFhBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConnect, @NonNull AppCompatButton btnPair,
      @NonNull AppCompatEditText etItemId, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnPair = btnPair;
    this.etItemId = etItemId;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it, while attach false
    // keeps the returned view the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_item_fh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFhBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // With all four views missing, the message names btn_connect, since its check runs first and
    // breaks out at once.
    missingId: {
      id = R.id.btn_connect;
      AppCompatButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_pair;
      AppCompatButton btnPair = ViewBindings.findChildViewById(rootView, id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.et_item_id;
      AppCompatEditText etItemId = ViewBindings.findChildViewById(rootView, id);
      if (etItemId == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another type fails with a
      // ClassCastException only after the four lookups pass.
      return new LayoutItemFhBinding((ConstraintLayout) rootView, btnConnect, btnPair, etItemId,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
