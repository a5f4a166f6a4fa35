/*
 * Shows a list of DeviceItem entries, all in the FH row layout, and reports button clicks to one
 * listener. onBindViewHolder maps each item's connect, pair and auto-id flags onto the row's
 * buttons and id field. The view holder forwards a click on either button with the row's position
 * and item. The list is held by reference, so after items change the caller must call setDataList
 * or a notify method before the rows update.
 */
package com.tordadex.ambientavto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.config.DeviceItem;

import java.util.List;

public class SubBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context mContext;
  /**
   * Must not be null: getItemCount calls size on it and binding indexes into it by position.
   */
  private List<DeviceItem> dataList;
  private OnItemClickListener onItemClickListener;


  public SubBoxAdapter(Context context, List<DeviceItem> dataList) {
    this.mContext = context;
    this.dataList = dataList;
  }

  /**
   * Replaces the list reference and redraws every row, since no finer change information is given.
   */
  public void setDataList(List<DeviceItem> dataList) {
    this.dataList = dataList;
    notifyDataSetChanged(); // 通知适配器数据已更改
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only one row type exists, so viewType is ignored.
    return new FhViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_fh, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    FhViewHolder fhViewHolder = (FhViewHolder) holder;
    fhViewHolder.tv_name_ssi.setText(String.format(mContext.getResources().getString(R.string.sub_box_item_name_ssi),position,dataList.get(position).getDeviceSsi()));
    fhViewHolder.et_id.setText(dataList.get(position).getWorkId());
    // The id can be edited by hand only when the item does not assign its id automatically.
    fhViewHolder.et_id.setEnabled(!dataList.get(position).isAutoId());

    /** 检查 底座连接状态*/
    if(dataList.get(position).isConnect()){
      fhViewHolder.btn_connect.setBackgroundResource(R.drawable.bg_item_fh_connect);
      fhViewHolder.btn_connect.setTextColor(Color.parseColor("#00FFFF"));
      // Pairing is offered only once the base is connected.
      fhViewHolder.btn_pair.setEnabled(true);
    } else {
      // A recycled row may still show another item's state, so the layout's look comes back.
      fhViewHolder.btn_connect.setBackgroundResource(R.drawable.bg_item_btn);
      fhViewHolder.btn_connect.setTextColor(Color.parseColor("#FF333333"));
      fhViewHolder.btn_pair.setEnabled(false);
    }

    /** 检查 底座配对状态*/
    if (dataList.get(position).isPair()){
      // This check runs after the connection check and overrides it: a connected and paired item
      // ends with both buttons disabled and plain, although the step above enabled pair.
      fhViewHolder.btn_connect.setTextColor(Color.parseColor("#FF666666"));
      fhViewHolder.btn_connect.setBackgroundResource(R.drawable.bg_item_btn);
      fhViewHolder.btn_pair.setBackgroundResource(R.drawable.bg_item_btn);
      fhViewHolder.btn_connect.setEnabled(false);
      fhViewHolder.btn_pair.setEnabled(false);
    } else {
      // When not paired, connect stays clickable whatever the connection state, while pair keeps
      // the enabled value set by the connection step.
      fhViewHolder.btn_connect.setEnabled(true);
    }
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  /**
   * The listener is read at click time, so it may be set before or after rows are created; with
   * none set, clicks are ignored.
   */
  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.onItemClickListener = itemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position, DeviceItem deviceItem);
  }

  /**
   * An inner class, so onClick can reach the adapter's current listener and list.
   */
  private class FhViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView tv_name_ssi;
    private final EditText et_id;
    private final AppCompatButton btn_connect;
    private final AppCompatButton btn_pair;

    public FhViewHolder(@NonNull View itemView) {
      super(itemView);
      tv_name_ssi = itemView.findViewById(R.id.tv_item_name);
      et_id = itemView.findViewById(R.id.et_item_id);
      btn_connect = itemView.findViewById(R.id.btn_connect);
      btn_pair = itemView.findViewById(R.id.btn_pair);
      // One handler serves both buttons; the clicked view is passed on so the listener can tell
      // connect from pair by its id.
      btn_connect.setOnClickListener(this);
      btn_pair.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      if (onItemClickListener != null){
        // The item is looked up in the current list at click time rather than captured when the
        // row was bound.
        onItemClickListener.onItemClick(v,getLayoutPosition(), dataList.get(getLayoutPosition()));
      }
    }
  }
}
