/*
 * Groups three main-screen callbacks in one object: a service toggle that starts the support
 * realtime service, a task completion listener for a string result, and pull-to-refresh that
 * reloads the dashboard.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mmapps.bbazjanaajiiss.Main_Screen;
import com.mmapps.bbazjanaajiiss.SupportRealtimeService;

public final class MainScreenCallbacks implements OnCompleteListener<String>, ToggleCallback, SwipeRefreshLayout.OnRefreshListener {
    public final Main_Screen screen;

    public MainScreenCallbacks(Main_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onServiceToggle(String name, boolean enabled) {
        // Only enabling starts the service. Turning the toggle off does nothing here, and a
        // failure to start is ignored.
        if (enabled) {
            try {
                SupportRealtimeService.start(screen);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onComplete(Task<String> result) {
        if (result.isSuccessful()) {
            String value = result.getResult();
        } else {
            result.getException();
        }
    }

    @Override
    public void onRefresh() {
        screen.swipeRefresh.setRefreshing(true);
        screen.loadDashboard();
    }
}
