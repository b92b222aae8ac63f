/*
 * A single-method callback that is handed an int result.
 */
package app.permission;

public interface PermissionResultListener {
    void onPermissionResult(int result);
}
