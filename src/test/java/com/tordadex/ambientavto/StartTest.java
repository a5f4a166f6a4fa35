/*
 * Checks start-up with one device saved as a user device: restartApp reloads it into
 * userDeviceList and asks it to reconnect, MainActivity opens on the colour tab with ColorFragment
 * shown, and the Bluetooth button turns from the bt_off colour to the bt_on colour once the lamp
 * accepts the connection.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.Button;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.ui.activity.MainActivity;
import com.tordadex.ambientavto.ui.fragment.ColorFragment;

import org.junit.Test;

/** Job: the app starts on the colour screen and reconnects the devices saved before. */
public class StartTest extends AppTest {

    @Test
    public void savedDeviceIsReloadedAndConnectedWhileMainScreenShowsIt() throws Exception {
        DeviceItem saved = new DeviceItem(0, LAMP_MAC, "YX-Lamp");
        saved.setUserDevice(true);
        saved.save();
        // The fake lamp exists before restartApp, so the reconnect asked for during start can
        // reach it and be checked with isAsked.
        FakeDevice lamp = new FakeDevice(LAMP_MAC, "YX-Lamp");
        restartApp();
        assertEquals(1, app.userDeviceList.size());
        assertEquals("YX-Lamp", app.userDeviceList.get(0).getDeviceName());
        assertTrue("reconnect asked on start", lamp.isAsked());

        MainActivity main = launch(MainActivity.class);
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertEquals(4, tabs.size());
        assertEquals(R.id.navigation_color, tabs.getItem(0).getItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof ColorFragment);
        Button bluetooth = main.findViewById(R.id.btn_bl);
        // The lamp has been asked but has not accepted yet, so the button must still show the
        // bt_off colour.
        assertEquals(drawableColour(R.drawable.bt_off), colourOf(bluetooth.getBackground()));

        lamp.acceptConnection();
        assertTrue(app.userDeviceList.get(0).isConnect());
        assertEquals(drawableColour(R.drawable.bt_on), colourOf(bluetooth.getBackground()));
    }
}
