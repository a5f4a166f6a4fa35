/*
 * Holds one device entry for the list adapters: its display data, its connection, binding and
 * pairing flags, and the item type that chooses its row layout. It extends LitePalSupport so it
 * can be stored with LitePal, and it implements MultiItemEntity by returning myItemType from
 * getItemType. A new item starts unbound, disconnected and unpaired, with ssi 0, an empty work id
 * and auto id off.
 */
package com.tordadex.ambientavto.config;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.litepal.crud.LitePalSupport;

public class DeviceItem extends LitePalSupport implements MultiItemEntity{
  /** 用户绑定设备*/
  private boolean isUserDevice=false;
  private boolean isConnect=false;
  private int deviceSsi=0;
  private String workId="";
  /**
   * When true, SubBoxAdapter disables editing of the work id field.
   */
  private boolean isAutoId=false;
  /** 配对信息*/
  private boolean isPair =false;

  public boolean isUserDevice() {
    return isUserDevice;
  }

  public void setUserDevice(boolean userDevice) {
    isUserDevice = userDevice;
  }

  public boolean isConnect() {
    return isConnect;
  }

  public void setConnect(boolean connect) {
    isConnect = connect;
  }

  public int getDeviceSsi() {
    return deviceSsi;
  }

  public void setDeviceSsi(int deviceSsi) {
    this.deviceSsi = deviceSsi;
  }

  private int myItemType;
  private String deviceName;
  private String deviceMac;
  /**
   * Defaults to 0; DeviceListAdapter compares it with DeviceType.DEVICE_FRAG to choose the button
   * label of a bound, disconnected scan row.
   */
  private int scanImageViewType;

  /**
   * myItemType should be a DeviceType constant registered in DeviceListAdapter, since it selects
   * the row layout.
   */
  public DeviceItem(int myItemType, String deviceMac, String deviceName) {
    this.myItemType = myItemType;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
  }

  public int getMyItemType() {
    return myItemType;
  }

  public void setMyItemType(int myItemType) {
    this.myItemType = myItemType;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public String getDeviceMac() {
    return deviceMac;
  }

  public void setDeviceMac(String deviceMac) {
    this.deviceMac = deviceMac;
  }

  public int getScanImageViewType() {
    return scanImageViewType;
  }

  public void setScanImageViewType(int scanImageViewType) {
    this.scanImageViewType = scanImageViewType;
  }

  @Override
  public int getItemType() {
    return myItemType;
  }

  public void setWorkId(String workId) {
    this.workId = workId;
  }

  public String getWorkId() {
    return workId;
  }

  public boolean isAutoId() {
    return isAutoId;
  }

  public void setAutoId(boolean autoId) {
    isAutoId = autoId;
  }

  public boolean isPair() {
    return isPair;
  }

  public void setPair(boolean pair) {
    isPair = pair;
  }
}
