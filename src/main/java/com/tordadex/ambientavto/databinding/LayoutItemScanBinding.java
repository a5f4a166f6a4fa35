/*
 * Binds layout_item_scan: a LinearLayout root holding a Button, an ImageView and three TextViews.
 * inflate creates the tree, and bind looks up connect_btn, device_icon, device_mac, device_name
 * and device_rssi2 in that order. It stops at the first id not found and throws a
 * NullPointerException that names it. The root is not looked up as a child; it is cast and stored
 * twice, once as the private root and once as the public itemScanRoot.
 */
package com.tordadex.ambientavto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordadex.ambientavto.R;

public final class LayoutItemScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceRssi2;

  /**
   * Refers to the same object that getRoot returns; the root's own id is never searched for, since
   * bind takes the root view it was given.
   */
  @NonNull
  public final LinearLayout itemScanRoot;

  private LayoutItemScanBinding(@NonNull LinearLayout rootView, @NonNull Button connectBtn,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceMac, @NonNull TextView deviceName,
      @NonNull TextView deviceRssi2, @NonNull LinearLayout itemScanRoot) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.deviceIcon = deviceIcon;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
    this.deviceRssi2 = deviceRssi2;
    this.itemScanRoot = itemScanRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root rather than parent, which the
    // casts in bind require.
    View root = inflater.inflate(R.layout.layout_item_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // If device_mac and device_rssi2 are both missing, the message names device_mac, the earlier
    // of the two checks.
    missingId: {
      id = R.id.connect_btn;
      Button connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_mac;
      TextView deviceMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceMac == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_rssi2;
      TextView deviceRssi2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceRssi2 == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup, so it cannot be missing; a root that is not a
      // LinearLayout fails this cast with a ClassCastException after all five child checks passed.
      LinearLayout itemScanRoot = (LinearLayout) rootView;

      return new LayoutItemScanBinding((LinearLayout) rootView, connectBtn, deviceIcon, deviceMac,
          deviceName, deviceRssi2, itemScanRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
