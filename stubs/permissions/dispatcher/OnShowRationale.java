/*
 * Stand-in for permissions.dispatcher.OnShowRationale
 * (PermissionsDispatcher 3.x, not served here).
 * Same target and retention (CLASS) as the library's annotation.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that explains why the permissions are needed; it gets a {@link PermissionRequest}.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
