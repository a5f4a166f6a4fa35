/*
 * Keeps app-wide state for BLE lighting and fan devices and is the only path the shown code uses
 * to talk to them. onCreate sets up the LitePal database, loads the saved devices, connects to
 * each one and starts a short scan. When a connection comes up, the status listener subscribes to
 * notifications and parses incoming frames into the public fields, then posts EventBus events so
 * screens can refresh. The send methods build command frames: 0x55…0xaa light frames closed by a
 * complemented-sum checksum, and 0xa5 fan frames closed by an additive check byte. All of them
 * write to the same serial service and characteristic.
 */
package com.tordadex.ambientavto;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.config.DeviceType;
import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Every method here uses bluetoothClient, which onCreate creates, so nothing may be sent before
 * the framework has run onCreate.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the framework has created the
     * Application.
     */
    private static MyApplication myApplication;

    public static MyApplication getInstance() {
        return myApplication;
    }

    //设备的串口服务与特征值
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    /**
     * Every write and notification subscription in this class uses this characteristic under
     * SERVICE_UUID.
     */
    public static final UUID CHARACTER_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    /**
     * Read by the status-frame parser: 2 makes deviceMode follow group 2, and any other value
     * makes it follow group 1.
     */
    public int selectMode = 0;//选择需要设置效果的组，一组或二组
    /**
     * Copied from mode1 or mode2 whenever a 0x55 0x0e 0x00 status frame arrives.
     */
    public int deviceMode = 0;//当前模式
    public int soundSen = 100;//声音灵敏度
    public int flowMode = 0;//流水模式
    /**
     * flowMode1 comes from the high nibble of byte 3 of a 0x55 0x07 0x01 frame, and flowMode2
     * comes from its low nibble minus 10.
     */
    public int flowMode1 = 0;//流水模式
    public int flowMode2 = 0;//流水模式
    public int speedValue = 5;//速度
    /**
     * Filled from an unsigned byte, so a reported count lies in 0–255.
     */
    public int ledCount = 150;//灯数
    public int ledDir = 0;//方向

    /*各模式分开存放*/
    public boolean isWlc = false;//白灵动
    /**
     * These eight flags come from byte 6 of the flow frame, from isWlc at bit 0 up to isOther at
     * bit 7.
     */
    public boolean isDow = false;//灯塔
    public boolean isOsw = false;//一体式流水
    public boolean isSbw = false;//呼吸灯
    public boolean isRrw = false;//彩虹灯
    public boolean isTtf = false;//追逐流水
    public boolean isDfw = false;//跳变流水
    public boolean isOther = false;//动态流水

    public int aobDir = 0;//AOB版方向

    //灯带1信息
    public int brightness1 = 100;//亮度
    /**
     * Keeps the default 100 until the first status frame replaces it with the device's mode byte.
     */
    public int mode1 = 100;//模式
    public int r1 = 255;//颜色
    public int g1 = 255;
    public int b1 = 255;

    //灯带2信息
    public int brightness2 = 100;//亮度
    public int mode2 = 100;//模式
    public int r2 = 255;//颜色
    public int g2 = 255;
    public int b2 = 255;

    /**
     * Set from byte 13 of a status frame, where any nonzero value means on, and passed to
     * bleLightOnOffListener.
     */
    public boolean isOn = false;

    /**
     * This and the next four strings are filled from text replies, chosen by the third byte of the
     * reply: 0x10, 0x15, 0x12, 0x13 and 0x14 in order.
     */
    public String hardVersion = "";
    public String softVersion = "";
    public String workId = "";
    public String carFactory = "";
    public String carMode = "";

    /**
     * The fan fields are overwritten by the fan-notification parser, which reads one of two frame
     * layouts.
     */
    public boolean fraState = false;//风扇开关
    public int fraSpeed = 0;//风扇速度
    public boolean nioState = false;//负离子开关
    public int fraMode = 1;//风扇模式
    public int fraType = 1;//风扇
    public int interSeconds = 1;//间歇时间
    public int workSeconds = 1;//工作时间
    public int fraQuantity1 = 100;//风量
    public int fraQuantity2 = 100;//风量
    public int fraQuantity3 = 100;//风量

    /**
     * Set true when any saved device connects. Cleared when every saved device has dropped, and
     * also when a pairing box disconnects.
     */
    public boolean deviceConnectState = false;
    /**
     * Replaced in onCreate by the database rows. Entries are looked up by MAC, sometimes by equals
     * and sometimes by contains.
     */
    public List<DeviceItem> userDeviceList = new ArrayList<>();//用户数据库存储的设备列表
    /**
     * Entries here receive the pairing frames, and their connect and pair flags are set by
     * connectDevice and by the status listener.
     */
    public List<DeviceItem> fhDeviceList = new ArrayList<>();//豆包设备列表

    /**
     * Created once in onCreate and shared by every connect, write and notify call in this class.
     */
    public BluetoothClient bluetoothClient;


    public boolean power = true;


    /**
     * LitePal must be initialised before findAll, and the client must exist before any
     * connectDevice call, which fixes the order of the steps below.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        //litepal
        LitePal.initialize(this);
        // Guards against replacing a client that already exists.
        if (bluetoothClient == null) {
            bluetoothClient = new BluetoothClient(this);
        }
        //从数据库中获取设备列表
        userDeviceList = LitePal.findAll(DeviceItem.class);
        //数据库中已有的设备连接状态与配对状态初始化
        for (int i = 0; i < userDeviceList.size(); i++) {
            // Each saved device starts out disconnected until the connect callback or the status
            // listener reports otherwise.
            userDeviceList.get(i).setConnect(false);
            deviceConnectState = false;
            //开始连接设备
            connectDevice(userDeviceList.get(i).getDeviceMac());
        }
        for (DeviceItem item : fhDeviceList) {
            item.setConnect(false);
            item.setPair(false);
        }

        // One BLE scan of 7 seconds. Results go to searchResponse, which only flags devices that
        // are already saved.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(7000, 1)//连续扫描7秒，扫描1次
                .build();


        // The scan runs alongside the connects started above.
        bluetoothClient.search(request, searchResponse);

    }


    //重启蓝牙
    public void blReOpen() {
        //数据库中已有的设备连接状态与配对状态初始化
        for (int i = 0; i < userDeviceList.size(); i++) {
            // Used after Bluetooth comes back on: each saved device is marked disconnected and a
            // fresh connect is started, without a new scan.
            userDeviceList.get(i).setConnect(false);
            deviceConnectState = false;
            //开始连接设备
            connectDevice(userDeviceList.get(i).getDeviceMac());

        }
    }

    /**
     * 连接设备
     *
     * @param mac
     */
    public void connectDevice(String mac) {
        // The listener is registered before connecting so that status changes for this MAC reach
        // the handler that subscribes to notifications. Each call registers it again.
        bluetoothClient.registerConnectStatusListener(mac, mBleConnectStatusListener);
        // The connection uses the shared options, with up to 3 retries, a 30 s connect timeout and
        // a 20 s service-discovery timeout.
        bluetoothClient.connect(mac, options, (code, data) -> {
            // Failed attempts are dropped here. Reconnecting after a drop is done by the status
            // listener.
            if (code != Constants.REQUEST_SUCCESS) {
                return;
            }
            // 连接成功
            for (int j = 0; j < userDeviceList.size(); j++) {
                // Matched with contains, so an exact MAC always matches. The two events are posted
                // once for each matching entry.
                if (userDeviceList.get(j).getDeviceMac().contains(mac)) {
                    userDeviceList.get(j).setConnect(true);
                    deviceConnectState = true;
                    userDeviceList.get(j).setUserDevice(true);
                    EventBus.getDefault().post(new MessageEvent(EventType.UPDATE_RECVIEW));
                    EventBus.getDefault().post(new MessageEvent(EventType.BT_CONNECTED));
                }
            }
            // Pairing boxes are matched by exact MAC, unlike the saved-device list above.
            for (DeviceItem item : fhDeviceList) {
                if (item.getDeviceMac().equals(mac)) {
                    item.setConnect(true);
                    EventBus.getDefault().post(new MessageEvent(EventType.FH_CONNECTED));
                }
            }

        });
    }

    /**
     * 添加并连接设备
     *
     * @param item
     */
    public void addAndConnectDevice(DeviceItem item) {
        // Acts only when the item's MAC equals an entry already in userDeviceList, and it saves
        // that list entry rather than the argument. If the MAC is already in the database, nothing
        // is saved or connected.
        for (int i = 0; i < userDeviceList.size(); i++) {
            if (item.getDeviceMac().equals(userDeviceList.get(i).getDeviceMac())) {
                userDeviceList.get(i).setUserDevice(true);
                //如果数据库中没有就添加到数据库
                if (!isDbContainDevice(item.getDeviceMac())) {
                    userDeviceList.get(i).save();
                    connectDevice(item.getDeviceMac());
                }
            }

        }
    }

    /**
     * 根据mac地址删除设备与蓝牙连接
     *
     * @param MAC
     */
    public void deleteDeviceByMac(String MAC) {
        // The first pass deletes the database row of every match. Since equals implies contains,
        // it covers the same set as the second pass.
        for (int i = 0; i < userDeviceList.size(); i++) {
            if (userDeviceList.get(i).getDeviceMac().equals(MAC) || userDeviceList.get(i).getDeviceMac().contains(MAC)) {
                userDeviceList.get(i).delete();
            }
        }
        // Walks backwards so that removing an index does not shift entries that have not been
        // checked yet.
        for (int i = userDeviceList.size() - 1; i >= 0; i--) {
            if (userDeviceList.get(i).getDeviceMac().contains(MAC)) {
                userDeviceList.remove(i);
            }
        }
        // The disconnect comes after removal, so when the disconnect status arrives, the listener
        // finds no saved entry and starts no reconnect.
        bluetoothClient.disconnect(MAC);

        EventBus.getDefault().post(new MessageEvent(EventType.UPDATE_RECVIEW));
    }

    //如果数据库中找到这个设备返回true
    private boolean isDbContainDevice(String mac) {
        // Loads the whole table on each call and compares MACs exactly and case-sensitively. An
        // empty table returns false.
        List<DeviceItem> dbDeviceList = LitePal.findAll(DeviceItem.class);
        boolean state = false;
        for (int i = 0; i < dbDeviceList.size(); i++) {
            // Keeps scanning after a hit, and the result only records whether any row matched.
            if (mac.equals(dbDeviceList.get(i).getDeviceMac())) {
                state = true;
            }
        }
        return state;
    }

    /**
     * 发送指令给设备
     *
     * @param bytes
     */
    public void sendByteToBle(byte[] bytes) {

        // Sends the frame to every entry flagged both as a user device and as connected, in list
        // order. If none qualifies, nothing is written.
        for (int i = 0; i < userDeviceList.size(); i++) {
            DeviceItem item = userDeviceList.get(i);
            if (item.isUserDevice() && item.isConnect()) {
                // writeNoRsp does not wait for a reply, and the result code is ignored.
                bluetoothClient.writeNoRsp(item.getDeviceMac(), SERVICE_UUID,
                        CHARACTER_UUID,
                        bytes, code -> {

                        });

                new Handler().postDelayed(() -> {

                }, 100L);
            }
        }

    }

    /**
     * 发送连接状态检测指令
     *
     * @param mac
     */
    public void sendConnectedCheck(String mac) {
        // A fixed frame whose checksum is precomputed: ~(0x02+0x00+0x00) = 0xfd. It goes to one
        // MAC, whatever that device's list flags are.
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x00, (byte) 0x00, (byte) 0xfd, (byte) 0xaa};
        sendByteToBleByMac(mac, bytes);
    }


    /**
     * 获取配件信息
     */
    public void sendGetDeviceInfo() {
        // Precomputed checksum: ~(0x02+0x00+0x01) = 0xfc. The frame is sent to every connected
        // user device.
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x00, (byte) 0x01, (byte) 0xfc, (byte) 0xaa};
        sendByteToBle(bytes);

    }


    /**
     * @param p1 灯带1亮度
     * @param p2 灯带2亮度
     */
    public void sendSetBrightness(byte p1, byte p2) {
        // Light frame layout: 0x55 header, length, command, parameters, a 0xcc placeholder for the
        // checksum, then a 0xaa trailer.
        byte[] bytes = {(byte) 0x55, (byte) 0x03, (byte) 0x02, p1, p2, (byte) 0xcc, (byte) 0xaa};
        // The checksum is the complement of length + command + parameters, cut to 8 bits (0x05 =
        // 0x03 + 0x02). For example, p1=100 and p2=50 give ~155, whose low byte is 0x64.
        byte a = (byte) ~(0x05 + p1 + p2);
        byte b = (byte) (a % 256);
        bytes[5] = b;
        sendByteToBle(bytes);
    }

    /**
     * @param p1 模式
     * @param p2 速度
     */
    public void sendSetMode(int p1, int p2) {
        // Uses the same checksum rule, with 0x06 = length 0x03 + command 0x03. Casting the ints to
        // byte keeps only their low 8 bits.
        byte[] bytes = {(byte) 0x55, (byte) 0x03, (byte) 0x03, (byte) p1, (byte) p2, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x06 + p1 + p2);
        byte b = (byte) (a % 256);
        bytes[5] = b;
        sendByteToBle(bytes);
    }

    /**
     * 颜色
     *
     * @param p1
     * @param p2
     * @param p3
     */
    public void sendSetRgb(int p1, int p2, int p3, int p4, int p5, int p6) {
        // A call with all six values zero still sends the frame but leaves the stored colours as
        // they were. Otherwise each value is stored masked to 0–255.
        if (p1 + p2 + p3 + p4 + p5 + p6 != 0) {
            r1 = p1 & 0xff;
            g1 = p2 & 0xff;
            b1 = p3 & 0xff;
            r2 = p4 & 0xff;
            g2 = p5 & 0xff;
            b2 = p6 & 0xff;
        }
        byte[] bytes = {(byte) 0x55, (byte) 0x07, (byte) 0x04, (byte) p1, (byte) p2, (byte) p3, (byte) p4, (byte) p5, (byte) p6, (byte) 0xcc, (byte) 0xaa};
        // The sum is taken over the full ints before narrowing. For example, (255,0,0,0,0,255)
        // gives 0x0b+510 = 0x209, and ~0x09 = 0xf6.
        byte a = (byte) ~(0x07 + 0x04 + p1 + p2 + p3 + p4 + p5 + p6);
        byte b = (byte) (a % 256);
        bytes[9] = b;
        sendByteToBle(bytes);
    }

    /**
     * 灯开关
     *
     * @param p1
     */
    public void sendLightOnOff(byte p1) {
        // 0x06 + 0x01 equals length 0x02 + command 0x05, so the same checksum rule holds.
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x05, p1, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x06 + 0x01 + p1);
        byte b = (byte) (a % 256);
        bytes[4] = b;
        sendByteToBle(bytes);
    }

    /**
     * 设置麦克灵敏度
     *
     * @param p1
     */
    public void sendSetMicSen(byte p1) {
        // 0x07 + 0x01 equals length 0x02 + command 0x06.
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x06, p1, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x07 + 0x01 + p1);
        byte b = (byte) (a % 256);
        bytes[4] = b;
        sendByteToBle(bytes);
    }

    /**
     * 设置模式
     *
     * @param p1
     */
    public void sendSetFlowMode(int p1) {
        // Maps p1 to one byte. The low nibble names a group (0–1→0x0a, 2–8→0x0b, 9–12→0x0c,
        // 13–18→0x0d, 19–22→0x0e) and the high nibble is the index within that group. Values above
        // 22 leave the byte at 0.
        byte b = 0;
        // For example, p1=10 falls in the 9–12 group: (10-9)<<4 | 0x0c = 0x1c. The flow-frame
        // parser reads 0x1c back as flowMode1=1 and flowMode2=2.
        if (p1 <= 1) {
            int a = p1 << 4;
            int c = a | 0x0a;
            b = (byte) c;
        } else if (p1 <= 8) {
            int a = (p1 - 2) << 4;
            int c = a | 0x0b;
            b = (byte) c;
        } else if (p1 <= 12) {
            int a = (p1 - 9) << 4;
            int c = a | 0x0c;
            b = (byte) c;
        } else if (p1 <= 18) {
            int a = (p1 - 13) << 4;
            int c = a | 0x0d;
            b = (byte) c;
        } else if (p1 <= 22) {
            int a = (p1 - 19) << 4;
            int c = a | 0x0e;
            b = (byte) c;
        }
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x22, b, (byte) 0xcc, (byte) 0xaa};

        // 0x24 = length 0x02 + command 0x22. For the 0x1c example, ~0x40 = 0xbf.
        byte a = (byte) ~(0x24 + b);
        byte c = (byte) (a % 256);
        bytes[4] = c;
        sendByteToBle(bytes);
    }

    /**
     * 设置速度
     *
     * @param p1
     */
    public void sendSetSpeed(byte p1) {
        // Speed, direction and LED count use the same frame shape, with checksum bases 0x25, 0x26
        // and 0x28, each equal to 0x02 plus its command byte.
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x23, p1, (byte) 0xcc, (byte) 0xaa};

        byte a = (byte) ~(0x25 + p1);
        byte b = (byte) (a % 256);
        bytes[4] = b;
        sendByteToBle(bytes);
    }

    /**
     * 设置方向
     *
     * @param p1
     */
    public void sendSetDir(byte p1) {
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x24, p1, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x26 + p1);
        byte b = (byte) (a % 256);
        bytes[4] = b;
        sendByteToBle(bytes);
    }

    /**
     * 设置灯数
     *
     * @param p1
     */
    public void sendLedCount(byte p1) {
        // The count travels in one byte, so the default 150 is sent as 0x96.
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x26, p1, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x28 + p1);
        byte b = (byte) (a % 256);
        bytes[4] = b;
        sendByteToBle(bytes);
    }

    /**
     * Queries codes 0x10 to 0x15 at 500 ms intervals, over 2.5 s. new Handler() binds to the
     * calling thread's Looper, so this must be called from a thread that has one, such as the main
     * thread.
     */
    public void getCarState() {
        sendGetCarStatus((byte) 0x10);
        new Handler().postDelayed(() -> {
            sendGetCarStatus((byte) 0x11);

        }, 500);
        new Handler().postDelayed(() -> {
            sendGetCarStatus((byte) 0x12);

        }, 1000);
        new Handler().postDelayed(() -> {
            sendGetCarStatus((byte) 0x13);

        }, 1500);
        new Handler().postDelayed(() -> {
            sendGetCarStatus((byte) 0x14);

        }, 2000);
        new Handler().postDelayed(() -> {
            sendGetCarStatus((byte) 0x15);

        }, 2500);
    }

    /**
     * 获取车载信息
     *
     * @param p1
     */
    public void sendGetCarStatus(byte p1) {
        // Command 0x00 adds nothing to the sum, so the checksum is ~(0x02 + p1). For example, 0x10
        // gives ~0x12 = 0xed.
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x00, p1, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x02 + p1);
        byte b = (byte) (a % 256);
        bytes[4] = b;
        sendByteToBle(bytes);
    }

    /**
     * 设置rf模块
     *
     * @param p1
     */
    public void sendRfSetting(byte p1) {
        // 0x18 = 0x02 + 0x16. Replies whose third byte is 0x16 are turned into RF events by the
        // light parser.
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x16, p1, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x18 + p1);
        byte b = (byte) (a % 256);
        bytes[4] = b;
        sendByteToBle(bytes);
    }

    /**
     * The payload's last byte is 0x00, so the checksum base 0x1b (0x04 + 0x17) only needs to add
     * p1 and p2.
     */
    public void sendSetRfWorkId(byte p1, byte p2) {
        byte[] bytes = {(byte) 0x55, (byte) 0x04, (byte) 0x17, p1, p2, (byte) 0x00, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x1b + p1 + p2);
        byte b = (byte) (a % 256);
        bytes[6] = b;
        sendByteToBle(bytes);
    }

    //配对豆包气氛灯
    public void sendPairSubBox(byte p1, byte p2) {
        // The same bytes as sendSetRfWorkId, but written to the connected pairing boxes. A box
        // that answers 55 02 17 00 is then marked as paired by the listener.
        byte[] bytes = {(byte) 0x55, (byte) 0x04, (byte) 0x17, p1, p2, (byte) 0x00, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x1b + p1 + p2);
        byte b = (byte) (a % 256);
        bytes[6] = b;
        sendBytesToSubBox(bytes);
    }

    //退出豆包气氛灯
    public void sendExitSubBox() {
        byte[] bytes = {(byte) 0x55, (byte) 0x02, (byte) 0x16, (byte) 0x22, (byte) 0xcc, (byte) 0xaa};
        // The precomputed checksum is ~(0x02 + 0x16 + 0x22) = 0xc5.
        bytes[4] = (byte) 0xc5;
        sendBytesToSubBox(bytes);
    }

    /**
     * Only each box's connect flag is checked here, not the user-device flag.
     */
    private void sendBytesToSubBox(byte[] bytes) {

        for (DeviceItem item : fhDeviceList) {
            if (item.isConnect()) {
                bluetoothClient.writeNoRsp(item.getDeviceMac(), SERVICE_UUID,
                        CHARACTER_UUID,
                        bytes, new BleWriteResponse() {
                            @Override
                            public void onResponse(int code) {

                            }
                        });
                new Handler().postDelayed(() -> {

                }, 100L);

            }
        }

    }

    /**
     * 设置车灯生效区域
     *
     * @param p1 左右区域
     * @param p2 前后区域
     */
    public void sendActiveLightSet(byte p1, byte p2) {
        byte[] bytes = {(byte) 0x55, (byte) 0x03, (byte) 0x18, p1, p2, (byte) 0xcc, (byte) 0xaa};
        byte a = (byte) ~(0x1b + p1 + p2);
        byte b = (byte) (a % 256);
        bytes[5] = b;
        sendByteToBle(bytes);
    }

    /**
     * 风扇开关
     *
     * @param p1
     */
    public void sendFraOnOff(boolean p1) {
        // Fan frame layout: 0xa5, then the fixed bytes 0x00 0x04 0x60, a command byte, two
        // parameters, and a check byte of 100 + command + parameters. On sends 0x02 with check
        // 0x66, and off sends 0x03 with check 0x67.
        int p2 = 0;
        if (p1) {
            p2 = 0x02;
        } else {
            p2 = 0x03;
        }
        byte[] bytes = {(byte) 0xa5, (byte) 0x00, (byte) 0x04, (byte) 0x60, (byte) p2, (byte) 0x00, (byte) 0x00, (byte) (p2 + 100)};

        sendBytesToFrg(bytes);

    }

    /**
     * 设置风扇速度
     *
     * @param p1
     */
    public void sendFraSpeed(byte p1) {
        // The caller's byte is sent as the command itself. For example, 0x04 gives check byte
        // 0x68.
        byte[] bytes = {(byte) 0xa5, (byte) 0x00, (byte) 0x04, (byte) 0x60, p1, (byte) 0x00, (byte) 0x00, (byte) (p1 + 100)};

        sendBytesToFrg(bytes);

    }

    /**
     * 设置风扇负离子开关
     *
     * @param p1
     */
    public void sendNioOnOff(boolean p1) {
        int p2 = 0;
        if (p1) {
            p2 = 0x08;
        } else {
            p2 = 0x09;
        }
        byte[] bytes = {(byte) 0xa5, (byte) 0x00, (byte) 0x04, (byte) 0x60, (byte) p2, (byte) 0x00, (byte) 0x00, (byte) (p2 + 100)};

        sendBytesToFrg(bytes);

    }

    /**
     * 设置风扇模式
     *
     * @param p1
     */
    public void sendFrgMode(int p1) {
        // Only modes 1 to 3 are mapped to a command, and any other value returns without sending.
        int p2 = 0;
        if (p1 == 1) {
            p2 = 0x0a;
        } else if (p1 == 2) {
            p2 = 0x0b;
        } else if (p1 == 3) {
            p2 = 0x0e;
        } else {
            // Stops here, so nothing is written for an unknown mode.
            return;
        }
        byte[] bytes = {(byte) 0xa5, (byte) 0x00, (byte) 0x04, (byte) 0x60, (byte) p2, (byte) 0x00, (byte) 0x00, (byte) (p2 + 100)};

        sendBytesToFrg(bytes);
    }

    /**
     * 风扇类型
     *
     * @param p1
     */
    public void sendFrgType(int p1) {
        // Types 1, 2 and 3 map to commands 0x12, 0x11 and 0x13. Any other value returns without
        // sending.
        int p2 = 0;
        if (p1 == 1) {
            p2 = 0x12;
        } else if (p1 == 2) {
            p2 = 0x11;
        } else if (p1 == 3) {
            p2 = 0x13;
        } else {
            return;
        }
        byte[] bytes = {(byte) 0xa5, (byte) 0x00, (byte) 0x04, (byte) 0x60, (byte) p2, (byte) 0x00, (byte) 0x00, (byte) (p2 + 100)};

        sendBytesToFrg(bytes);
    }

    /**
     * 复位风扇
     */
    public void sendResetFrg() {
        // Command 0x01 with zero parameters, so the check byte is 0x65.
        byte[] bytes = {(byte) 0xa5, (byte) 0x00, (byte) 0x04, (byte) 0x60, (byte) 0x01, (byte) 0x00, (byte) 0x00, (byte) (0x01 + 100)};

        sendBytesToFrg(bytes);
    }

    /**
     * 发送time
     *
     * @param p1
     * @param p2
     */
    public void sendFraTime(int p1, int p2) {

        // 0x74 is 100 + command 0x10. For example, (5, 10) gives 131 = 0x83. Values above 255 keep
        // only their low 8 bits.
        byte[] bytes = {(byte) 0xa5, (byte) 0x00, (byte) 0x04, (byte) 0x60, (byte) 0x10, (byte) p1, (byte) p2, (byte) (p1 + 0x74 + p2)};

        sendBytesToFrg(bytes);
    }

    /**
     * Targets the same devices as sendByteToBle, every entry that is both a user device and
     * connected.
     */
    public void sendBytesToFrg(byte[] bytes) {

        for (int i = 0; i < userDeviceList.size(); i++) {
            DeviceItem item = userDeviceList.get(i);
            if (item.isUserDevice() && item.isConnect()) {
                bluetoothClient.writeNoRsp(item.getDeviceMac(), SERVICE_UUID,
                        CHARACTER_UUID,
                        bytes, code -> {

                            // Only successful writes are logged, in hex, under an empty tag.
                            if (code == Constants.REQUEST_SUCCESS) {
                                //发送成功
                                Log.e("", ByteUtils.byteToString(bytes));
                            }
                        });

            }
        }

    }

    /**
     * 根据mac地址发送设置给设备
     *
     * @param mac
     * @param bytes
     */
    public void sendByteToBleByMac(String mac, byte[] bytes) {
        // Writes to one MAC directly, whatever that device's list flags are. The result is
        // ignored.
        bluetoothClient.writeNoRsp(mac, SERVICE_UUID,
                CHARACTER_UUID,
                bytes, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                    }
                });
    }

    /**
     * 连接设备的时候使用的配置
     */
    BleConnectOptions options = new BleConnectOptions.Builder()
            .setConnectRetry(3)   // 连接如果失败重试3次
            .setConnectTimeout(30000)   // 连接超时30s
            .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
            .setServiceDiscoverTimeout(20000)  // 发现服务超时20s
            .build();


    /**
     * Receives the on/off state each time a light status frame is parsed.
     */
    public interface BleLightOnOffListener {
        void onDeviceOnOff(boolean isOn);
    }

    /**
     * May stay null, in which case the parser notifies no one.
     */
    public BleLightOnOffListener bleLightOnOffListener;


    /**
     * Of the scan callbacks, only onDeviceFounded does any work.
     */
    SearchResponse searchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            if (!device.getName().isEmpty() && device.getName() != null && !device.getName().endsWith("NULL")) {
                device.getName().contains("");
            }
            // Flags every saved device whose stored MAC contains the found address and posts one
            // refresh per match. Found devices that are not in the list are ignored.
            for (int i = 0; i < userDeviceList.size(); i++) {
                //如果搜索到已连接设备、标记一下
                if (userDeviceList.get(i).getDeviceMac().contains(device.getAddress())) {
                    userDeviceList.get(i).setUserDevice(true);
                    EventBus.getDefault().post(new MessageEvent(EventType.UPDATE_RECVIEW));
                }

            }
        }

        @Override
        public void onSearchStopped() {
        }

        @Override
        public void onSearchCanceled() {
        }
    };


    //连接状态监听
    private BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        // Runs for each MAC registered through connectDevice. It checks pairing boxes first, then
        // saved devices, so one MAC can be handled by both branches.
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            //监听气氛灯状态
            for (DeviceItem item : fhDeviceList) {
                // Matches when the reported MAC contains the stored one, the reverse of the test
                // in connectDevice.
                if (mac.contains(item.getDeviceMac())) {
                    // On connect this only subscribes to the pairing acknowledgement. The box's
                    // connect flag is set by the connectDevice callback.
                    if (status == Constants.STATUS_CONNECTED) {
                        //已连接
                        bluetoothClient.notify(mac, SERVICE_UUID, CHARACTER_UUID, new BleNotifyResponse() {
                            @Override
                            public void onNotify(UUID service, UUID character, byte[] value) {
                                //配对成功广播
                                if (value != null && value.length > 3 && value[0] == (byte) 0x55 && value[1] == (byte) 0x02 && value[2] == (byte) 0x17 && value[3] == (byte) 0x00) {
                                    // The 55 02 17 00 acknowledgement marks the box paired and
                                    // posts FH_PAIR, then sends the exit frame to every connected
                                    // box.
                                    item.setPair(true);
                                    EventBus.getDefault().post(new MessageEvent(EventType.FH_PAIR));
                                    sendExitSubBox();
                                }
                            }

                            @Override
                            public void onResponse(int code) {

                            }
                        });
                    } else if (status == Constants.STATUS_DISCONNECTED) {
                        //已断开
                        item.setConnect(false);
                        // Clears both flags. Pairing boxes are not reconnected here.
                        item.setPair(false);
                        deviceConnectState = false;
                    }
                }
            }
            // Saved devices: on connect, the entry is marked, persisted and given the notification
            // parser that matches its type. On disconnect, a reconnect is tried.
            for (int i = 0; i < userDeviceList.size(); i++) {
                if (mac.contains(userDeviceList.get(i).getDeviceMac())) {
                    if (status == Constants.STATUS_CONNECTED) {

                        userDeviceList.get(i).setConnect(true);
                        userDeviceList.get(i).setUserDevice(true);
                        // Persists the entry's current fields, including the connect and
                        // user-device flags just set.
                        userDeviceList.get(i).save();
                        deviceConnectState = true;
                        EventBus.getDefault().post(new MessageEvent(EventType.BT_CONNECTED));
                        // Fan devices get the fan parser. Every other type gets the light parser,
                        // followed by a connected check.
                        if (userDeviceList.get(i).getScanImageViewType() == DeviceType.DEVICE_FRAG) {
                            //监听风扇状态返回
                            bluetoothClient.notify(mac, SERVICE_UUID, CHARACTER_UUID, new BleNotifyResponse() {
                                @Override
                                public void onNotify(UUID service, UUID character, byte[] value) {
                                    Log.e("", ByteUtils.byteToString(value));
                                    // The null check must come before any indexing into value.
                                    if (value == null) {
                                        return;
                                    }
                                    // Long layout: at least 18 bytes starting 0x41 0x54, with the
                                    // status bits in byte 12. For example, 0x45 means on (bit 0),
                                    // speed 3 (bit 2), ion off (bit 5) and mode 2 (bits 6–7 = 1).
                                    if (value.length > 17 && value[0] == 0x41 && value[1] == 0x54) {
                                        fraState = (0x01 & value[12]) == 1;
                                        nioState = (0x20 & value[12]) == 32;
                                        // The lowest set bit among bits 1 to 4 wins: bit 1→4, bit
                                        // 2→3, bit 3→2, bit 4→1. If none is set, the previous
                                        // speed is kept.
                                        if (((value[12] >> 1) & 0x01) == 1) {
                                            fraSpeed = 4;
                                        } else if (((value[12] >> 2) & 0x01) == 1) {
                                            fraSpeed = 3;
                                        } else if (((value[12] >> 3) & 0x01) == 1) {
                                            fraSpeed = 2;
                                        } else if (((value[12] >> 4) & 0x01) == 1) {
                                            fraSpeed = 1;
                                        }
                                        // Bits 6–7 give 0→mode 1, 1→mode 2 and 2→mode 3, while 3
                                        // leaves the mode unchanged. Masking with 0x03 after the
                                        // shift drops the sign bits of a negative byte.
                                        if (((value[12] >> 6) & 0x03) == 0) {
                                            fraMode = 1;
                                        } else if (((value[12] >> 6) & 0x03) == 1) {
                                            fraMode = 2;
                                        } else if (((value[12] >> 6) & 0x03) == 2) {
                                            fraMode = 3;
                                        }
                                        // Read unsigned, so each interval lies in 0–255.
                                        interSeconds = Byte.toUnsignedInt(value[14]);
                                        workSeconds = Byte.toUnsignedInt(value[15]);
                                        fraQuantity1 = value[17];
                                        fraQuantity2 = value[17];
                                        fraQuantity3 = value[17];
                                    } else if (value.length > 10 && value[3] == 0x60) {
                                        if ((value[4] & 0x01) == 1) {
                                            fraState = true;
                                        } else if ((value[4] & 0x01) == 0) {
                                            fraState = false;
                                        }
                                        if (((value[4] >> 1) & 0x01) == 1) {
                                            fraSpeed = 4;
                                        } else if (((value[4] >> 2) & 0x01) == 1) {
                                            fraSpeed = 3;
                                        } else if (((value[4] >> 3) & 0x01) == 1) {
                                            fraSpeed = 2;
                                        } else if (((value[4] >> 4) & 0x01) == 1) {
                                            fraSpeed = 1;
                                        }
                                        if (((value[4] >> 5) & 0x01) == 1) {
                                            nioState = true;
                                        } else if (((value[4] >> 5) & 0x01) == 0) {
                                            nioState = false;
                                        }
                                        if (((value[4] >> 6) & 0x03) == 0) {
                                            fraMode = 1;
                                        } else if (((value[4] >> 6) & 0x03) == 1) {
                                            fraMode = 2;
                                        } else if (((value[4] >> 6) & 0x03) == 2) {
                                            fraMode = 3;
                                        }
                                        // Bits 6–7 of byte 5 give 0→type 3, 3→type 2 and 2→type 1,
                                        // while 1 leaves the type unchanged.
                                        if (((value[5] >> 6) & 0x03) == 0) {
                                            fraType = 3;
                                        } else if (((value[5] >> 6) & 0x03) == 3) {
                                            fraType = 2;
                                        } else if (((value[5] >> 6) & 0x03) == 2) {
                                            fraType = 1;
                                        }
                                        interSeconds = Byte.toUnsignedInt(value[6]);
                                        workSeconds = Byte.toUnsignedInt(value[7]);
                                        fraQuantity1 = value[8];
                                        fraQuantity2 = value[9];
                                        fraQuantity3 = value[10];
                                        // The fan-value refresh event is posted from this branch.
                                        EventBus.getDefault().post(new MessageEvent(EventType.FRAG_DEVICE_VALUE_UPDATE));
                                    }
                                }

                                @Override
                                public void onResponse(int code) {

                                }
                            });
                        } else {
                            //注册服务,监听AA返回状态
                            bluetoothClient.notify(mac, SERVICE_UUID, CHARACTER_UUID, new BleNotifyResponse() {
                                @Override
                                public void onNotify(UUID service, UUID character, byte[] value) {
                                    // Frames shorter than 4 bytes are dropped, because the text
                                    // switch below reads value[3].
                                    if (value == null || value.length < 4) {
                                        return;
                                    }
                                    // Status frame 0x55 0x0e 0x00 of at least 15 bytes. Group 1
                                    // uses bytes 3–7 (brightness, mode, RGB), group 2 uses bytes
                                    // 8–12, the on flag is byte 13 and sound sensitivity is byte
                                    // 14.
                                    if (value.length > 14 && value[0] == (byte) 0x55 && value[1] == (byte) 0x0e && value[2] == (byte) 0x00) {
                                        brightness1 = Byte.toUnsignedInt(value[3]);
                                        mode1 = value[4];
                                        // A reported mode 6 is stored as 5, and the same rule is
                                        // applied to group 2.
                                        if (value[4] == 6) {
                                            mode1 = 5;
                                        }
                                        r1 = Byte.toUnsignedInt(value[5]);
                                        g1 = Byte.toUnsignedInt(value[6]);
                                        b1 = Byte.toUnsignedInt(value[7]);
                                        brightness2 = Byte.toUnsignedInt(value[8]);
                                        mode2 = value[9];
                                        if (value[9] == 6) {
                                            mode2 = 5;
                                        }
                                        r2 = Byte.toUnsignedInt(value[10]);
                                        g2 = Byte.toUnsignedInt(value[11]);
                                        b2 = Byte.toUnsignedInt(value[12]);
                                        isOn = value[13] != 0;
                                        // The listener is optional, so it is called only when one
                                        // has been set.
                                        if (bleLightOnOffListener != null) {
                                            bleLightOnOffListener.onDeviceOnOff(isOn);
                                        }
                                        soundSen = Byte.toUnsignedInt(value[14]);
                                        // Done after both groups are stored, so deviceMode
                                        // reflects the values from this frame.
                                        if (selectMode == 2) {
                                            deviceMode = mode2;
                                        } else {
                                            deviceMode = mode1;
                                        }
                                        EventBus.getDefault().post(new MessageEvent(EventType.BT_UPDATE_CAR_COLOR));
                                        EventBus.getDefault().post(new MessageEvent(EventType.DEVICE_VALUE_UPDATE));

                                    } else if (value.length > 6 && value[0] == (byte) 0x55 && value[1] == (byte) 0x07 && value[2] == (byte) 0x01) {
                                        // For example, byte 3 = 0x1c gives flowMode1=1 and
                                        // flowMode2=2, and byte 4 = 0x15 gives ledDir=1 and
                                        // speedValue=5.
                                        flowMode1 = (value[3] & 0xf0) >> 4;
                                        flowMode2 = (value[3] & 0x0f) - 10;
                                        ledDir = (value[4] & 0xf0) >> 4;
                                        speedValue = value[4] & 0x0f;
                                        ledCount = Byte.toUnsignedInt(value[5]);
                                        // Each flag is one bit of byte 6, tested after shifting it
                                        // down to bit 0.
                                        isOther = ((value[6] >> 7) & 0x01) == 1;
                                        isDfw = ((value[6] >> 6) & 0x01) == 1;
                                        isTtf = ((value[6] >> 5) & 0x01) == 1;
                                        isRrw = ((value[6] >> 4) & 0x01) == 1;
                                        isSbw = ((value[6] >> 3) & 0x01) == 1;
                                        isOsw = ((value[6] >> 2) & 0x01) == 1;
                                        isDow = ((value[6] >> 1) & 0x01) == 1;
                                        isWlc = (value[6] & 0x01) == 1;

                                        EventBus.getDefault().post(new MessageEvent(EventType.DEVICE_VALUE_UPDATE));
                                    }


                                    // Every frame that gets this far, including the two binary
                                    // frames above, is also decoded as text in the platform's
                                    // default charset.
                                    String recvStr = new String(value);
                                    // Drops the first four characters and the last one, so a
                                    // 10-character string keeps characters 4 to 8. A string of
                                    // four characters or fewer yields an empty string.
                                    String recvStr1 = recvStr.length() > 4 ? recvStr.substring(4, recvStr.length() - 1) : "";
                                    // Branches on the third byte. Status (0x00) and flow (0x01)
                                    // frames match no case here.
                                    switch (value[2]) {
                                        case 0x10:
                                            hardVersion = recvStr1;
                                            EventBus.getDefault().post(new MessageEvent(EventType.DEVICE_DATA_GET));
                                            break;
                                        case 0x15:
                                            softVersion = recvStr1;
                                            EventBus.getDefault().post(new MessageEvent(EventType.DEVICE_DATA_GET));
                                            break;
                                        case 0x12:
                                            workId = recvStr1;
                                            EventBus.getDefault().post(new MessageEvent(EventType.DEVICE_DATA_GET));
                                            break;
                                        case 0x13:
                                            carFactory = recvStr1;
                                            EventBus.getDefault().post(new MessageEvent(EventType.DEVICE_DATA_GET));
                                            break;
                                        case 0x14:
                                            carMode = recvStr1;
                                            EventBus.getDefault().post(new MessageEvent(EventType.DEVICE_DATA_GET));
                                            break;
                                        case 0x17:
                                            // The work-id event is posted only when the fourth
                                            // byte is 0x00.
                                            if (value[3] == 0x00) {
                                                EventBus.getDefault().post(new MessageEvent(EventType.RF_SET_WORK_ID));
                                            }
                                            break;
                                        case 0x16:
                                            // Read unsigned so that a 0xff byte matches case 0xff;
                                            // read as a signed byte it would be -1.
                                            int stat = Byte.toUnsignedInt(value[3]);
                                            switch (stat) {
                                                case 0x12:
                                                case 0x20:
                                                    //设置成功Toast
                                                    EventBus.getDefault().post(new MessageEvent(EventType.RF_SET_SUCCESS));
                                                    break;
                                                case 0x21:
                                                    EventBus.getDefault().post(new MessageEvent(EventType.ENTER_SUB_BOX_SET));
                                                    break;
                                                case 0x22:
                                                    EventBus.getDefault().post(new MessageEvent(EventType.EXIT_SUB_BOX_SET));
                                                    break;
                                                case 0x30:
                                                case 0x31:
                                                    //调整配合成功Toast
                                                    EventBus.getDefault().post(new MessageEvent(EventType.SET_OUT_BOX_DIR_SUCCESS));
                                                    break;
                                                case 0xff:
                                                    EventBus.getDefault().post(new MessageEvent(EventType.RF_SET_FAILED));
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onResponse(int code) {

                                }
                            });
                            // The connected-check frame is sent to this MAC only after the
                            // notification subscription is requested.
                            sendConnectedCheck(mac);
                        }
                    } else if (status == Constants.STATUS_DISCONNECTED) {
                        // Marks the entry disconnected and retries when the adapter is on. The
                        // outcome of that retry comes back through this listener.
                        userDeviceList.get(i).setConnect(false);
                        // No reconnect is tried while the adapter is off.
                        if (bluetoothClient.isBluetoothOpened()) {
                            connectDevice(mac);
                        }
                        //如果所有设备都连接不上了,只标记为非已连接设备。发一次bt disconnected。
                        boolean allDisconnected = true;
                        // Runs after the entry is marked, so BT_DISCONNECTED is posted only when
                        // no saved device is still connected.
                        for (DeviceItem allDevice : userDeviceList) {
                            if (allDevice.isConnect()) {
                                //还有设备已连接，仅标记非已连接设备，不更新app状态
                                allDisconnected = false;
                            }
                        }
                        if (allDisconnected) {
                            deviceConnectState = false;
                            EventBus.getDefault().post(new MessageEvent(EventType.BT_DISCONNECTED));
                        }
                    }

                }
            }
            // Posted for every status change, even when the MAC matches no device.
            EventBus.getDefault().post(new MessageEvent(EventType.UPDATE_RECVIEW));

        }


    };
}
