/*
 * Builds the main screen's action buttons from R.array.main_actions, placing ids 21 to 27 in the
 * drawer and the rest in the main panel. MainScreenCallbacks acts as both the refresh listener and
 * the push-token listener, and a dashboard load starts as soon as the screen is created. The
 * dashboard and payment requests share the same bearer headers. Their answers come back through
 * ApiCallback, which writes to the public fields.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import animation.ViewAnimations;
import app.ui.ApiCallback;
import app.ui.ApiClient;
import app.ui.MainScreenActionListener;
import app.ui.MainScreenCallbacks;
import app.ui.ViewAnimTask;
import push.PushMessaging;

/**
 * The main screen: one button per MainScreenActionListener id (21 to 27 in the drawer), the
 * dashboard's notification, and pull to refresh.
 */
public class Main_Screen extends Activity {
    public SwipeRefreshLayout swipeRefresh;
    public TextView notificationText;
    public MainScreenCallbacks callbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        notificationText = findViewById(R.id.notificationText);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        findViewById(R.id.menuButton).setOnClickListener(v -> drawer.openDrawer(Gravity.START));
        String[] labels = getResources().getStringArray(R.array.main_actions);
        // The array index is the action id, so reordering labels changes which action a button
        // runs. Ids 21 to 27 exist only if the array has at least 22 entries.
        for (int id = 0; id < labels.length; id++) {
            addAction(findViewById(id >= 21 && id <= 27 ? R.id.drawerPanel : R.id.actions), id, labels[id],
                    new MainScreenActionListener(this, id));
        }
        // The callbacks are created after the views, because the refresh and the answers they
        // trigger use swipeRefresh and notificationText.
        callbacks = new MainScreenCallbacks(this);
        swipeRefresh.setOnRefreshListener(callbacks);
        PushMessaging.getToken(this).addOnCompleteListener(callbacks);
        // Called directly so the dashboard loads on open without a pull gesture.
        callbacks.onRefresh();
    }

    /** Adds a button to parent; its tag is the action id. */
    public static void addAction(ViewGroup parent, int id, String label, View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(label);
        // The tag lets a shared listener look up the action id from the clicked view.
        button.setTag(id);
        button.setOnClickListener(listener);
        parent.addView(button);
    }

    /** A short press: the view shrinks, then ViewAnimTask mode 1 scales it back to 1. */
    public static void animatePress(View view) {
        // The end action starts only after the 80 ms shrink, so the press reads as down then up.
        ViewAnimations.animateScaleReturning(view, 0.94f, 0.94f, 80L).withEndAction(new ViewAnimTask(view, 1)).start();
    }

    public void loadDashboard() {
        // Sends a GET with no body and no failure toast. ApiCallback mode 0 stops the spinner on
        // either outcome.
        ApiClient.sendRequest(this, 0, "v17/user/dashboard.php", null, userHeaders(), "dashboard", false,
                new ApiCallback(0, 0, this));
    }

    public void fetchPaymentSettings() {
        // ApiCallback mode 1 stores the answer's strings and then opens PointView, or shows its
        // own toast on failure.
        ApiClient.sendRequest(this, 0, "v17/user/payment_settings.php", null, userHeaders(), "payment_settings",
                false, new ApiCallback(1, 0, this));
    }

    private HashMap<String, String> userHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + ApiClient.getAuthToken(this));
        headers.put("Accept", "application/json");
        return headers;
    }
}
