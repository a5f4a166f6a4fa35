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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;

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
        EventBus.getDefault().unregister(this);
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event.getEventType());
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app, screen));
    }

    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Launches the activity that the app started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity launchStarted() throws ClassNotFoundException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The application is created again over the same files, as after the app was closed. */
    protected void restartApp() throws Exception {
        MyApplication again = new MyApplication();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(again, app.getBaseContext());
        again.onCreate();
        app = again;
    }

    /** A lamp controller that the user has added and that is connected. */
    protected FakeDevice connectedLamp() {
        FakeDevice lamp = new FakeDevice(LAMP_MAC, "YX-Lamp");
        DeviceItem item = new DeviceItem(0, LAMP_MAC, "YX-Lamp");
        app.userDeviceList.add(item);
        app.addAndConnectDevice(item);
        lamp.acceptConnection();
        lamp.written.clear();
        return lamp;
    }

    /** A tap (down and up) at the centre of view, delivered to root as a finger would. */
    protected static void tap(View root, View view) {
        int[] rootAt = new int[2];
        int[] viewAt = new int[2];
        root.getLocationInWindow(rootAt);
        view.getLocationInWindow(viewAt);
        touch(root, MotionEvent.ACTION_DOWN, viewAt[0] - rootAt[0] + view.getWidth() / 2f,
                viewAt[1] - rootAt[1] + view.getHeight() / 2f);
        touch(root, MotionEvent.ACTION_UP, viewAt[0] - rootAt[0] + view.getWidth() / 2f,
                viewAt[1] - rootAt[1] + view.getHeight() / 2f);
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The colour at the centre of a placeholder image (each is one solid shape). */
    protected static int colourOf(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    protected int drawableColour(int id) {
        return colourOf(app.getDrawable(id));
    }

    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
