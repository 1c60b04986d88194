/*
 * Reflection utilities that list public static fields, collect a class's ancestor types, convert
 * values to a target class and read a list's element type from its generic superclass. Each cast
 * helper checks the exact runtime class first, then a wrapper paired with its own primitive via
 * hasBasicValue and getBasicValues, then Class.cast. canCast decides using getParent's ancestor
 * list and guards canCastAndReturn. The try variants log exceptions to SDMCore's logger and return
 * null or false.
 */
package net.evtetec.sdmcore.impl.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.evtetec.sdmcore.SDMCore;

import org.jetbrains.annotations.Nullable;

public class SDMReflectionHelper {

    /**
     * Uses getFields, so only public fields are seen, inherited ones included.
     */
    public static List<Field> getStaticFields(Class<?> cl) {
        List<Field> list = new ArrayList<>();
        for (Field field : cl.getFields()) {
            if(Modifier.isStatic(field.getModifiers())) {
                list.add(field);
            }
        }
        return list;
    }

    private static boolean isSuperClass(Class<?> cl, Class<?> cl2) {
        return getParent(cl).contains(cl2);
    }

    /**
     * A null obj throws NullPointerException at getClass, and an unrelated caster makes Class.cast
     * throw; tryCast logs these instead and returns null.
     */
    public static Object cast(Object obj, Class<?> caster) {
        if(obj.getClass() == caster) return obj;
        if(hasBasicValue(obj, caster))
            return getBasicValues(obj, caster);
        return caster.cast(obj);
    }

    public static Object tryCast(Object obj, Class<?> caster) {
        if(obj == null) return null;
        try {
            if (obj.getClass() == caster) return obj;
            if(hasBasicValue(obj, caster))
                return getBasicValues(obj, caster);
            return caster.cast(obj);
        } catch (Exception e) {
            SDMCore.SDMLOGGER.addError(e);
            return null;
        }
    }

    /**
     * Pairs must match exactly: an Integer with int.class gives true, but an Integer with
     * long.class or with Integer.class gives false.
     */
    public static boolean hasBasicValue(Object o, Class<?> caster) {
        if(o instanceof Boolean && caster.equals(boolean.class)) return true;
        if(o instanceof Integer && caster.equals(int.class)) return true;
        if(o instanceof Float && caster.equals(float.class)) return true;
        if(o instanceof Double && caster.equals(double.class)) return true;
        if(o instanceof Byte && caster.equals(byte.class)) return true;
        if(o instanceof Character && caster.equals(char.class)) return true;
        if(o instanceof Short && caster.equals(short.class)) return true;
        if(o instanceof Long && caster.equals(long.class)) return true;
        return false;
    }

    public static Object getBasicValues(Object o, Class<?> caster) {
        if(o instanceof Boolean b && caster.equals(boolean.class)) return b.booleanValue();
        if(o instanceof Integer b && caster.equals(int.class)) return b.intValue();
        if(o instanceof Float b && caster.equals(float.class)) return b.floatValue();
        if(o instanceof Double b && caster.equals(double.class)) return b.doubleValue();
        if(o instanceof Byte b && caster.equals(byte.class)) return b.byteValue();
        if(o instanceof Character b && caster.equals(char.class)) return b.charValue();
        if(o instanceof Short b && caster.equals(short.class)) return b.shortValue();
        if(o instanceof Long b && caster.equals(long.class)) return b.longValue();
        return o;
    }

    @Nullable
    public static Object canCastAndReturn(Object obj, Class<?> caster) {
        return canCast(obj, caster) ? tryCast(obj, caster) : null;
    }

    public static boolean canCast(Object obj, Class<?> caster) {
        try {
            if (obj.getClass() == caster) return true;
            // A wrapper bound for its own primitive, which tryCast unboxes.
            if (hasBasicValue(obj, caster)) return true;
            // Upward check first, so an ArrayList counts for List.class; after that, the object's
            // class being an ancestor of caster is accepted too.
            List<Class<?>> parents = getParent(obj.getClass());
            if (parents.contains(caster)) return true;
            parents = getParent(caster);
            if (!parents.contains(obj.getClass())) return false;
            return true;
        } catch (Exception e) {
            SDMCore.SDMLOGGER.addError(e);
            return false;
        }
    }

    /**
     * Same ancestor test on classes but without the wrapper case, so Integer.class with int.class
     * is false.
     */
    public static boolean canCast(Class<?> obj, Class<?> caster) {
        try {
            if (obj == caster) return true;
            List<Class<?>> parents = getParent(obj);
            if (parents.contains(caster)) return true;
            parents = getParent(caster);
            if (!parents.contains(obj)) return false;
            return true;
        } catch (Exception e) {
            SDMCore.SDMLOGGER.addError(e);
            return false;
        }
    }

    /**
     * Depth-first: each interface, then its ancestors, then the superclass chain. An interface
     * reached by two paths is listed twice. Object appears only for classes, not for interfaces or
     * primitives, whose superclass is null.
     */
    public static List<Class<?>> getParent(Class<?> obj) {
        List<Class<?>> classes = Collections.synchronizedList(new ArrayList<>());
        for (Class<?> anInterface : obj.getInterfaces()) {
            classes.add(anInterface);
            classes.addAll(getParent(anInterface));
        }
        if(obj.getSuperclass() != null) {
            classes.add(obj.getSuperclass());
            classes.addAll(getParent(obj.getSuperclass()));
        }
        return classes;
    }

    public static Class<?> getArrayType(List<?> array) {
        Type type = getGenericType(array);
        if (type instanceof Class) return (Class<?>) type;
        return Object.class;
    }

    /**
     * Only the direct superclass is read. An anonymous new ArrayList<String>(){} yields String,
     * while a plain new ArrayList<String>() yields AbstractList's type variable E, which
     * getArrayType turns into Object.class.
     */
    public static Type getGenericType(List<?> list) {
        Type superclass = list.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType parameterizedType)
            return parameterizedType.getActualTypeArguments()[0];
        // A superclass that is not parameterized gives null, which getArrayType also maps to
        // Object.class.
        return null;
    }
}
