/*
 * Encodes an IData tree depth-first and decodes it the same way: the public methods wrap the
 * caller's stream and hand off to private recursive ones, which dispatch on the node's class when
 * writing and on the type byte when reading. Containers put a four-byte count before their
 * children, so the constants, the write branches and the read cases form one format and must
 * change together.
 */
package net.evtetec.sdmcore.impl.utils.serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;
import net.evtetec.sdmcore.impl.utils.serializer.data.KeyData;
import net.evtetec.sdmcore.impl.utils.serializer.data.ListData;
import net.evtetec.sdmcore.impl.utils.serializer.data.MapData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.BoolData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.ByteData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.CharData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.DoubleData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.FloatData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.IntData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.LongData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.ShortData;
import net.evtetec.sdmcore.impl.utils.serializer.data.basic.StringData;

/**
 * The binary form of an IData tree: one type byte, then the payload. Type 0 is null with nothing
 * after it, the same single zero that DataNetworkHelper.writeData writes for a null payload.
 * Neither method closes the stream, and an IOException is rethrown unchecked.
 */
public class DataIO {

    /**
     * These numbers are the wire format; renumbering one makes bytes already written decode as
     * another kind. They also serve as the case labels in read.
     */
    private static final byte NULL = 0, KEY = 1, LIST = 2, MAP = 3, BOOL = 4, BYTE = 5, CHAR = 6,
            SHORT = 7, INT = 8, LONG = 9, FLOAT = 10, DOUBLE = 11, STRING = 12;

    public static void write(IData data, OutputStream stream) {
        try {
            // The wrapper adds no buffer and is left unclosed, so each byte reaches the caller's
            // stream during this call and that stream stays open.
            write(data, new DataOutputStream(stream));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static IData read(InputStream stream) {
        try {
            // DataInputStream reads no bytes ahead of what it decodes, so a second read call on
            // the same stream starts right after the first payload.
            return read(new DataInputStream(stream));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(IData data, DataOutputStream out) throws IOException {
        // Null is tested first because the final else would call getClass on it; a null child of a
        // list, map or key node also goes out as type 0.
        if (data == null) {
            out.writeByte(NULL);
        } else if (data instanceof KeyData keyData) {
            out.writeByte(KEY);
            // Example: a key node holding only "a" mapped to IntData 1 writes type 1, the count
            // 0,0,0,1, the key as a two-byte length 0,1 and the byte for a, then type 8 and
            // 0,0,0,1, thirteen bytes in all.
            out.writeInt(keyData.DATA.size());
            for (Map.Entry<String, IData> entry : keyData.DATA.entrySet()) {
                out.writeUTF(entry.getKey());
                write(entry.getValue(), out);
            }
        } else if (data instanceof ListData<?> listData) {
            out.writeByte(LIST);
            out.writeInt(listData.data.size());
            for (IData value : listData.data) write(value, out);
        } else if (data instanceof MapData<?, ?> mapData) {
            out.writeByte(MAP);
            out.writeInt(mapData.data.size());
            for (Map.Entry<? extends IData, ? extends IData> entry : mapData.data.entrySet()) {
                write(entry.getKey(), out);
                write(entry.getValue(), out);
            }
        } else if (data instanceof BoolData boolData) {
            out.writeByte(BOOL);
            out.writeBoolean(boolData.v);
        } else if (data instanceof ByteData byteData) {
            out.writeByte(BYTE);
            out.writeByte(byteData.b);
        } else if (data instanceof CharData charData) {
            out.writeByte(CHAR);
            out.writeChar(charData.c);
        } else if (data instanceof ShortData shortData) {
            out.writeByte(SHORT);
            out.writeShort(shortData.aShort);
        } else if (data instanceof IntData intData) {
            out.writeByte(INT);
            out.writeInt(intData.value);
        } else if (data instanceof LongData longData) {
            out.writeByte(LONG);
            out.writeLong(longData.l);
        } else if (data instanceof FloatData floatData) {
            out.writeByte(FLOAT);
            out.writeFloat(floatData.f);
        } else if (data instanceof DoubleData doubleData) {
            out.writeByte(DOUBLE);
            out.writeDouble(doubleData.d);
        } else if (data instanceof StringData stringData) {
            out.writeByte(STRING);
            out.writeUTF(stringData.value);
        } else {
            // Only the classes tested above can be encoded; a new kind needs a constant, a branch
            // here and a case in read.
            throw new IllegalArgumentException("Unsupported data: " + data.getClass().getName());
        }
    }

    private static IData read(DataInputStream in) throws IOException {
        byte type = in.readByte();
        switch (type) {
            case NULL:
                return null;
            case KEY: {
                KeyData keyData = new KeyData();
                int size = in.readInt();
                // Keys arrive in stream order into KeyData's insertion-ordered map; a key repeated
                // in the stream keeps its first position but takes the later value.
                for (int i = 0; i < size; i++) keyData.put(in.readUTF(), read(in));
                return keyData;
            }
            case LIST: {
                ListData<IData> listData = new ListData<>();
                int size = in.readInt();
                for (int i = 0; i < size; i++) listData.addValue(read(in));
                return listData;
            }
            case MAP: {
                MapData<IData, IData> mapData = new MapData<>();
                int size = in.readInt();
                // Java evaluates arguments left to right, so the key tree is read before the value
                // tree, matching the order write uses.
                for (int i = 0; i < size; i++) mapData.putValue(read(in), read(in));
                return mapData;
            }
            case BOOL:
                return new BoolData(in.readBoolean());
            case BYTE:
                return new ByteData(in.readByte());
            case CHAR:
                return new CharData(in.readChar());
            case SHORT:
                return new ShortData(in.readShort());
            case INT:
                return new IntData(in.readInt());
            case LONG:
                return new LongData(in.readLong());
            case FLOAT:
                return new FloatData(in.readFloat());
            case DOUBLE:
                return new DoubleData(in.readDouble());
            case STRING:
                return new StringData(in.readUTF());
            // An unknown type byte throws IllegalArgumentException, which the public read does not
            // wrap.
            default:
                throw new IllegalArgumentException("Unknown data type: " + type);
        }
    }
}
