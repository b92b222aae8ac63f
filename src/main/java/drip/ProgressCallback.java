package drip;

/** Told how far the drip effect has got, 0 to 100. */
public interface ProgressCallback {
    void onProgress(int progress);
}
