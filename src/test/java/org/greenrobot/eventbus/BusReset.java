package org.greenrobot.eventbus;

/** The default bus is static and outlives each test's screens; each test starts with a new one. */
public final class BusReset {
    public static void reset() {
        EventBus.defaultInstance = null;
    }
}
