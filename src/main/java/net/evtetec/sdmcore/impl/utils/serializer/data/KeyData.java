/*
 * Holds named child nodes in put order: every typed put overload boxes its value and funnels into
 * put(String, IData). getData returns null both for an absent key and for one stored with a null
 * value, so contains is the way to tell them apart.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2520;
import net.evtetec.sdmcore.impl.utils.serializer.SDMSerializerHelper;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.BoolData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.CharData;

import org.jetbrains.annotations.Nullable;

/**
 * A node of named children, kept in the order they were put.
 */
public class KeyData implements IData {

    /**
     * DataIO writes the children in the insertion order of this map; putting an existing key again
     * replaces its value but keeps its place.
     */
    public final Map<String, IData> DATA = new LinkedHashMap<>();

    public void put(String key, int value) {
        put(key, IData.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, IData.valueOf(value));
    }

    public void put(String key, short value) {
        put(key, IData.valueOf(value));
    }

    public void put(String key, byte value) {
        put(key, IData.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, IData.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, IData.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, new BoolData(value));
    }

    public void put(String key, char value) {
        put(key, new CharData(value));
    }

    public void put(String key, String value) {
        put(key, IData.valueOf(value));
    }

    public void put(String key, IData value) {
        DATA.put(key, value);
    }

    /**
     * Stores the tag as the IData tree that SDMSerializerHelper.NBTToData makes of it.
     */
    public void put(String key, class_2520 tag) {
        put(key, SDMSerializerHelper.NBTToData(tag));
    }

    public boolean contains(String key) {
        return DATA.containsKey(key);
    }

    @Nullable
    public IData getData(String key) {
        return DATA.get(key);
    }

    @Override
    public KeyData asKeyMap() {
        return this;
    }

    @Override
    public String toString() {
        // Prints the map form, such as {a=1}, which round-trip tests compare.
        return DATA.toString();
    }
}
