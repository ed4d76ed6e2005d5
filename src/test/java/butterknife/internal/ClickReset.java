package butterknife.internal;

/** ButterKnife keeps a static "clicks enabled" flag across tests; each test starts with it on. */
public final class ClickReset {
    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
