package app.permission;

/**
 * Marks the object that BaseActivity consults when a permission request is denied.
 */
public interface PermissionCallback {
}
