/*
 * A one-method listener taking a service name and whether it is on.
 */
package app.ui;

/** Told when a service is switched on or off by the server's settings. */
public interface ToggleCallback {
    void onServiceToggle(String name, boolean enabled);
}
