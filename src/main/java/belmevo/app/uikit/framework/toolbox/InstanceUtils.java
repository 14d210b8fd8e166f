package belmevo.app.uikit.framework.toolbox;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Keeps a view model's marked fields across a screen's re-creation: save writes each @InstanceStateField (a value,
 * or the value of an observable field) into the saved state, restore reads it back.
 */
public final class InstanceUtils {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface InstanceStateField {
    }

    private InstanceUtils() {
    }

    public static void save(Object target, Bundle out) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InstanceStateField.class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(target);
                    if (value instanceof ObservableField) {
                        value = ((ObservableField<?>) value).get();
                    }
                    if (value == null || value instanceof Serializable) {
                        out.putSerializable(key(c, field), (Serializable) value);
                    }
                } catch (IllegalAccessException ignored) {
                    // a field that can't be read is not kept
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void restore(Object target, Bundle in) {
        if (in == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = key(c, field);
                if (!field.isAnnotationPresent(InstanceStateField.class) || !in.containsKey(key)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = in.getSerializable(key);
                    Object current = field.get(target);
                    if (current instanceof ObservableField) {
                        ((ObservableField<Object>) current).set(value);
                    } else if (!Modifier.isFinal(field.getModifiers()) && (value != null || !field.getType().isPrimitive())) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException | IllegalArgumentException ignored) {
                    // a field that can't be written keeps its value
                }
            }
        }
    }

    private static String key(Class<?> c, Field field) {
        return c.getName() + "#" + field.getName();
    }
}
