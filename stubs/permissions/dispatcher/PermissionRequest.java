// Stand-in for PermissionsDispatcher's PermissionRequest, written for this project.
package permissions.dispatcher;

/** A pending permission request shown in a rationale: proceed asks the system, cancel gives up. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
