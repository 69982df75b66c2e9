/*
 * Stand-in for permissions.dispatcher.OnPermissionDenied
 * (PermissionsDispatcher 3.x, not served here).
 * Same target and retention (CLASS) as the library's annotation.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method called when the user denies the permissions.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {
    String[] value();
}
