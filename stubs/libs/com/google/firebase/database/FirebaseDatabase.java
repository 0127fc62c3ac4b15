// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (the database SDK is
// not served and Firebase's servers cannot be reached here). It keeps the whole tree in this process:
// maps of children in key order, leaves as String, Boolean, Long or Double. Every write is compared with
// what each listener last saw, and value and child listeners are told of the changes on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * getInstance needs no configured Firebase app, and data lives only in this process's memory, with
 * no persistence, offline queue, server sync or security rules, so it is lost when the process
 * ends and no other device sees it. write stores values through setAt, then recomputes each
 * registration's view and posts any change to the main looper. addListener makes the first
 * delivery the same way.
 */
public class FirebaseDatabase {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Firebase key order: keys that are 32-bit integers first, by value, then the rest as strings. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a), ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private static FirebaseDatabase instance;

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private final int[] lastRandomChars = new int[12];

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    static List<String> append(List<String> path, String pathString) {
        List<String> result = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) result.add(part);
        }
        return result;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Eight characters of the time in milliseconds, then twelve random ones, increased within the same millisecond. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandomChars[i] = random.nextInt(64);
        } else {
            int i = 11;
            for (; i >= 0 && lastRandomChars[i] == 63; i--) lastRandomChars[i] = 0;
            if (i >= 0) lastRandomChars[i]++;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandomChars[i]);
        return new String(key);
    }

    synchronized void addListener(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
        Registration registration = new Registration(query, valueListener, childListener);
        registrations.add(registration);
        if (valueListener != null) {
            registration.seen = view(query);
            final DataSnapshot snapshot = new DataSnapshot(keyOf(query), registration.seen);
            final ValueEventListener listener = valueListener;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        } else {
            registration.seen = null;
            tellChildren(registration, view(query));
        }
    }

    synchronized void removeListener(Query query, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.query.path.equals(query.path)
                    && (registration.valueListener == listener || registration.childListener == listener)) {
                registrations.remove(i);
            }
        }
    }

    synchronized void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> entry : writes.entrySet()) {
            // Values become JSON through Gson, so every non-transient field, private ones
            // included, is stored under its field name. The real SDK maps classes by its own
            // rules, from public fields and getter methods.
            setAt(entry.getKey(), toStored(gson.toJsonTree(entry.getValue())));
        }
        for (Registration registration : registrations) {
            Object now = view(registration.query);
            if (registration.valueListener != null) {
                if (!equal(now, registration.seen)) {
                    registration.seen = now;
                    final DataSnapshot snapshot = new DataSnapshot(keyOf(registration.query), now);
                    final ValueEventListener listener = registration.valueListener;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(snapshot);
                        }
                    });
                }
            } else {
                tellChildren(registration, now);
            }
        }
    }

    /** Compares the children now in view with those the child listener last saw and reports the difference. */
    private void tellChildren(Registration registration, Object now) {
        Map<String, Object> before = childrenOf(registration.seen);
        Map<String, Object> after = childrenOf(now);
        registration.seen = now;
        final ChildEventListener listener = registration.childListener;
        for (final Map.Entry<String, Object> old : before.entrySet()) {
            if (!after.containsKey(old.getKey())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildRemoved(new DataSnapshot(old.getKey(), old.getValue()));
                    }
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> child : after.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            final String previousChildName = previous;
            if (!before.containsKey(child.getKey())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildAdded(snapshot, previousChildName);
                    }
                });
            } else if (!equal(before.get(child.getKey()), child.getValue())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildChanged(snapshot, previousChildName);
                    }
                });
            }
            previous = child.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> childrenOf(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap();
    }

    private static String keyOf(Query query) {
        return query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A copy of the data the query sees: the value at its path, cut to the first children when limited. */
    private Object view(Query query) {
        Object value = root;
        for (String part : query.path) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        if (value == root && root.isEmpty()) return null;
        Object copy = copy(value);
        if (query.limitToFirst > 0 && copy instanceof TreeMap) {
            TreeMap<String, Object> limited = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, Object> child : childrenOf(copy).entrySet()) {
                if (limited.size() == query.limitToFirst) break;
                limited.put(child.getKey(), child.getValue());
            }
            return limited;
        }
        return copy;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> child : childrenOf(value).entrySet()) {
            copy.put(child.getKey(), copy(child.getValue()));
        }
        return copy;
    }

    /** Sets (or with null removes) the value at path, dropping maps left empty. */
    @SuppressWarnings("unchecked")
    private void setAt(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            // A value other than a map written at the root is dropped and leaves the tree empty,
            // whereas the real database can hold a single primitive at its root.
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object next = node.get(path.get(i));
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new TreeMap<String, Object>(KEY_ORDER);
                node.put(path.get(i), next);
            }
            node = (Map<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            node.remove(last);
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        } else {
            node.put(last, value);
        }
    }

    /** Stored form of a value turned into JSON by Gson: objects and arrays become maps, numbers Long or Double. */
    private static Object toStored(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject() || element.isJsonArray()) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> child : ((JsonObject) element).entrySet()) {
                    Object stored = toStored(child.getValue());
                    if (stored != null) map.put(child.getKey(), stored);
                }
            } else {
                JsonArray array = (JsonArray) element;
                for (int i = 0; i < array.size(); i++) {
                    Object stored = toStored(array.get(i));
                    if (stored != null) map.put(String.valueOf(i), stored);
                }
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            return number.longValueExact();
        } catch (ArithmeticException e) {
            return number.doubleValue();
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        /** The view the listener was last told of. */
        Object seen;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }
}
