/*
 * Wraps the activity_device_list layout in one object whose final fields point at its back button,
 * refresh button, top bar and device RecyclerView. Both inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a root that already exists. bind looks up the
 * four required children by resource id and creates the holder only when all of them are found.
 * Otherwise it throws, naming the id that failed. The root is stored as a RelativeLayout and
 * returned by getRoot.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvDevice;

  private ActivityDeviceListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRefresh, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.rlTop = rlTop;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind sees the same root
    // either way. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor. id still
    // holds the last id tried, so a layout without rl_top fails with that id's resource name in
    // the message.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type fails
      // here with ClassCastException.
      return new ActivityDeviceListBinding((RelativeLayout) rootView, btnBack, btnRefresh, rlTop,
          rvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
