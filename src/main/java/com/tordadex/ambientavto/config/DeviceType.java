/*
 * Integer codes for device kinds, used as list item types and as the result of classifying a
 * Bluetooth search result by its advertised name.
 */
package com.tordadex.ambientavto.config;

import com.inuker.bluetooth.library.search.SearchResult;

/**
 * @Description: 这里 可能有两种方案
 * 1. 可以用getMultiItemType 获取item type， 也就是在 item entity中用类似java enum方式制定
 * 2. 自定义 item 对应的identification,然后根据identification去定义相应的itemtype
 */
public class DeviceType {
  /**扫描的状态*/
  public static final int DEVICE_SCAN=0;
  /**FDQ 设备*/
  public static final int FDQ=1;
  /**TWJ 设备*/
  public static final int TWJ=2;
  /**SMART_LED 设备*/
  public static final int SMART_LED=3;
  public static final int FH=4;
  public static final int DEVICE_FRAG =5;

  //获取连接设备的类型
  public static int getDeviceType(SearchResult searchResult){
    // Names that are null, empty, end with NULL or match no rule stay DEVICE_SCAN.
    int type=DEVICE_SCAN;
    if(searchResult.getName() != null && !searchResult.getName().isEmpty() && !searchResult.getName().endsWith("NULL")) {
      // Rules are tried in order and the first match wins, so "Fresh Air FH" contains FH and
      // yields FH, not DEVICE_FRAG.
      if(searchResult.getName().startsWith("iTAG")){
        type=FDQ;
      }
      else if(searchResult.getName().startsWith("NokeLock")){
        type=TWJ;
      }
      else if(searchResult.getName().contains("FH")) {
        type = FH;
      }else if (searchResult.getName().contains("Fresh Air")){
        type = DEVICE_FRAG;
      }
    }
    return type;
  }
}
