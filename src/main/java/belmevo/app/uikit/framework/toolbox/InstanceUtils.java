package belmevo.app.uikit.framework.toolbox;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instance-state helpers of the view models.
 */
public final class InstanceUtils {
    private InstanceUtils() {
    }

    /** Marks a view model field that belongs to the screen's saved instance state. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface InstanceStateField {
    }
}
