/*
 * Wraps the button_color layout. It exposes the root RelativeLayout, once more as container,
 * together with an ImageButton, an ImageView and a TextView found by id. inflate builds the tree
 * unattached and passes it to bind. bind checks hook, then imageview, then text_tip, returning the
 * holder only if all three exist and otherwise throwing with the missing id's name.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class ButtonColorBinding implements ViewBinding {
  /**
   * rootView and container refer to the same RelativeLayout. One is returned through getRoot and
   * the other is a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageButton hook;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textTip;

  private ButtonColorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageButton hook, @NonNull ImageView imageview, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.container = container;
    this.hook = hook;
    this.imageview = imageview;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only if asked, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.button_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is taken from the root before any id is assigned. No break can happen until the
      // first lookup, so id is always set by the time the throw below runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.hook;
      ImageButton hook = ViewBindings.findChildViewById(rootView, id);
      if (hook == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout for both the first and second arguments. The layout's
      // root element must be that class.
      return new ButtonColorBinding((RelativeLayout) rootView, container, hook, imageview, textTip);
    }
    // Only a break reaches this line. id names the first of hook, imageview or text_tip that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
