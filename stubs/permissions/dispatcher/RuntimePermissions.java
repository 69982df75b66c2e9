/*
 * Stand-in for permissions.dispatcher.RuntimePermissions
 * (PermissionsDispatcher 3.x, not served here).
 * Same target and retention (CLASS) as the library's annotation.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose permission flows the PermissionsDispatcher annotation processor
 * generates (here the *PermissionsDispatcher classes are checked in).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
