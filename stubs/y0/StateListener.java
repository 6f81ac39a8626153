package y0;

/** Stand-in for the pull-to-refresh listener type. */
public interface StateListener {
    void onRefresh();
}
