package com.elnenia.kxqd;

import standin.StandInBackend;

/**
 * The app as its host starts it here (robolectric.properties names it): the stand-in backend runs,
 * and the settings that point the app at it are set, before the application is created, so the
 * first KxApp of a run connects its socket to the stand-in.
 */
public class HostApp extends KxApp {
    static {
        StandInBackend.start();
    }
}
