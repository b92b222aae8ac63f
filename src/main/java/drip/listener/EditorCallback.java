package drip.listener;

/** The editor that a DripEffect works for. */
public interface EditorCallback {
}
