package com.lc.lianyu;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import razerdp.basepopup.BasePopupSDK;

/**
 * Base of the app's tests: the server stand-in for the whole run, and per test what a fresh app
 * process has: its own EventBus, and the start-up work that a device does through library
 * providers, which Robolectric does not create at start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void server() {
        Harness.startServer();
    }

    /** A new process's EventBus, and what BasePopup's initializer provider does on a device. */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        Harness.toastsSeen = 0;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field app = BasePopupSDK.class.getDeclaredField("mApplicationContext");
        app.setAccessible(true);
        app.set(null, null);
        Method init = BasePopupSDK.class.getDeclaredMethod("init", Context.class);
        init.setAccessible(true);
        init.invoke(BasePopupSDK.getInstance(), RuntimeEnvironment.getApplication());
    }
}
