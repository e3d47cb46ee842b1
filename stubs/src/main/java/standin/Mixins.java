// Stand-in for the Mixin runtime, which under Fabric rewrites the target classes. Here the start reads each
// mixin config and registers every @Inject handler of the classes it lists; the stand-in target methods call
// fire(), which runs the handlers with the target's arguments and a CallbackInfo (a CallbackInfoReturnable at
// RETURN). A handler runs on an instance of its mixin class, not on the target.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Mixins {
    private record Handler(Object mixin, Method method, boolean cancellable) {
    }

    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

    private Mixins() {
    }

    static void clear() {
        HANDLERS.clear();
    }

    static InputStream resource(String name) {
        InputStream in = Mixins.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IllegalStateException("missing resource " + name);
        return in;
    }

    static JsonObject json(String name) {
        return JsonParser.parseReader(new InputStreamReader(resource(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void apply(String config) throws Exception {
        JsonObject json = json(config);
        for (String side : List.of("mixins", "client")) {
            if (!json.has(side)) continue;
            for (JsonElement name : json.getAsJsonArray(side)) register(json.get("package").getAsString() + "." + name.getAsString());
        }
    }

    /** @Mixin is kept in the class file only, so its target is read with ASM, as Mixin does. */
    @SuppressWarnings("unchecked")
    private static void register(String className) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = resource(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        String target = null;
        for (AnnotationNode a : node.invisibleAnnotations) {
            // Only the first class in value is taken, where Mixin applies the mixin to every
            // listed target.
            if (a.desc.equals(Type.getDescriptor(Mixin.class))) target = ((List<Type>) a.values.get(a.values.indexOf("value") + 1)).get(0).getClassName();
        }
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mixin = constructor.newInstance();
        for (Method method : mixin.getClass().getDeclaredMethods()) {
            // Only @Inject handlers are registered; @Redirect, @ModifyVariable and other injectors
            // do nothing here.
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) continue;
            method.setAccessible(true);
            for (String name : inject.method()) {
                for (At at : inject.at()) {
                    HANDLERS.computeIfAbsent(target + "." + name + "@" + at.value(), k -> new ArrayList<>())
                            .add(new Handler(mixin, method, inject.cancellable()));
                }
            }
        }
    }

    /** Runs the handlers injected at HEAD, RETURN or TAIL of target.method; gives the callback of the one that cancelled, or null. */
    public static CallbackInfo fire(Class<?> target, String method, String at, Object returnValue, Object... args) {
        for (Handler h : HANDLERS.getOrDefault(target.getName() + "." + method + "@" + at, List.of())) {
            // Only RETURN gets a CallbackInfoReturnable here; Mixin gives one at every point of a
            // method that returns a value.
            CallbackInfo ci = at.equals("RETURN") ? new CallbackInfoReturnable<>(method, h.cancellable(), returnValue)
                    : new CallbackInfo(method, h.cancellable());
            // Every target argument is always passed, so a handler that takes only the
            // CallbackInfo, as Mixin allows, fails in invoke here.
            Object[] arguments = Arrays.copyOf(args, args.length + 1);
            arguments[args.length] = ci;
            try {
                h.method().invoke(h.mixin(), arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (ci.isCancelled()) return ci;
        }
        return null;
    }
}
