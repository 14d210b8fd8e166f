/*
 * Saves fields marked with InstanceStateField into a Bundle and writes them back, by reflection
 * over the object's class and each superclass below Object. save unwraps an ObservableField to its
 * value and stores only Serializable results. restore writes each saved value back into the same
 * field, or into the ObservableField it holds.
 */
package belmevo.app.uikit.framework.toolbox;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * Keeps the fields of an object marked @InstanceStateField across the recreation of its screen: a
 * field holding a Serializable value, or an ObservableField of one, is saved by its name and put back.
 */
public final class InstanceUtils {
    private InstanceUtils() {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface InstanceStateField {
    }

    public static void save(Object target, Bundle outState) {
        // A field named query declared in class p.Page is stored under the key p.Page.query. The
        // class prefix keeps same-named fields of a subclass and its superclass apart.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(InstanceStateField.class)) {
                    Object value = read(field, target);
                    if (value instanceof ObservableField) {
                        value = ((ObservableField<?>) value).get();
                    }
                    // A null or non-Serializable value is skipped, so restore later leaves that
                    // field as it is.
                    if (value instanceof Serializable) {
                        outState.putSerializable(c.getName() + "." + field.getName(), (Serializable) value);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void restore(Object target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = c.getName() + "." + field.getName();
                // Only keys that save wrote are applied; when a key is missing, the field keeps
                // its current value.
                if (!field.isAnnotationPresent(InstanceStateField.class) || !savedState.containsKey(key)) {
                    continue;
                }
                Object value = savedState.getSerializable(key);
                Object current = read(field, target);
                try {
                    // An ObservableField is set in place rather than replaced, so views bound to
                    // it see the restored value.
                    if (current instanceof ObservableField) {
                        ((ObservableField<Object>) current).set(value);
                    } else {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Object read(Field field, Object target) {
        try {
            // Opens private fields to reflection. In restore this also covers the field.set that
            // follows the read.
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
