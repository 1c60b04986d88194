package net.evtetec.sdmcore.impl.utils.serializer;

import static net.evtetec.sdmcore.impl.utils.serializer.SDMSerializerHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_7225;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;

import org.junit.jupiter.api.Test;

class SDMSerializerHelperTest {

    static class Point {
        /**
         * The static ORIGIN and the null field are absent from the expected parameters below, so
         * neither is serialized.
         */
        static final Point ORIGIN = new Point();
        int x = 3;
        String label = "p";
        Object none = null;
        UUID id = new UUID(1, 2);
    }

    @Test
    void valuesComeBackFromTheirTypedKeys() {
        // Each boxed value comes back equal, so its wrapper type is kept.
        for (Object value : List.of(7, "text", true, 'c')) {
            assertEquals(value, deserializeType((KeyData) serializeType(value)));
        }
        // The negative y checks that signs survive.
        class_2338 pos = (class_2338) deserializeType((KeyData) serializeType(new class_2338(1, -2, 3)));
        assertEquals(List.of(1, -2, 3), List.of(pos.method_10263(), pos.method_10264(), pos.method_10260()));
    }

    @Test
    void anObjectGivesItsClassAndFieldsWhichDeserializeTypeRefuses() {
        KeyData data = (KeyData) serializeType(new Point());
        assertEquals(Point.class.getName(), data.getData("o_value").asString());
        assertEquals("{x={i_value=3}, label={str_value=p}, id={o_value=java.util.UUID, o_value_param={}}}",
                data.getData("o_value_param").toString());
        // deserializeType refuses a plain object even though serializeType wrote one.
        assertThrows(IllegalArgumentException.class, () -> deserializeType(data));
    }

    @Test
    void classNamesComeBack() {
        KeyData data = new KeyData();
        serializeJavaClass(data, "list", ArrayList.class);
        assertEquals(ArrayList.class, deserializeClass(data, "list"));
        // Class.forName cannot load names such as int, so each primitive is checked separately.
        for (Class<?> primitive : List.of(boolean.class, char.class, byte.class, short.class, int.class,
                long.class, float.class, double.class)) {
            serializeJavaClass(data, "primitive", primitive);
            assertEquals(primitive, deserializeClass(data, "primitive"));
        }
        // A missing key gives null rather than throwing.
        assertNull(deserializeClass(data, "missing"));
    }

    @Test
    void nbtKeepsTheTreeAndTurnsABooleanIntoAByte() {
        KeyData data = new KeyData();
        ListData<IData> list = new ListData<>();
        list.addValue(IData.valueOf(1));
        list.addValue(IData.valueOf("two"));
        data.put("list", list);
        data.put("int", 5);
        data.put("long", 6L);
        data.put("short", (short) 7);
        data.put("float", 1.5f);
        data.put("double", 2.5);
        data.put("string", "text");
        // NBT has no boolean tag, so true comes back as byte 1.
        data.put("flag", true);

        KeyData back = (KeyData) NBTToData(dataToNBT(data));
        assertEquals("[1, two]", back.getData("list").toString());
        assertEquals(5, back.getData("int").asInt());
        assertEquals(6L, back.getData("long").asLong());
        assertEquals((short) 7, back.getData("short").asShort());
        assertEquals(1.5f, back.getData("float").asFloat());
        assertEquals(2.5, back.getData("double").asDouble());
        assertEquals("text", back.getData("string").asString());
        assertEquals((byte) 1, back.getData("flag").asByte());
    }

    @Test
    void itemStacksKeepTheirItemAndCount() {
        class_7225.class_7874 registries = new class_7225.class_7874() {};
        KeyData data = new KeyData();
        serializeItemStack(data, "stack", new class_1799(new class_1792("minecraft:diamond"), 5), registries);
        serializeItem(data, "item", new class_1792("minecraft:stick"), registries);

        class_1799 stack = deserializeItemStack(data, "stack", registries);
        assertEquals("minecraft:diamond", stack.method_7909().id());
        assertEquals(5, stack.method_7947());
        // A plain item reads back as a stack of one.
        class_1799 item = deserializeItemStack(data, "item", registries);
        assertEquals("minecraft:stick", item.method_7909().id());
        assertEquals(1, item.method_7947());
        // A missing key gives the shared EMPTY stack itself, as assertSame checks.
        assertSame(class_1799.field_8037, deserializeItemStack(data, "missing", registries));
    }
}
