/*
 * Contract for objects that convert themselves to and from an IData subtype T.
 */
package net.evtetec.sdmcore.impl.utils.serializer;

import net.evtetec.sdmcore.impl.utils.serializer.data.IData;

public interface SDMSerializer<T extends IData> {

    T serialize();

    void deserialize(T data);
}
