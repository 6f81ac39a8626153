package app.ui;

import java.util.HashSet;

/** State shared with the splash task; ActivityTaskRunnable case 0 reads it. */
public final class SplashState {
    public static final HashSet entries = new HashSet();
}
