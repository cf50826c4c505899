// Stands in for the maker's native recognition engine: the Java bodies that stubs.agent.NativeAgent gives the
// native methods under com.microblink all call invoke(), which keeps handles and their values by naming rules.
package stubs.engine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class NativeEngine {

    /** Values of every handle, by field key. Handle 0 is a shared context some callers pass on purpose. */
    private static final Map<Long, Map<String, Object>> values = new HashMap<>();
    /** Result handle owned by a recognizer or parser handle. */
    private static final Map<Long, Long> results = new HashMap<>();
    private static final Set<String> libraries = new HashSet<>();
    private static long nextHandle = 1;

    private NativeEngine() {
    }

    public static synchronized void loadLibrary(String name) {
        libraries.add(name);
    }

    public static synchronized void load(String path) {
        libraries.add(path);
    }

    /**
     * Body of every native method: {@code self} is null for static ones; the result is boxed, or null for void.
     */
    public static synchronized Object invoke(Class<?> owner, String name, String descriptor, Object self,
                                             Object[] args) {
        String returnType = descriptor.substring(descriptor.indexOf(')') + 1);
        if ("nativeConstruct".equals(name)) {
            return newHandle(new HashMap<String, Object>());
        }
        if (args.length == 0 || !(args[0] instanceof Long)) {
            throw unsupported(owner, name, descriptor);
        }
        long handle = (Long) args[0];
        if (args.length == 1) {
            switch (name) {
                case "nativeDestruct":
                    destruct(handle);
                    return null;
                case "nativeCopy":
                    return copy(handle);
                case "nativeSerialize":
                    return serialize(handle);
                case "nativeGetNativeResultContext":
                    return resultOf(handle);
                default:
                    String key = getterKey(name);
                    if (key != null && !"V".equals(returnType)) {
                        return read(handle, key, returnType);
                    }
            }
        } else if (args.length == 2) {
            switch (name) {
                case "nativeDeserialize":
                    deserialize(handle, (byte[]) args[1]);
                    return null;
                case "nativeConsumeResult":
                    consumeResult(handle, (Long) args[1]);
                    return null;
                default:
                    String key = setterKey(name);
                    if (key != null) {
                        store(handle, key, args[1]);
                        return empty(returnType);
                    }
            }
        }
        throw unsupported(owner, name, descriptor);
    }

    private static UnsupportedOperationException unsupported(Class<?> owner, String name, String descriptor) {
        return new UnsupportedOperationException(owner.getName() + "." + name + descriptor);
    }

    /** {@code xNativeSet} stores {@code x}; {@code nativeSetX} stores {@code x} with its first letter lower-cased. */
    private static String setterKey(String name) {
        String key = suffixKey(name, "NativeSet");
        return key != null ? key : prefixKey(name, "nativeSet");
    }

    /** {@code xNativeGet} reads {@code x}; {@code nativeGetX}, {@code nativeShouldX}, {@code nativeIsX} read {@code x}. */
    private static String getterKey(String name) {
        String key = suffixKey(name, "NativeGet");
        if (key == null) {
            key = prefixKey(name, "nativeGet");
        }
        if (key == null) {
            key = prefixKey(name, "nativeShould");
        }
        if (key == null) {
            key = prefixKey(name, "nativeIs");
        }
        return key;
    }

    private static String suffixKey(String name, String suffix) {
        if (name.length() > suffix.length() && name.endsWith(suffix)) {
            return name.substring(0, name.length() - suffix.length());
        }
        return null;
    }

    private static String prefixKey(String name, String prefix) {
        if (name.length() > prefix.length() && name.startsWith(prefix)
                && Character.isUpperCase(name.charAt(prefix.length()))) {
            return Character.toLowerCase(name.charAt(prefix.length())) + name.substring(prefix.length() + 1);
        }
        return null;
    }

    private static long newHandle(Map<String, Object> handleValues) {
        long handle = nextHandle++;
        values.put(handle, handleValues);
        return handle;
    }

    private static Map<String, Object> valuesOf(long handle) {
        Map<String, Object> handleValues = values.get(handle);
        if (handleValues == null) {
            handleValues = new HashMap<>();
            values.put(handle, handleValues);
        }
        return handleValues;
    }

    private static void destruct(long handle) {
        values.remove(handle);
        Long result = results.remove(handle);
        if (result != null) {
            destruct(result);
        }
    }

    private static long copy(long handle) {
        long copy = newHandle(copyValues(values.get(handle)));
        Long result = results.get(handle);
        if (result != null) {
            results.put(copy, copy(result));
        }
        return copy;
    }

    private static long resultOf(long handle) {
        Long result = results.get(handle);
        if (result == null) {
            result = newHandle(new HashMap<String, Object>());
            results.put(handle, result);
        }
        return result;
    }

    private static void consumeResult(long handle, long source) {
        Map<String, Object> consumed = source == 0 ? new HashMap<String, Object>() : copyValues(values.get(source));
        values.put(resultOf(handle), consumed);
    }

    private static void store(long handle, String key, Object value) {
        if (value == null) {
            valuesOf(handle).remove(key);
        } else {
            valuesOf(handle).put(key, copyOf(value));
        }
    }

    private static Object read(long handle, String key, String returnType) {
        Map<String, Object> handleValues = values.get(handle);
        Object value = handleValues == null ? null : handleValues.get(key);
        return value == null ? empty(returnType) : copyOf(value);
    }

    private static byte[] serialize(long handle) {
        HashMap<String, Object> serializable = new HashMap<>();
        for (Map.Entry<String, Object> entry : valuesOf(handle).entrySet()) {
            if (entry.getValue() instanceof Serializable) {
                serializable.put(entry.getKey(), entry.getValue());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(serializable);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static void deserialize(long handle, byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            values.put(handle, (Map<String, Object>) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> copyValues(Map<String, Object> source) {
        Map<String, Object> copy = new HashMap<>();
        if (source != null) {
            for (Map.Entry<String, Object> entry : source.entrySet()) {
                copy.put(entry.getKey(), copyOf(entry.getValue()));
            }
        }
        return copy;
    }

    private static Object copyOf(Object value) {
        if (value == null || !value.getClass().isArray()) {
            return value;
        }
        int length = Array.getLength(value);
        Object copy = Array.newInstance(value.getClass().getComponentType(), length);
        System.arraycopy(value, 0, copy, 0, length);
        return copy;
    }

    /** The value of a field never set, for a return type descriptor. */
    private static Object empty(String type) {
        switch (type) {
            case "Z":
                return Boolean.FALSE;
            case "C":
                return '\0';
            case "B":
            case "S":
            case "I":
                return 0;
            case "J":
                return 0L;
            case "F":
                return 0f;
            case "D":
                return 0d;
            case "Ljava/lang/String;":
                return "";
            default:
                Class<?> component = type.length() == 2 && type.charAt(0) == '[' ? primitive(type.charAt(1)) : null;
                return component == null ? null : Array.newInstance(component, 0);
        }
    }

    private static Class<?> primitive(char type) {
        switch (type) {
            case 'Z':
                return boolean.class;
            case 'C':
                return char.class;
            case 'B':
                return byte.class;
            case 'S':
                return short.class;
            case 'I':
                return int.class;
            case 'J':
                return long.class;
            case 'F':
                return float.class;
            case 'D':
                return double.class;
            default:
                return null;
        }
    }
}
