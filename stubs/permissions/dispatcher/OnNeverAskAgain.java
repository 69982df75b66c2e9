/*
 * Stand-in for permissions.dispatcher.OnNeverAskAgain
 * (PermissionsDispatcher 3.x, not served here).
 * Same target and retention (CLASS) as the library's annotation.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method called when the user denied the permissions and chose not to be asked again.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
