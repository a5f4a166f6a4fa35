/*
 * Drives sub-box setup from one screen. It scans for Bluetooth LE devices whose names contain "FH"
 * and lists them in a RecyclerView backed by the shared fhDeviceList. From that list the user can
 * connect to or pair a device, pick an auto or manual work ID and send it, or send single-byte RF
 * setting commands. Replies arrive as EventBus MessageEvents, handled on the main thread while the
 * activity is started, and show up as centered toasts or list refreshes. Work IDs are capped at
 * 50000 and split into low and high bytes before sending.
 */
package com.tordadex.ambientavto.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordadex.ambientavto.MyApplication;
import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.adapter.SubBoxAdapter;
import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.config.DeviceType;
import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.tordadex.ambientavto.databinding.ActivitySettingBinding;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends AppCompatActivity {
    /**
     * Set by the radio group and read each time a scan result arrives, to decide whether a new
     * device takes the typed work ID.
     */
    private boolean isAutoId = false;
    private SubBoxAdapter adapter;

    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; anything posted while the screen is
        // stopped does not reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSubBox.setLayoutManager(linearLayoutManager);
        // The adapter starts with the list object current at this moment. The search button later
        // swaps in a new list, which is why onDeviceFounded passes the list again through
        // setDataList.
        adapter = new SubBoxAdapter(this, MyApplication.getInstance().fhDeviceList);
        binding.rvSubBox.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, entity) -> {
            if (view.getId() == R.id.btn_connect) {
                MyApplication.getInstance().connectDevice(entity.getDeviceMac());
            } else if (view.getId() == R.id.btn_pair) {
                // The ID is taken from the text field inside the clicked row, located through the
                // layout manager by adapter position.
                EditText et_item_id = binding.rvSubBox.getLayoutManager().findViewByPosition(position).findViewById(R.id.et_item_id);
                if (!et_item_id.getText().toString().isEmpty()) {
                    int workId = Integer.parseInt(et_item_id.getText().toString());
                    // Values above 50000 are clamped, and the clamped number is written back so
                    // the field shows what was sent.
                    if (workId > 50000) {
                        et_item_id.setText(String.valueOf(50000));
                        workId = 50000;
                    }
                    // Splits the ID low byte first. For example, 50000 is 0xC350, which gives low
                    // 0x50 and high 0xC3.
                    byte lowWorkId = (byte) (workId & 0xFF);
                    byte highWorkId = (byte) ((workId >> 8) & 0xFF);
                    MyApplication.getInstance().sendPairSubBox(lowWorkId, highWorkId);
                }
            }
        });
        // Builds a Bluetooth LE scan request with a 5000 ms duration.
        SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(5000, 1).build();
        SearchResponse response = new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult result) {
                // Results whose advertised name does not contain "FH" are ignored.
                if (result.getName().contains("FH")) {
                    boolean isSave = false;
                    for (DeviceItem item : MyApplication.getInstance().fhDeviceList) {
                        // Marks the result as already listed when its address contains the MAC of
                        // any existing item. The loop keeps running after a match and only sets
                        // the flag.
                        if (result.getAddress().contains(item.getDeviceMac())) isSave = true;
                    }
                    if (!isSave) {
                        DeviceItem item = new DeviceItem(DeviceType.FH, result.getAddress(), result.getName());
                        item.setDeviceSsi(result.rssi);
                        item.setConnect(false);
                        item.setAutoId(isAutoId);
                        // In auto mode, a newly found device copies the typed work ID, capped at
                        // 50000. If the field is empty, the device gets no work ID.
                        if (isAutoId && !binding.etWorkId.getText().toString().isEmpty()) {
                            int workId = Integer.parseInt(binding.etWorkId.getText().toString());
                            if (workId > 50000) workId = 50000;
                            item.setWorkId(String.valueOf(workId));
                        }
                        MyApplication.getInstance().fhDeviceList.add(item);
                        // Hands the adapter the current list again, since the search button may
                        // have replaced the list object.
                        adapter.setDataList(MyApplication.getInstance().fhDeviceList);
                        adapter.notifyDataSetChanged();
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
        // Each RF button sends a single command byte; the result comes back as an event in
        // onMessageEvent.
        binding.btnSetSubBox.setOnClickListener((v) -> MyApplication.getInstance().sendRfSetting((byte) 0x21));
        binding.rgSelectId.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btn_auto_id) {
                // In auto mode the field is disabled, so only the auto-ID button fills it.
                binding.etWorkId.setEnabled(false);
                isAutoId = true;
            } else if (checkedId == R.id.btn_manual_id) {
                // Switching to manual clears the field, and also the work ID and auto flag on
                // every listed device.
                isAutoId = false;
                binding.etWorkId.setText(null);
                binding.etWorkId.setEnabled(true);
                for (DeviceItem item : MyApplication.getInstance().fhDeviceList) {
                    item.setWorkId("");
                    item.setAutoId(false);
                }
                adapter.setDataList(MyApplication.getInstance().fhDeviceList);
            }
            // The work-ID and search buttons become usable once either mode is chosen.
            binding.btnSetWorkId.setEnabled(true);
            binding.btnSearchSubBox.setEnabled(true);
        });
        binding.btnAutoId.setOnClickListener(v -> {
            Random random = new Random();
            // nextInt(50000) yields 0 to 49999, so no clamping is needed; that same value goes to
            // every listed device.
            String workId = String.valueOf(random.nextInt(50000));
            binding.etWorkId.setText(workId);
            for (DeviceItem item : MyApplication.getInstance().fhDeviceList) {
                item.setWorkId(workId);
                item.setAutoId(true);
            }
            adapter.setDataList(MyApplication.getInstance().fhDeviceList);
        });
        binding.btnSetWorkId.setOnClickListener(v -> {
            // An empty field sends nothing. Otherwise the same clamp and low/high byte split as
            // pairing are applied.
            if (!binding.etWorkId.getText().toString().isEmpty()) {
                int workId = Integer.parseInt(binding.etWorkId.getText().toString());
                if (workId > 50000) {
                    binding.etWorkId.setText(String.valueOf(50000));
                    workId = 50000;
                }
                byte lowWorkId = (byte) (workId & 0xFF);
                byte highWorkId = (byte) ((workId >> 8) & 0xFF);
                MyApplication.getInstance().sendSetRfWorkId(lowWorkId, highWorkId);
            }
        });
        binding.btnSearchSubBox.setOnClickListener((v) -> {
            // Starts from a fresh empty list and stops any running scan before starting a new one,
            // so earlier results are dropped.
            MyApplication.getInstance().fhDeviceList = new ArrayList<>();
            MyApplication.getInstance().bluetoothClient.stopSearch();
            MyApplication.getInstance().bluetoothClient.search(request, response);
        });
        binding.btnExitSetSubBox.setOnClickListener((v) -> MyApplication.getInstance().sendRfSetting((byte) 0x22));
        binding.btnReset.setOnClickListener((v) -> MyApplication.getInstance().sendRfSetting((byte) 0x20));
        binding.btnOta.setOnClickListener((v) -> MyApplication.getInstance().sendRfSetting((byte) 0x12));
        binding.btnSwWorkMode.setOnClickListener((v) -> MyApplication.getInstance().sendRfSetting((byte) 1));
        binding.btnMatchCtrlBox.setOnClickListener((v)->MyApplication.getInstance().sendRfSetting((byte) 3));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The four success events share one toast. FH_CONNECTED only refreshes the list, and
        // FH_PAIR both toasts and refreshes.
        if ((event.getEventType() == EventType.ENTER_SUB_BOX_SET)
                || (event.getEventType() == EventType.EXIT_SUB_BOX_SET)
                || (event.getEventType() == EventType.RF_SET_WORK_ID)
                || (event.getEventType() == EventType.RF_SET_SUCCESS)) {
            midToast(getResources().getString(R.string.set_success));
        } else if (event.getEventType() == EventType.RF_SET_FAILED) {
            midToast(getResources().getString(R.string.set_fail));
        } else if (event.getEventType() == EventType.FH_CONNECTED) {
            adapter.notifyDataSetChanged();
        } else if (event.getEventType() == EventType.FH_PAIR) {
            midToast(getResources().getString(R.string.set_success));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a short toast centered on screen instead of at the default position.
     */
    protected void midToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
