/*
 * Hosts bottom navigation tied to the nav host fragment and a Bluetooth button whose background
 * shows whether MyApplication reports a connected device. Tapping the button opens
 * DeviceListActivity. The background is set from deviceConnectState on start and restart, and it
 * is updated from BT_CONNECTED and BT_DISCONNECTED EventBus events while the activity is visible.
 * At creation it also asks for location permissions and registers the shared Bluetooth state
 * listener.
 */
package com.tordadex.ambientavto.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.tordadex.ambientavto.MyApplication;
import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    Button btnBl;
    /**
     * These are the same two location permissions DeviceListActivity checks, and they are
     * requested together under code 1.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Only a switch to on is acted on, by calling blReOpen. A switch to off is ignored here.
     * Static, so every MainActivity registers this one listener, and none keeps an activity alive.
     */
    static BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            if (openOrClosed) {
                MyApplication.getInstance().blReOpen();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
        initView();

        // The listener is registered with the application's shared bluetoothClient on every
        // onCreate.
        MyApplication.getInstance().bluetoothClient.registerBluetoothStateListener(mBluetoothStateListener);
    }

    private void initView() {
        btnBl = findViewById(R.id.btn_bl);
        btnBl.setOnClickListener(this);
        checkPermission();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The state is read directly here because events sent while the activity was stopped were
        // missed, since it is unregistered in onStop.
        if (MyApplication.getInstance().deviceConnectState) {
            btnBl.setBackground(getResources().getDrawable(R.drawable.bt_on));
        } else {
            btnBl.setBackground(getResources().getDrawable(R.drawable.bt_off));
        }
        // EventBus registration comes after setting the initial background, so later events
        // override it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any event type other than the two connection events leaves the button unchanged.
        switch (messageEvent.getEventType()) {
            case BT_CONNECTED:
                btnBl.setBackground(getResources().getDrawable(R.drawable.bt_on));
                break;
            case BT_DISCONNECTED:
                btnBl.setBackground(getResources().getDrawable(R.drawable.bt_off));
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (MyApplication.getInstance().deviceConnectState) {
            btnBl.setBackground(getResources().getDrawable(R.drawable.bt_on));
        } else {
            btnBl.setBackground(getResources().getDrawable(R.drawable.bt_off));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_bl) {
            startActivity(new Intent(this, DeviceListActivity.class));
        }
    }

    /**
     * requestPermissions is called once for each missing permission, always with the full array.
     * With both permissions missing, two identical requests are issued in a row. No result handler
     * is defined here, so grants are only picked up by later checks.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    //申请地理位置权限
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }
        }
    }

}
