package com.prisanex.mania.juni1289;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts PicSeL in its host as a phone would and prints which activity is showing.
// Kept out of the test run by its name: mvn -q test -Dtest=AppStart
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Fails instead of printing if the splash has started nothing after 3000 ms of looper
        // time.
        System.out.println("Showing: " + AppDriver.launch().getClass().getName());
    }
}
