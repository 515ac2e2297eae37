package com.lc.lianyu;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): runs the app under Robolectric against the server stand-in on this machine,
 * opens the launcher activity and prints the texts of the screen that opens. AppTestBase does the
 * host's start-up part: the server, and the library provider Robolectric does not create.
 */
public class AppStart extends AppTestBase {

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
