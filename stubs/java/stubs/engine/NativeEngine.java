// Stands in for the maker's native recognition engine: the Java bodies that stubs.agent.NativeAgent gives the
// native methods under com.microblink all call invoke(), which keeps handles and their values by naming rules.
// Recognition (nativeRecognize) reads only a frame's luma: a frame whose luma bytes are all equal is blank and
// leaves each recognizer's result Empty; any other frame makes it Valid, carrying the frame as a gray image
// under each image the recognizer was asked to return (returnXImage -> xImage). A recognizer that reads a
// document's two sides takes two such frames, one per side (see "Two-sided recognizers" below). It reads no text
// from images.
package stubs.engine;

import android.os.Bundle;

import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativeEngine {

    /** Values of every handle, by field key. Handle 0 is a shared context some callers pass on purpose. */
    private static final Map<Long, Map<String, Object>> values = new HashMap<>();
    /** Result handle owned by a recognizer or parser handle. */
    private static final Map<Long, Long> results = new HashMap<>();
    private static long nextHandle = 1;

    private NativeEngine() {
    }

    /** Stands in for System.loadLibrary: the engine is already here, so there is nothing to load. */
    public static void loadLibrary(String name) {
    }

    /**
     * Body of every native method: {@code self} is null for static ones; the result is boxed, or null for void.
     */
    public static synchronized Object invoke(Class<?> owner, String name, String descriptor, Object self,
                                             Object[] args) {
        String returnType = descriptor.substring(descriptor.indexOf(')') + 1);
        if ("nativeConstruct".equals(name) && args.length > 0) {
            return owned(newHandle(constructedWith(descriptor, args)), constructingClass(owner));
        }
        if ("nativeConstruct".equals(name)) {
            return owned(newHandle(new HashMap<String, Object>()), owner);
        }
        if ("nativeRecognize".equals(name) && args.length == 4 && args[0] instanceof long[]) {
            recognize((long[]) args[0], (byte[]) args[1], (Integer) args[2], (Integer) args[3]);
            return empty(returnType);
        }
        if (args.length == 0 || !(args[0] instanceof Long)) {
            throw unsupported(owner, name, descriptor);
        }
        long handle = (Long) args[0];
        // older recognizer settings: nativeClone copies like nativeCopy, and nativeIsShowingX reads what
        // nativeSetShowX stored
        if (args.length == 1 && "nativeClone".equals(name)) {
            return copy(handle);
        }
        if (args.length == 1 && name.startsWith("nativeIsShowing") && !"V".equals(returnType)) {
            return read(handle, "show" + name.substring("nativeIsShowing".length()), returnType);
        }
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
        if (args.length == 2 && "V".equals(returnType) && getterKey(name) != null && args[1] != null
                && args[1].getClass().isArray()) {
            fill(handle, getterKey(name), args[1]);
            return null;
        }
        throw unsupported(owner, name, descriptor);
    }

    /**
     * Recognizes one NV21 frame with each recognizer: its result becomes Empty ("resultState" 0) on a blank
     * frame and Valid ("resultState" 2) otherwise. A valid result holds, for each true "returnXImage" setting of
     * its recognizer, the handle of a new image of the frame under "xImage".
     */
    private static void recognize(long[] recognizers, byte[] nv21, int width, int height) {
        int lumaSize = Math.min(width * height, nv21.length);
        boolean blank = true;
        for (int i = 1; i < lumaSize && blank; ++i) {
            blank = nv21[i] == nv21[0];
        }
        int[] gray = null;
        for (long recognizer : recognizers) {
            Class<?> legacyType = legacyResultType(owners.get(recognizer));
            Map<String, Object> settings = valuesOf(recognizer);
            if (legacyType != null) {
                settings = valuesOf((Long) constructorArgument(settings, "J"));
            }
            Map<String, Object> result = new HashMap<>();
            result.put("resultState", blank ? 0 : 2);
            if (!blank) {
                for (Map.Entry<String, Object> setting : settings.entrySet()) {
                    String imageKey = returnedImageKey(setting.getKey());
                    if (imageKey != null && Boolean.TRUE.equals(setting.getValue())) {
                        if (gray == null) {
                            gray = grayPixels(nv21, lumaSize);
                        }
                        Map<String, Object> image = new HashMap<>();
                        image.put("width", width);
                        image.put("height", height);
                        image.put("pixels", copyOf(gray));
                        result.put(imageKey, newHandle(image));
                    }
                }
            }
            if (readsTwoSides(recognizer)) {
                result = twoSidedResult(valuesOf(resultOf(recognizer)), result, blank);
            }
            if (legacyType != null) {
                result.put(LEGACY_RESULT, legacyResult(legacyType, resultOf(recognizer), result));
            }
            values.put(resultOf(recognizer), result);
        }
    }

    /**
     * {@code returnXImage} names the image {@code xImage}; so do, in older settings, {@code displayXImage},
     * {@code showXImage} and {@code showX}.
     */
    private static String returnedImageKey(String settingKey) {
        String key = prefixKey(settingKey, "return");
        if (key == null) {
            key = prefixKey(settingKey, "display");
        }
        if (key == null && prefixKey(settingKey, "show") != null) {
            key = prefixKey(settingKey, "show").replaceFirst("(Image)?$", "Image");
        }
        return key != null && key.endsWith("Image") && key.length() > "Image".length() ? key : null;
    }

    /** Opaque ARGB gray pixels from the luma bytes. */
    private static int[] grayPixels(byte[] nv21, int lumaSize) {
        int[] pixels = new int[lumaSize];
        for (int i = 0; i < lumaSize; ++i) {
            int y = nv21[i] & 0xFF;
            pixels[i] = 0xFF000000 | (y << 16) | (y << 8) | y;
        }
        return pixels;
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
        owners.remove(handle);
        Long result = results.remove(handle);
        if (result != null) {
            destruct(result);
        }
    }

    private static long copy(long handle) {
        long copy = owned(newHandle(copyValues(values.get(handle))), owners.get(handle));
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

    /** Image extension factors: four floats (up, right, down, left), all zero while never set. */
    private static final String EXTENSION_FACTORS = "ExtensionFactors";

    private static Object read(long handle, String key, String returnType) {
        Map<String, Object> handleValues = values.get(handle);
        Object value = handleValues == null ? null : handleValues.get(key);
        if (value == null && handleValues != null) {
            value = constructorArgument(handleValues, returnType);
        }
        if (value == null && key.endsWith(EXTENSION_FACTORS) && "[F".equals(returnType)) {
            value = new float[4];
        }
        return value == null ? empty(returnType) : copyOf(value);
    }

    // Constructor arguments. A nativeConstruct with arguments keeps them, with their types, under a key no
    // method name gives. They have no names, so a getter whose key was never set reads them by type: a getter
    // returning T reads the one argument of type T (none if there are several); a getter filling a T[] argument
    // reads, in order, the arguments of type T if there are exactly as many as the array holds.

    private static final String CONSTRUCTOR_ARGUMENTS = "<constructor>";

    private static Map<String, Object> constructedWith(String descriptor, Object[] args) {
        String[] types = parameterTypes(descriptor);
        Object[][] typedArgs = new Object[args.length][];
        for (int i = 0; i < args.length; i++) {
            typedArgs[i] = new Object[] {types[i], copyOf(args[i])};
        }
        Map<String, Object> handleValues = new HashMap<>();
        handleValues.put(CONSTRUCTOR_ARGUMENTS, typedArgs);
        return handleValues;
    }

    private static String[] parameterTypes(String descriptor) {
        List<String> types = new ArrayList<>();
        int i = 1;
        while (descriptor.charAt(i) != ')') {
            int start = i;
            while (descriptor.charAt(i) == '[') {
                i++;
            }
            i = descriptor.charAt(i) == 'L' ? descriptor.indexOf(';', i) + 1 : i + 1;
            types.add(descriptor.substring(start, i));
        }
        return types.toArray(new String[0]);
    }

    private static List<Object> constructorArguments(Map<String, Object> handleValues, String type) {
        List<Object> found = new ArrayList<>();
        Object[][] typedArgs = (Object[][]) handleValues.get(CONSTRUCTOR_ARGUMENTS);
        if (typedArgs != null) {
            for (Object[] typedArg : typedArgs) {
                if (type.equals(typedArg[0]) && typedArg[1] != null) {
                    found.add(typedArg[1]);
                }
            }
        }
        return found;
    }

    private static Object constructorArgument(Map<String, Object> handleValues, String type) {
        List<Object> found = constructorArguments(handleValues, type);
        return found.size() == 1 ? found.get(0) : null;
    }

    private static void fill(long handle, String key, Object out) {
        int length = Array.getLength(out);
        Map<String, Object> handleValues = valuesOf(handle);
        Object stored = handleValues.get(key);
        if (stored != null && stored.getClass() == out.getClass()) {
            System.arraycopy(stored, 0, out, 0, Math.min(length, Array.getLength(stored)));
            return;
        }
        String type = out.getClass().getName().substring(1).replace('.', '/');
        List<Object> found = constructorArguments(handleValues, type);
        if (found.size() == length) {
            for (int i = 0; i < length; i++) {
                Array.set(out, i, found.get(i));
            }
        }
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

    // Two-sided recognizers. A recognizer whose class, or a class nested in it, has a getter for
    // "scanningFirstSideDone" reads a document's two sides from two non-blank frames. The first one finishes the
    // first side: the result is Uncertain ("resultState" 1) with scanningFirstSideDone set, and holds the frame
    // under the front variant of each image asked for (xImage -> xFrontImage). The next one finishes the second
    // side: the result becomes Valid, keeps what the first side gave, and holds the frame under each image asked
    // for and under its back variant (xBackImage). A blank frame keeps what the first side gave.

    private static final String FIRST_SIDE_DONE = "scanningFirstSideDone";

    /** Class whose nativeConstruct made each handle, or whose handle it was copied from. */
    private static final Map<Long, Class<?>> owners = new HashMap<>();

    private static long owned(long handle, Class<?> owner) {
        if (owner != null) {
            owners.put(handle, owner);
        }
        return handle;
    }

    private static boolean readsTwoSides(long recognizer) {
        Class<?> owner = owners.get(recognizer);
        if (owner == null) {
            return false;
        }
        List<Class<?>> classes = new ArrayList<>(Arrays.asList(owner.getDeclaredClasses()));
        classes.add(owner);
        for (Class<?> type : classes) {
            for (Method method : type.getDeclaredMethods()) {
                if (FIRST_SIDE_DONE.equals(getterKey(method.getName()))
                        || getter(FIRST_SIDE_DONE, "is").equals(method.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The result of a two-sided recognizer after a frame, from its result before it and what the frame gave a
     * one-sided recognizer.
     */
    private static Map<String, Object> twoSidedResult(Map<String, Object> before, Map<String, Object> frame,
                                                      boolean blank) {
        boolean firstSideDone = Boolean.TRUE.equals(before.get(FIRST_SIDE_DONE));
        if (blank) {
            return firstSideDone ? before : frame;
        }
        Map<String, Object> result = firstSideDone ? before : new HashMap<String, Object>();
        result.put(FIRST_SIDE_DONE, true);
        result.put("resultState", firstSideDone ? 2 : 1);
        for (Map.Entry<String, Object> entry : frame.entrySet()) {
            String key = entry.getKey();
            if (!"resultState".equals(key)) {
                long image = (Long) entry.getValue();
                String side = key.substring(0, key.length() - "Image".length()) + (firstSideDone ? "BackImage" : "FrontImage");
                if (firstSideDone) {
                    result.put(key, image);
                    result.put(side, newHandle(copyValues(values.get(image))));
                } else {
                    result.put(side, image);
                }
            }
        }
        return result;
    }

    // Recognizers that wrap the older settings (BaseLegacyRecognizerWrapper). Such a recognizer is constructed with
    // the handle of its older settings, whose returnXImage, displayXImage and showXImage ask for its images, and its
    // nested Result names, as its type argument, the older result type. Recognition builds that result, as the
    // native side does, through its (handle, isEmpty, isUncertain) constructor on the recognizer's result handle,
    // and keeps it as "legacyResult". Each image or flag of the recognition goes into the result's values under the
    // key that the result's getter for it (getXImage, isX) reads.

    private static final String LEGACY_RESULT = "legacyResult";

    /**
     * The class that called {@code owner}'s nativeConstruct, or the class nesting the caller, if it extends
     * {@code owner}; else {@code owner}.
     */
    private static Class<?> constructingClass(Class<?> owner) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (int i = 1; i < stack.length; i++) {
            if (owner.getName().equals(stack[i - 1].getClassName())
                    && "nativeConstruct".equals(stack[i - 1].getMethodName())) {
                try {
                    for (Class<?> type = Class.forName(stack[i].getClassName(), false, owner.getClassLoader());
                         type != null; type = type.getEnclosingClass()) {
                        if (type != owner && owner.isAssignableFrom(type)) {
                            return type;
                        }
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                break;
            }
        }
        return owner;
    }

    /** The type argument of {@code recognizer}'s nested Result, if it has one. */
    private static Class<?> legacyResultType(Class<?> recognizer) {
        if (recognizer != null) {
            for (Class<?> nested : recognizer.getDeclaredClasses()) {
                Type superclass = nested.getGenericSuperclass();
                if ("Result".equals(nested.getSimpleName()) && superclass instanceof ParameterizedType) {
                    Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                    return argument instanceof Class ? (Class<?>) argument : null;
                }
            }
        }
        return null;
    }

    private static String getter(String key, String prefix) {
        return prefix + Character.toUpperCase(key.charAt(0)) + key.substring(1);
    }

    private static Object legacyResult(Class<?> type, long handle, Map<String, Object> result) {
        int state = (Integer) result.get("resultState");
        try {
            Object legacy = type.getConstructor(long.class, boolean.class, boolean.class)
                    .newInstance(handle, state == 0, state == 1);
            Bundle data = (Bundle) field(type, "mData").get(legacy);
            for (Map.Entry<String, Object> entry : result.entrySet()) {
                Method getter = method(type, getter(entry.getKey(), "get"));
                if (getter == null) {
                    getter = method(type, getter(entry.getKey(), "is"));
                }
                if (getter != null && getter.getReturnType() == Image.class) {
                    data.putParcelable(keyReadBy(legacy, getter),
                            ImageBuilder.buildImageFromNativeContext((Long) entry.getValue(), true, null));
                } else if (getter != null && entry.getValue() instanceof Boolean) {
                    data.putBoolean(keyReadBy(legacy, getter), (Boolean) entry.getValue());
                }
            }
            return legacy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method method(Class<?> type, String name) {
        try {
            return type.getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The key that {@code getter} asks the result's holder of values (its "mResultHolder") for. */
    private static String keyReadBy(Object legacy, Method getter) throws ReflectiveOperationException {
        Field holder = field(legacy.getClass(), "mResultHolder");
        Object values = holder.get(legacy);
        String[] key = new String[1];
        holder.set(legacy, Proxy.newProxyInstance(holder.getType().getClassLoader(), new Class<?>[] {holder.getType()},
                (proxy, method, args) -> {
                    key[0] = (String) args[0];
                    Class<?> returned = method.getReturnType();
                    return returned.isPrimitive() ? Array.get(Array.newInstance(returned, 1), 0) : null;
                }));
        try {
            getter.invoke(legacy);
        } finally {
            holder.set(legacy, values);
        }
        return key[0];
    }
}
