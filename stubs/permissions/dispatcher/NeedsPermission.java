/*
 * Stand-in for permissions.dispatcher.NeedsPermission
 * (PermissionsDispatcher 3.x, not served here).
 * Same target and retention (CLASS) as the library's annotation.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that needs the permissions in {@link #value()}.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    /**
     * The library's annotation also has maxSdkVersion (default 0), which this stub lacks.
     */
    String[] value();
}
