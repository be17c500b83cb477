package listeners;

/**
 * Told how a download goes: its progress, a failure, a cancel.
 */
public interface DownloadCallback {
    void onProgress(int progress);

    void onFailed();

    void onCancel();
}
