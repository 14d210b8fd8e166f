// A stand-in for the Realm database library (its native code cannot load here), written from the
// app's callers: only the members the app calls. Objects are kept in memory per configuration name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Conditions joined by "and", with or() starting a new group: an object matches when every
 * condition of some group holds (Realm's precedence).
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> type;
    private final List<List<Predicate<E>>> groups = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(Predicate<E> condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        // A field name is read only when a stored object is tested, so an unknown field throws in
        // findAll, or never when nothing is stored; Realm rejects it as the condition is added.
        return add(e -> java.util.Objects.equals(value(e, field), value));
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(e -> {
            Object v = value(e, field);
            if (v == null || value == null) {
                return false;
            }
            return casing == Case.INSENSITIVE
                    ? v.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : v.toString().contains(value);
        });
    }

    public RealmQuery<E> in(String field, Object[] values) {
        List<Object> list = Arrays.asList(values);
        return add(e -> list.contains(value(e, field)));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<E> byField = Comparator.comparing(e -> (Comparable) value(e, field), Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sort == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    /**
     * Realm's results stay live and follow later writes; this list is fixed when findAll runs.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.all(type)) {
            for (List<Predicate<E>> group : groups) {
                if (group.stream().allMatch(p -> p.test(object))) {
                    found.add(object);
                    break;
                }
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    static Object value(Object object, String field) {
        for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + field + " in " + object.getClass().getName());
    }
}
