/*
 * Lists BLE devices by combining the user's saved devices with devices found in a fresh scan, and
 * a tap on an item's child view either deletes a saved device or adds and connects a scanned one.
 * The adapter draws MyApplication's shared userDeviceList directly, so every change here alters
 * application-wide state and is followed by notifyDataSetChanged. Each onStart registers for
 * EventBus events and restarts a scan. scanDevice first removes all non-user entries, so a rescan
 * starts from saved devices only. The refresh button scans only after checkAndOpenBle confirms
 * hardware, permissions, Bluetooth and location are all available.
 */
package com.tordadex.ambientavto.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.tordadex.ambientavto.MyApplication;
import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.adapter.DeviceListAdapter;
import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.config.DeviceType;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceListActivity extends AppCompatActivity implements View.OnClickListener{

    RecyclerView recyclerView;
    DeviceListAdapter adapter;
    /**
     * The request is built once per activity and reused by every scanDevice call.
     */
    SearchRequest request = new SearchRequest.Builder()
            .searchBluetoothLeDevice(5000, 1)   // 扫BLE设备1次，每次5s
            .build();
    /**
     * Only onDeviceFounded does any work; the start, stop and cancel callbacks are empty.
     */
    SearchResponse searchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // A device is kept only when its name is non-empty, does not end in "NULL", and either
            // contains "YX" or equals "Fresh Air". For example, "YX-01" passes, while "Fresh Air
            // 2" fails both name tests.
            if(device.getName() != null && !device.getName().isEmpty() && !device.getName().endsWith("NULL")){
                if (device.getName().contains("YX") || device.getName().equals("Fresh Air")){
                    boolean hasDevices = false;
                    // The match uses address.contains(savedMac), and every entry is checked rather
                    // than stopping at the first. A saved user device is reconnected each time it
                    // is seen. A scan entry added earlier in the same search only sets hasDevices,
                    // which keeps repeat sightings from adding duplicates.
                    for (int i = 0; i < MyApplication.getInstance().userDeviceList.size(); i++) {
                        if (device.getAddress().contains(MyApplication.getInstance().userDeviceList.get(i).getDeviceMac())){
                            if (MyApplication.getInstance().userDeviceList.get(i).isUserDevice()) {
                                MyApplication.getInstance().connectDevice(device.getAddress());
                            }
                            hasDevices = true;
                        }
                    }
                    // An unseen device is appended as a DEVICE_SCAN item, with its image type from
                    // DeviceType and the RSSI of this sighting.
                    if (!hasDevices) {
                        int deviceType = DeviceType.getDeviceType(device);
                        DeviceItem deviceItem = new DeviceItem(DeviceType.DEVICE_SCAN,device.getAddress(),device.getName());
                        deviceItem.setScanImageViewType(deviceType);
                        deviceItem.setDeviceSsi(device.rssi);
                        MyApplication.getInstance().userDeviceList.add(deviceItem);
                        // This needs adapter to exist, which holds because onCreate runs initView
                        // before onStart starts the scan.
                        adapter.notifyDataSetChanged();
                    }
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

    /**
     * Registering here pairs with unregistering in onStop, so events are handled only while the
     * screen is visible. A scan restarts on every return to the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        scanDevice();
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Every MessageEvent, whatever its type, just redraws the whole list, because the shared list
     * may have changed elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        initView();
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_device);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the same list object that the scan and click handlers change, which is
        // why those handlers only need notifyDataSetChanged.
        adapter = new DeviceListAdapter(MyApplication.getInstance().userDeviceList);
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(5);
        adapter.setOnItemClickListener((adapter1, view, i) -> {

        });

        // All item actions go through this touch listener, and only child clicks do anything.
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }

            @Override
            public void onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the same shared list the adapter draws, so it selects that
                // row's item. A saved device is deleted by its MAC, and a scanned one is added and
                // connected.
                DeviceItem deviceItem = MyApplication.getInstance().userDeviceList.get(position);
                if (deviceItem.isUserDevice()) {
                    MyApplication.getInstance().deleteDeviceByMac(deviceItem.getDeviceMac());
                }else{
                    MyApplication.getInstance().addAndConnectDevice(deviceItem);
                }
            }

            @Override
            public void onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
        // When checkAndOpenBle returns false it has already shown a toast, requested permissions
        // or opened settings, so the refresh simply stops.
        findViewById(R.id.btn_refresh).setOnClickListener((view) -> {
            if (!checkAndOpenBle()) {
                return;
            }
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.founding), Toast.LENGTH_SHORT).show();
            scanDevice();
        });
        findViewById(R.id.btn_back).setOnClickListener((view) -> {
            onBackPressed();
        });
    }

    /**
     * Stopping the previous search first keeps two searches from feeding the same callbacks at
     * once.
     */
    private void scanDevice() {
        MyApplication.getInstance().bluetoothClient.stopSearch();
        // The loop runs from the end so removals do not shift entries not yet visited. For [user
        // A, scan B, scan C], i=2 removes C, i=1 removes B, and i=0 keeps A.
        for (int i = MyApplication.getInstance().userDeviceList.size() - 1; i >= 0; i--) {
            DeviceItem deviceItem = MyApplication.getInstance().userDeviceList.get(i);
            if (!deviceItem.isUserDevice()){
                MyApplication.getInstance().userDeviceList.remove(deviceItem);
            }
        }
        adapter.notifyDataSetChanged();
        MyApplication.getInstance().bluetoothClient.search(request, searchResponse);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }


    /**
     * Both location permissions are requested together as one group under request code 1.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Returns true only when every check passes. The order is BLE hardware, the two location
     * permissions, BLUETOOTH_CONNECT and BLUETOOTH_SCAN on Android 12 and later, then Bluetooth
     * enabled and location on. A permission request is asynchronous, so false is returned at once,
     * and the user must press refresh again after granting.
     */
    public boolean checkAndOpenBle() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.no_bl_tips), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有定位权限 申请地理位置权限并返回
                    ActivityCompat.requestPermissions(this, permissions, 1);
                    return false;
                }
            }
            //Version Android 12+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String[] perms = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
                for (String perm : perms) {
                    if (ActivityCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, perms, 1);
                        return false;
                    }

                }
            }
            // Because of short-circuit evaluation, checkGps runs only when Bluetooth is already
            // on. So the location settings screen can open only in that case.
            if (!bluetoothAdapter.isEnabled() || !checkGps()) {
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.ble_open_tips), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    //动态获取权限，Android 6.0 及以上
    public void checkPermission(String permission) {
        // Requests a single missing permission on API 23 and later, using request code 1 so the
        // result goes through the same handler as the grouped requests.
        if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    //判断gps是否打开，如果没打开跳转到定位设置
    private boolean checkGps() {
        // This requests fine location if it is missing, but the provider check below runs either
        // way.
        checkPermission(permissions[1]);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on if either the GPS or the network provider is enabled. Only when
        // both are off is the settings screen opened and false returned.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(i);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A permission counts as blocked when it is still denied and no rationale should be shown,
        // which is how the platform reports "don't ask again". That case opens a dialog pointing
        // to app settings. Each blocked permission gets its own dialog, so both location
        // permissions blocked gives two dialogs.
        if (requestCode == 1) {
            for (String permission : permissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.get_permission)
                                .setMessage(R.string.permission_tips)
                                .setPositiveButton(R.string.set_up, (dialog, which) -> {
                                    // The positive button opens this app's details page, built
                                    // from the package name, and then finishes the activity.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    //fromParts(scheme, ssp, fragment)
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                    finish();
                                })
                                .setNegativeButton(R.string.cancel, null);

                        AlertDialog alertDialog = builder.create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                        //设置对话框两个按钮的字体颜色
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                }
            }
        }
    }
}
