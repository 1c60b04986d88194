/*
 * Round-trips payloads through one class_9129 buffer with DataNetworkHelper. A key node holding
 * every basic kind plus a nested key, list and map node, followed by a null payload, must come
 * back value for value with no bytes left over. A type byte that no kind uses must throw.
 */
package net.evtetec.sdmcore.impl.utils.serializer;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_9129;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;
import net.evtetec.sdmcore.impl.utils.serializer.data.MapData;

import org.junit.jupiter.api.Test;

class DataNetworkHelperTest {

    @Test
    void aTreeOfEveryKindAndANullPayloadCrossTheBuffer() {
        KeyData inner = new KeyData();
        inner.put("a", 1);
        ListData<IData> list = new ListData<>();
        list.addValue(IData.valueOf("x"));
        list.addValue(IData.valueOf(2L));
        MapData<IData, IData> map = new MapData<>();
        map.putValue(IData.valueOf("k"), IData.valueOf(3.5));
        KeyData data = new KeyData();
        data.put("bool", true);
        // The values cross the width of smaller types: -1 tests the sign, 300 exceeds a byte,
        // 70000 a short and 1L << 40 an int.
        data.put("byte", (byte) -1);
        data.put("char", 'z');
        data.put("short", (short) 300);
        data.put("int", 70000);
        data.put("long", 1L << 40);
        data.put("float", 0.25f);
        data.put("double", -1.5);
        // The accented letter checks that non-ASCII text survives the string encoding.
        data.put("string", "héllo");
        data.put("key", inner);
        data.put("list", list);
        data.put("map", map);

        class_9129 buf = new class_9129();
        DataNetworkHelper.writeData(buf, data);
        DataNetworkHelper.writeData(buf, null);

        KeyData back = (KeyData) DataNetworkHelper.readData(buf);
        assertTrue(back.getData("bool").asBool());
        assertEquals((byte) -1, back.getData("byte").asByte());
        assertEquals('z', back.getData("char").asChar());
        assertEquals((short) 300, back.getData("short").asShort());
        assertEquals(70000, back.getData("int").asInt());
        assertEquals(1L << 40, back.getData("long").asLong());
        assertEquals(0.25f, back.getData("float").asFloat());
        assertEquals(-1.5, back.getData("double").asDouble());
        assertEquals("héllo", back.getData("string").asString());
        assertEquals(1, back.getData("key").asKeyMap().getData("a").asInt());
        assertEquals(2L, ((ListData<?>) back.getData("list")).data.get(1).asLong());
        // The map is compared by its printed form, since StringData does not override equals and a
        // lookup by a new key node would miss.
        assertEquals("{k=3.5}", back.getData("map").toString());
        assertEquals(data.toString(), back.toString());
        // The null payload written second comes back only after the whole first tree.
        assertNull(DataNetworkHelper.readData(buf));
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void anUnknownTypeByteThrows() {
        class_9129 buf = new class_9129();
        buf.method_52997(99);
        // 99 is not a type number the serializer knows, so readData must reject it.
        assertThrows(IllegalArgumentException.class, () -> DataNetworkHelper.readData(buf));
    }
}
