/*
 * Shared base for the screen tests. startApp takes the application Robolectric built, turns
 * Bluetooth on and subscribes the test to EventBus, so every MessageEvent posted during the test
 * lands in events; closeScreens undoes both. Screens are started through launchController, which
 * records each controller for closing. The helpers add and connect fake devices, and turn taps,
 * wheel drags and seek-bar slides into raw MotionEvents sent through dispatchTouchEvent, each
 * followed by FakeDevice.idle.
 */
package com.tordadex.ambientavto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.tordadex.ambientavto.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's tests: MyApplication is created from the manifest by Robolectric, Bluetooth
 * is on, screens are launched as activities and closed after each test (so their EventBus
 * subscriptions end with the test), and the posted events are recorded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String LAMP_MAC = "A4:C1:38:00:00:01";

    protected MyApplication app;
    /**
     * Event types in posting order with duplicates kept, so a test can count them with
     * Collections.frequency.
     */
    protected final List<EventType> events = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startApp() {
        app = MyApplication.getInstance();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void closeScreens() {
        // Unsubscribed before the screens close, so events posted while they shut down are not
        // recorded.
        EventBus.getDefault().unregister(this);
        // Closed newest first, the reverse of launch order.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event.getEventType());
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launchController(screen, new Intent(app, screen)).get();
    }

    /** As launch, for a test that then drives the screen's lifecycle itself. */
    protected <T extends Activity> ActivityController<T> launchController(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so it is resumed and
        // visible when returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    /** Launches the activity that the app started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity launchStarted() throws ClassNotFoundException {
        // Takes the next intent off the queue of started activities; if the app started none it is
        // null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return launchController((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).get();
    }

    /** The application is created again over the same files, as after the app was closed. */
    protected void restartApp() throws Exception {
        MyApplication again = new MyApplication();
        // attachBaseContext is protected in ContextWrapper, so reflection gives the new instance
        // the old base context and with it the same files and database.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(again, app.getBaseContext());
        again.onCreate();
        // Later calls in the test, including addAndConnect and launch, use the new application.
        app = again;
    }

    /** A lamp controller that the user has added and that is connected; nothing written yet. */
    protected FakeDevice connectedLamp() {
        FakeDevice lamp = addAndConnect(LAMP_MAC, "YX-Lamp", 0);
        // Cleared so a test's frame assertions see only what it causes after the connect.
        lamp.written.clear();
        return lamp;
    }

    /**
     * A scanned device (scanImageType from DeviceType, 5 for the fragrance unit) that the user
     * adds and that accepts the connection.
     */
    protected FakeDevice addAndConnect(String mac, String name, int scanImageType) {
        FakeDevice device = new FakeDevice(mac, name);
        DeviceItem item = new DeviceItem(0, mac, name);
        item.setScanImageViewType(scanImageType);
        // Put in the user list before the connect call, as a device the user has added.
        app.userDeviceList.add(item);
        app.addAndConnectDevice(item);
        device.acceptConnection();
        return device;
    }

    /** Launches MainActivity as the launcher does and opens one of its tabs. */
    protected MainActivity openTab(int tab) {
        MainActivity main = launch(MainActivity.class);
        // the location permission request counts as a started activity: forget it
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        FakeDevice.idle();
        return main;
    }

    /**
     * A tap (down and up) at the centre of view, delivered to root as a finger would; then the
     * click that the tap posted runs.
     */
    protected static void tap(View root, View view) {
        int[] rootAt = new int[2];
        int[] viewAt = new int[2];
        root.getLocationInWindow(rootAt);
        // Example: root at (0, 0) and an 80 by 40 view at (100, 300) in the window give a down and
        // an up at (140, 320) in root coordinates.
        view.getLocationInWindow(viewAt);
        touch(root, MotionEvent.ACTION_DOWN, viewAt[0] - rootAt[0] + view.getWidth() / 2f,
                viewAt[1] - rootAt[1] + view.getHeight() / 2f);
        touch(root, MotionEvent.ACTION_UP, viewAt[0] - rootAt[0] + view.getWidth() / 2f,
                viewAt[1] - rootAt[1] + view.getHeight() / 2f);
        FakeDevice.idle();
    }

    /** Drags a wheel from item `from` to item `to` as a finger would; its rows are 2 x textSp high. */
    protected static void dragWheel(View wheel, int from, int to, float textSp) {
        // A row is twice the text size in pixels; at 16 sp, where one sp is two pixels, a row is
        // 64 pixels.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSp,
                wheel.getResources().getDisplayMetrics());
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        // The finger moves (from - to) rows in all, half on the move and the rest on the release;
        // from 3 to 1 ends two rows below the start.
        touch(wheel, MotionEvent.ACTION_MOVE, x, y + (from - to) * row / 2);
        touch(wheel, MotionEvent.ACTION_UP, x, y + (from - to) * row);
        FakeDevice.idle();
    }

    /** Drags the bar's thumb from its start to progress and lets go. */
    protected static void slide(SeekBar bar, int progress) {
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // width is a float, so the fraction is not cut by integer division; e.g. a 400-pixel
        // track, max 400 and progress 200 put x 200 pixels past the left padding.
        float x = bar.getPaddingLeft() + width * progress / bar.getMax();
        float y = bar.getHeight() / 2f;
        // Pressed at the left end of the track, where progress 0 lies.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y);
        touch(bar, MotionEvent.ACTION_MOVE, x, y);
        touch(bar, MotionEvent.ACTION_UP, x, y);
        FakeDevice.idle();
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returned to MotionEvent's pool once dispatched.
        event.recycle();
    }

    /** The colour at the centre of a placeholder image (each is one solid shape). */
    protected static int colourOf(Drawable drawable) {
        // Throws ClassCastException for a drawable that is not a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    protected int drawableColour(int id) {
        return colourOf(app.getDrawable(id));
    }

    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
