/*
 * Holds typed references into the activity_mode_select2 layout: two buttons, a WheelView, and the
 * root RelativeLayout, which is also exposed as container. The inflate overloads build the tree
 * unattached and hand it to bind. bind finds each required child by id, in the order btn,
 * btn_back, wheelview. It returns a holder only if every lookup succeeds and otherwise throws with
 * the failing id's name.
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

import com.contrarywind.view.WheelView;
import com.tordadex.ambientavto.R;

public final class ActivityModeSelect2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WheelView wheelview;

  private ActivityModeSelect2Binding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull Button btnBack, @NonNull RelativeLayout container, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnBack = btnBack;
    this.container = container;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, so a null parent is
    // acceptable only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_mode_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeSelect2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps to the throw below, bypassing construction. id keeps the id that
    // failed, so the message names that view.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // container is not searched for. It is the root cast to RelativeLayout, so this step cannot
      // fail as a missing view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      // The root is cast twice, once for container and once for rootView. Both fields end up as
      // the same object.
      return new ActivityModeSelect2Binding((RelativeLayout) rootView, btn, btnBack, container,
          wheelview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
