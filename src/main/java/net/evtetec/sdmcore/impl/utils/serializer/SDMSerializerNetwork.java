/*
 * Extends the IData serializer contract with writing to and reading from a class_2540 buffer.
 */
package net.evtetec.sdmcore.impl.utils.serializer;

import net.minecraft.class_2540;
import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public interface SDMSerializerNetwork<T extends IData> extends SDMSerializer<T> {

    void write(class_2540 buf);

    void read(class_2540 buf);
}
