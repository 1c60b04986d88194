/*
 * Pins down SDMReflectionHelper's casts and class inspection on JDK types. cast and tryCast unbox
 * a wrapper for its primitive, and tryCast and canCastAndReturn give null instead of throwing on a
 * mismatch. canCast accepts a class in either direction of the hierarchy.
 */
package net.evtetec.sdmcore.impl.utils;

import static net.evtetec.sdmcore.impl.utils.SDMReflectionHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

import org.junit.jupiter.api.Test;

class SDMReflectionHelperTest {

    /**
     * The only static field here, so getStaticFields must return exactly it and skip
     * instanceField.
     */
    public static final String CONSTANT = "c";
    public String instanceField = "i";

    @Test
    void castsUnboxWrappersForTheirPrimitivesAndKeepSupertypes() {
        assertEquals(5, cast(5, int.class));
        assertEquals(5L, cast(5L, long.class));
        assertEquals(5L, tryCast(5L, long.class));
        assertEquals('c', tryCast('c', char.class));
        List<String> list = new ArrayList<>();
        assertSame(list, cast(list, Collection.class));
        assertNull(tryCast(null, String.class));
        assertNull(tryCast("text", Integer.class));
    }

    @Test
    void canCastGoesUpAndDownTheHierarchyAndToAWrappersPrimitive() {
        assertTrue(canCast(new ArrayList<>(), List.class));
        assertTrue(canCast(Collection.class, ArrayList.class));
        assertFalse(canCast("text", Integer.class));
        List<String> list = new ArrayList<>();
        assertSame(list, canCastAndReturn(list, Collection.class));
        assertEquals(5, canCastAndReturn(5, int.class));
        assertNull(canCastAndReturn(new Object(), String.class));
        assertNull(canCastAndReturn("text", Integer.class));
    }

    @Test
    void classesAreInspected() {
        // The check uses containsAll, not equality, so further supertypes in the result do not
        // fail the test.
        assertTrue(getParent(ArrayList.class).containsAll(
                List.of(AbstractList.class, Object.class, List.class, RandomAccess.class)));
        assertEquals(List.of("CONSTANT"), getStaticFields(SDMReflectionHelperTest.class).stream().map(Field::getName).toList());
        // The anonymous subclass records String as its superclass's type argument, which
        // reflection can read; a plain ArrayList keeps no such argument, hence Object.
        assertEquals(String.class, getArrayType(new ArrayList<String>() {}));
        assertEquals(Object.class, getArrayType(new ArrayList<String>()));
    }
}
