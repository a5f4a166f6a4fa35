package com.tordadex.ambientavto.config.eventbus;

/**
 * Kinds of event passed through the eventbus package; a receiver tells them apart by constant, and
 * the comment above each one gives its meaning.
 */
public enum EventType {
    //广播蓝牙

    //连接成功
   UPDATE_RECVIEW,
    //蓝牙的消息
   DEVICE_VALUE_UPDATE,
    //获取当前设备
    DEVICE_DATA_GET,
   //蓝牙连接成功
    BT_CONNECTED,
    //蓝牙断开
    BT_DISCONNECTED,

    //改变模式
    BT_UPDATE_CAR_COLOR,

    //主板收到,发送灯子板id该表写入dsp
    SET_OUT_BOX_DIR_SUCCESS,
    //主板收到,进入设置灯id流程
    ENTER_SUB_BOX_SET,
    //取消设置子板编号
    EXIT_SUB_BOX_SET,
    //根据RF成功更新灯子板空调数据
    RF_SET_SUCCESS,
    //根据RF失败弹窗
    RF_SET_FAILED,
    //选中手动编号, 可以在输入框输入
    RF_SET_WORK_ID,
    //连接FH成功
    FH_CONNECTED,

    FH_PAIR,
    //fragMatch更新，需要实时更新subbox的状态
    FRAG_DEVICE_VALUE_UPDATE,

}
