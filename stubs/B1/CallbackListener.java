package B1;

/** Stand-in for the completion listener of a background task. */
public interface CallbackListener {
    void onResult(TaskResult result);
}
