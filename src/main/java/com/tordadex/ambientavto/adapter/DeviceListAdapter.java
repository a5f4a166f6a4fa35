/*
 * Binds DeviceItem rows for a multi-type list: each item's getItemType value picks the layout
 * registered in the constructor, and convert fills that layout. Scan rows show MAC, name and
 * connection flag, and set the action button's label, text color and icon from the connected and
 * bound flags. FH rows show a numbered name with the device ssi and the work id. Button clicks are
 * registered here so the base adapter can report them to its item child click listener.
 */
package com.tordadex.ambientavto.adapter;

import android.graphics.Color;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.config.DeviceType;

import java.util.List;

//1. 当只有一个item类型时，如果不用getMultiItemType 则默认是0
//2. 有多个item类型时，在创建数据时，需要有自定义的identification 数据，这里选择是DeviceType

public class DeviceListAdapter extends BaseMultiItemQuickAdapter<DeviceItem, BaseViewHolder> {

  /**
   * Each DeviceType constant used as an item type must be paired with its layout here, because
   * convert reads view ids that exist only in the layout of the matching type.
   */
  public DeviceListAdapter(List<DeviceItem> data) {
    super(data);
    addItemType(DeviceType.SMART_LED, R.layout.layout_item_led);
    addItemType(DeviceType.DEVICE_SCAN, R.layout.layout_item_scan);
    addItemType(DeviceType.FH, R.layout.layout_item_fh);
  }

  /**
   * 参考 MultipleItemQuickAdapter.java, 此处是用deviceitem.itemType(), 在convert 中
   * 通过不同的ItemType来更新相应的view 的数据
   *
   */
  @Override
  protected void convert(@NonNull BaseViewHolder holder, DeviceItem deviceItem) {
    // getItemType returns the item's myItemType, set in the DeviceItem constructor or through
    // setMyItemType.
    switch (deviceItem.getItemType()) {
      case DeviceType.DEVICE_SCAN:
        holder.addOnClickListener(R.id.connect_btn)
            .setText(R.id.device_mac, deviceItem.getDeviceMac())
            .setText(R.id.device_name, deviceItem.getDeviceName())
            .setText(R.id.device_rssi2, "Connect:"+deviceItem.isConnect());
        holder.setImageDrawable(R.id.device_icon,holder.itemView.getResources().getDrawable(R.drawable.permission_shape_wait_background));
        // The connected state takes priority over the bound state: a connected device shows delete
        // in red with the on icon whether or not it is bound.
        if (deviceItem.isConnect()){
          Button btn=holder.itemView.findViewById(R.id.connect_btn);
          btn.setText(holder.itemView.getResources().getString(R.string.delete_device));
          btn.setTextColor(Color.rgb(255,0,0));
          holder.setImageDrawable(R.id.device_icon,holder.itemView.getResources().getDrawable(R.drawable.bt_on));
        }else{
          // Text color is set in both branches because holders are reused, so a row that earlier
          // showed a connected device would otherwise keep red text.
          Button btn=holder.itemView.findViewById(R.id.connect_btn);
          btn.setTextColor(Color.rgb(255,255,255));
          if (deviceItem.isUserDevice()){
            holder.setImageDrawable(R.id.device_icon,holder.itemView.getResources().getDrawable(R.drawable.bt_off_bind));
            btn.setText(holder.itemView.getResources().getString(R.string.delete_device));
            // A bound fragrance unit offers connect instead of delete.
            if (deviceItem.getScanImageViewType()==DeviceType.DEVICE_FRAG){
              btn.setText(holder.itemView.getResources().getString(R.string.connect_device));
            }
          }
          else{
            holder.setImageDrawable(R.id.device_icon,holder.itemView.getResources().getDrawable(R.drawable.bt_off));
            btn.setText(holder.itemView.getResources().getString(R.string.connect_device));
          }
        }
          break;
      // LED rows have no data to bind, so their layout is shown as inflated.
      case DeviceType.SMART_LED:
        break;
      case DeviceType.FH:
        // The name is the sub_box_item_name_ssi string formatted with the row's layout position
        // and the device ssi, so the first row gets 0.
        holder.addOnClickListener(R.id.btn_connect, R.id.btn_pair)
            .setText(R.id.tv_item_name,String.format(mContext.getResources().getString(R.string.sub_box_item_name_ssi),holder.getLayoutPosition(),deviceItem.getDeviceSsi()))
            .setText(R.id.et_item_id,deviceItem.getWorkId());
        break;
      default:
        break;
    }
  }
}
