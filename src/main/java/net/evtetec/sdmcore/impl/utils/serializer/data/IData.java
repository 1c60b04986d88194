/*
 * Defines the serializer's node contract: the valueOf factories box a Java primitive or String
 * into its matching basic node, and every asX accessor defaults to throwing. Each node class
 * therefore overrides only the accessor of its own kind, and a reader must know what kind it
 * stored; asking an IntData for asLong throws rather than widening.
 */
package net.evtetec.sdmcore.impl.utils.serializer.data;

import net.evtetec.sdmcore.impl.utils.serializer.data.basic.ByteData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.DoubleData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.FloatData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.IntData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.LongData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.ShortData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.StringData;

/**
 * A node of the serializer's tree. Each node gives only its own kind of value: asking it for
 * another kind's value throws, since there is no conversion between kinds.
 */
public interface IData {

    /**
     * There is no boolean or char overload; callers build BoolData or CharData directly, as
     * KeyData.put does.
     */
    static IData valueOf(byte value) {
        return new ByteData(value);
    }

    static IData valueOf(short value) {
        return new ShortData(value);
    }

    static IData valueOf(int value) {
        return new IntData(value);
    }

    static IData valueOf(long value) {
        return new LongData(value);
    }

    static IData valueOf(float value) {
        return new FloatData(value);
    }

    static IData valueOf(double value) {
        return new DoubleData(value);
    }

    static IData valueOf(String value) {
        return new StringData(value);
    }

    default int asInt() {
        throw notA("an int");
    }

    default long asLong() {
        throw notA("a long");
    }

    default short asShort() {
        throw notA("a short");
    }

    default byte asByte() {
        throw notA("a byte");
    }

    default float asFloat() {
        throw notA("a float");
    }

    default double asDouble() {
        throw notA("a double");
    }

    default boolean asBool() {
        throw notA("a boolean");
    }

    default char asChar() {
        throw notA("a char");
    }

    default String asString() {
        throw notA("a string");
    }

    /**
     * KeyData overrides this; ListData and MapData do not, so they are reached by a cast.
     */
    default KeyData asKeyMap() {
        throw notA("a key map");
    }

    /**
     * The message uses the node's own toString, so IntData 5 asked for asString reports "IntData 5
     * is not a string".
     */
    private ClassCastException notA(String kind) {
        return new ClassCastException(getClass().getSimpleName() + " " + this + " is not " + kind);
    }
}
