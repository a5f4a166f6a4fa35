/*
 * Shows device and vehicle information held on the application object. It also offers two entries:
 * a password-guarded path to the settings screen, and a link opened in an external viewer. The
 * text views are filled once when a view is built and refilled whenever a DEVICE_DATA_GET event
 * arrives on the main thread. EventBus registration runs from onStart to onStop, so updates are
 * only received while the fragment is started, and isInit ties setup to the current view.
 */
package com.tordadex.ambientavto.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordadex.ambientavto.MyApplication;
import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.tordadex.ambientavto.ui.activity.SettingActivity;
import com.tordadex.ambientavto.ui.customView.PwdDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutFragment extends Fragment {

    private View mContentView;
    boolean isInit = false;
    private TextView tv_hard_v, tv_soft_v, tv_work_id, tv_car_mod, tv_car_fac;
    private PwdDialog pwdDialog;
    private RelativeLayout rl_setting, rl_whats;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_about, container, false);
        // onCreateView inflates a fresh layout on every call, and initView must look up its views
        // in that layout. The flag keeps setup from running twice for one view.
        if (!isInit) {
            isInit = true;
            initView();
        }
        return mContentView;
    }

    private void initView() {
        isInit = true;
        // The fields below are read right after this call. If they change later, the
        // DEVICE_DATA_GET handler shows the new values.
        MyApplication.getInstance().getCarState();
        tv_hard_v = mContentView.findViewById(R.id.tv_hard_ware_version);
        tv_soft_v = mContentView.findViewById(R.id.tv_soft_ware_version);
        tv_work_id = mContentView.findViewById(R.id.tv_about_work_id);
        tv_car_fac = mContentView.findViewById(R.id.tv_vehicle_man);
        tv_car_mod = mContentView.findViewById(R.id.tv_vehicle_model);
        rl_setting = mContentView.findViewById(R.id.rl_setting);
        rl_whats = mContentView.findViewById(R.id.rl_whats);

        tv_hard_v.setText(MyApplication.getInstance().hardVersion);
        tv_soft_v.setText(MyApplication.getInstance().softVersion);
        tv_work_id.setText(MyApplication.getInstance().workId);

        tv_car_mod.setText(MyApplication.getInstance().carMode);
        tv_car_fac.setText(MyApplication.getInstance().carFactory);

        pwdDialog = new PwdDialog(requireContext());
        // The dialog reports a boolean. Only true opens SettingActivity; false leaves the user on
        // this screen.
        pwdDialog.onItemSelectListener = (accepted) -> {
            if (accepted) {
                startActivity(new Intent(requireActivity(), SettingActivity.class));
            }
        };
        rl_setting.setOnClickListener(v -> pwdDialog.show());
        rl_whats.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Fires an ACTION_VIEW intent with a fixed web address and lets the system pick the
            // app that handles it.
            intent.setData(Uri.parse("https://wa.me/message/EXAMPLEMSG0001"));
            startActivity(intent);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A later view is a new layout, so initView runs for it again.
        isInit = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits the subscription to the started
        // period, when the views from onCreateView exist.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other event types are ignored. This repeats the five text assignments from initView, so
        // the screen tracks the latest application values.
        if (event.getEventType() == EventType.DEVICE_DATA_GET) {
            tv_hard_v.setText(MyApplication.getInstance().hardVersion);
            tv_soft_v.setText(MyApplication.getInstance().softVersion);
            tv_work_id.setText(MyApplication.getInstance().workId);

            tv_car_mod.setText(MyApplication.getInstance().carMode);
            tv_car_fac.setText(MyApplication.getInstance().carFactory);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
