package com.lc.lianyu;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app under Robolectric against the server stand-in on this machine,
 * opens the launcher activity and prints the texts of the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Harness.settle();
        for (View window : Harness.windows()) {
            System.out.println("== " + window.getClass().getSimpleName());
            for (String text : Harness.texts(window)) {
                System.out.println(text);
            }
        }
    }
}
