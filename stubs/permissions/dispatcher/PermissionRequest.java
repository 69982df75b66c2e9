/*
 * Stand-in for permissions.dispatcher.PermissionRequest (PermissionsDispatcher 3.x, not served
 * here). Implemented by the checked-in *PermissionsDispatcher classes.
 */
package permissions.dispatcher;

/**
 * Handed to an {@link OnShowRationale} method: the user's answer to the rationale.
 */
public interface PermissionRequest {

    /**
     * Goes on and asks the system for the permissions.
     */
    void proceed();

    /**
     * Gives up; the {@link OnPermissionDenied} method runs.
     */
    void cancel();
}
