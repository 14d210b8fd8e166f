// A stand-in for the Realm database library (its native code cannot load here), written from the
// app's callers: only the members the app calls. Objects are kept in memory per configuration name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

/**
 * One open store. Stored objects are copies of what was saved ("managed"); copyFromRealm gives
 * the caller copies of its own. Every read and write holds the store's lock.
 */
public class Realm {
    public interface Transaction {
        void execute(Realm realm);
    }

    /** The stored objects of one configuration name: class, then primary key, then object. */
    static final class Store {
        final Map<Class<?>, Map<Object, RealmModel>> objects = new HashMap<>();
        final RealmSchema schema = new RealmSchema();
        long version;
    }

    private static final Map<String, Store> STORES = new HashMap<>();

    final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /** Opens the store named by the configuration, migrating it when its version is older. */
    public static Realm getInstance(RealmConfiguration config) {
        Store store;
        synchronized (STORES) {
            store = STORES.get(config.name);
            if (store == null) {
                store = new Store();
                store.version = config.schemaVersion;
                STORES.put(config.name, store);
            }
        }
        synchronized (store) {
            if (store.version < config.schemaVersion) {
                if (config.migration == null) {
                    throw new IllegalStateException("Migration is required for " + config.name);
                }
                config.migration.migrate(new DynamicRealm(store.schema), store.version, config.schemaVersion);
                store.version = config.schemaVersion;
            }
        }
        return new Realm(store);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /** Stores a copy of the object, replacing the stored one with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        E copy = copy(object);
        synchronized (store) {
            store.schema.of(object.getClass());
            store.objects.computeIfAbsent(object.getClass(), k -> new LinkedHashMap<>()).put(key(object), copy);
        }
        return copy;
    }

    /** Removes a stored object (one that a query found) from the store that holds it. */
    static void deleteStored(RealmModel object) {
        List<Store> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        Object key = key(object);
        for (Store store : stores) {
            synchronized (store) {
                Map<Object, RealmModel> stored = store.objects.get(object.getClass());
                if (stored != null && stored.get(key) == object) {
                    stored.remove(key);
                }
            }
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> all(Class<E> type) {
        synchronized (store) {
            Map<Object, RealmModel> stored = store.objects.get(type);
            return stored == null ? new ArrayList<>() : new ArrayList<>((java.util.Collection<E>) stored.values());
        }
    }

    private static Object key(RealmModel object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return RealmQuery.value(object, field.getName());
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        Object value = field.get(object);
                        field.set(copy, value instanceof java.util.Date ? new java.util.Date(((java.util.Date) value).getTime()) : value);
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
