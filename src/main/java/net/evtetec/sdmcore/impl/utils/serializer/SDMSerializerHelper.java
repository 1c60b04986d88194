/*
 * Converts between plain Java values, IData trees and Minecraft NBT tags. serializeType wraps a
 * value in a KeyData whose key names its type, and deserializeType reads the type back from that
 * key. dataToNBT and NBTToData map IData trees to tag trees and back, recursing through keyed and
 * list containers. The item stack helpers build on both: the stack's encoded compound is copied
 * into KeyData, and reading turns it back into a tag that the stack codec parses. The class
 * helpers store a class by its getName() string.
 */
package net.evtetec.sdmcore.impl.utils.serializer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2479;
import net.minecraft.class_2481;
import net.minecraft.class_2483;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2494;
import net.minecraft.class_2495;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2501;
import net.minecraft.class_2503;
import net.minecraft.class_2509;
import net.minecraft.class_2516;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_7225;
import net.evtetec.sdmcore.SDMCore;
import net.evtetec.sdmcore.impl.mixin.nbt.CompoundTagAccessor;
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

import org.jetbrains.annotations.Nullable;

public class SDMSerializerHelper {

    /**
     * Each branch writes a key that names the type, for example 42 becomes {i_value: 42} and "hi"
     * becomes {str_value: "hi"}, so deserializeType can tell the type from the key alone. A null
     * obj matches no instanceof test and reaches obj.getClass(), which throws
     * NullPointerException.
     */
    public static IData serializeType(Object obj){
        KeyData data = new KeyData();
        if(obj instanceof Integer){
            data.put("i_value", ((Integer) obj).intValue());
        }
        else if(obj instanceof Double) {
            data.put("d_value", ((Double) obj).doubleValue());
        }
        else if(obj instanceof Float) {
            data.put("f_value", ((Float) obj).floatValue());
        }
        else if(obj instanceof Long) {
            data.put("l_value", ((Long) obj).longValue());
        }
        else if(obj instanceof String) {
            data.put("str_value", (String) obj);
        }
        else if(obj instanceof Boolean) {
            data.put("b_value", ((Boolean) obj).booleanValue());
        }
        else if(obj instanceof Character) {
            data.put("c_value", ((Character) obj).charValue());
        }
        else if(obj instanceof Short) {
            data.put("sh_value", ((Short) obj).shortValue());
        }
        else if(obj instanceof Byte) {
            data.put("by_value", ((Byte) obj).byteValue());
        }
        else if(obj instanceof class_2338 pos) {
            data.put("x_blockpos_value", pos.method_10263());
            data.put("y_blockpos_value", pos.method_10264());
            data.put("z_blockpos_value", pos.method_10260());
        }
        else if(obj instanceof class_2382 vec) {
            data.put("x_vec3i_value", vec.method_10263());
            data.put("y_vec3i_value", vec.method_10264());
            data.put("z_vec3i_value", vec.method_10260());
        }
        else {
            // Any other type is walked by reflection over its declared instance fields only, so
            // static and inherited fields are not included. Null fields are skipped, and each field
            // value is serialized recursively.
            Class<?> cls = obj.getClass();
            MapData<StringData, IData> fieldsData = new MapData<>();

            for(Field field : cls.getDeclaredFields()) {
                if(Modifier.isStatic(field.getModifiers())) continue;
                // trySetAccessible returns false rather than throwing when access cannot be
                // granted. field.get then throws IllegalAccessException, which is logged, and that
                // field is left out.
                field.trySetAccessible();
                try {
                    Object value = field.get(obj);
                    if (value != null) fieldsData.putValue(new StringData(field.getName()), serializeType(value));

                } catch (IllegalAccessException e) {
                    SDMCore.SDMLOGGER.addError(e);
                }
            }
            // o_value holds the runtime class name and o_value_param holds the field map. For
            // example, an object with int x = 1 and a null name field yields o_value_param {x:
            // {i_value: 1}}.
            data.put("o_value", obj.getClass().getName());
            data.put("o_value_param", fieldsData);
        }
        return data;
    }

    /**
     * Keys are tested in the same order in which serializeType writes them. Data that holds only
     * o_value matches no branch and ends in IllegalArgumentException.
     */
    public static Object deserializeType(KeyData data){
        if(data.contains("i_value")) return data.getData("i_value").asInt();
        else if(data.contains("d_value")) return data.getData("d_value").asDouble();
        else if(data.contains("f_value")) return data.getData("f_value").asFloat();
        else if(data.contains("l_value")) return data.getData("l_value").asLong();
        else if(data.contains("str_value")) return data.getData("str_value").asString();
        else if(data.contains("b_value")) return data.getData("b_value").asBool();
        else if(data.contains("c_value")) return data.getData("c_value").asChar();
        else if(data.contains("sh_value")) return data.getData("sh_value").asShort();
        else if(data.contains("by_value")) return data.getData("by_value").asByte();
        else if(data.contains("x_blockpos_value")) return new class_2338(data.getData("x_blockpos_value").asInt(),
                                                                              data.getData("y_blockpos_value").asInt(),
                                                                              data.getData("z_blockpos_value").asInt());
        else if(data.contains("x_vec3i_value")) return new class_2338(data.getData("x_vec3i_value").asInt(),
                                                                          data.getData("y_vec3i_value").asInt(),
                                                                          data.getData("z_vec3i_value").asInt());
        else throw new IllegalArgumentException("Unsupported key in data: " + data);
    }

    /**
     * Class.forName cannot resolve primitive names such as "int", so they are mapped by hand.
     * Names with no match, including void, return null.
     */
    public static Class<?> deserializeJavaClass(String name) {
        // For example, "java.lang.String" resolves directly, while "int" makes forName throw and
        // then returns int.class.
        Class<?> cls = null;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            if(name.equals("boolean")) return boolean.class;
            else if(name.equals("char")) return char.class;
            else if(name.equals("int")) return int.class;
            else if(name.equals("double")) return double.class;
            else if(name.equals("float")) return float.class;
            else if(name.equals("long")) return long.class;
            else if(name.equals("byte")) return byte.class;
            else if(name.equals("short")) return short.class;
        }
        return cls;
    }

    /**
     * Returns null when the key is absent, and also when a stored name cannot be resolved by
     * deserializeJavaClass.
     */
    @Nullable
    public static Class<?> deserializeClass(KeyData data, String key) {
        if(!data.contains(key)) return null;
        return deserializeJavaClass(data.getData(key).asString());
    }

    /**
     * getName() gives the form that deserializeJavaClass reads back. For arrays this is the
     * descriptor form, such as "[I", which Class.forName accepts.
     */
    public static void serializeJavaClass(KeyData data, String key, Class<?> javaClass) {
        data.put(key, javaClass.getName());
    }

    /**
     * method_7854 turns the item into a stack, which is then stored like any other stack.
     */
    public static void serializeItem(KeyData data, String key, class_1792 item, class_7225.class_7874 provider) {
        serializeItemStack(data, key, item.method_7854(), provider);
    }

    public static void serializeItemStack(KeyData data, String key, class_1799 itemStack, class_7225.class_7874 provider) {
        KeyData itemData = new KeyData();
        try {
            // method_57358 encodes the stack with the registry provider, and the result is cast to
            // class_2487. Any exception, including a failed cast, sends control to the catch
            // block, which sets id to minecraft:air.
            class_2487 itemTag = (class_2487) itemStack.method_57358(provider);
            // Only the top-level tags are copied, through the accessor mixin, so nested tags stay
            // as tag objects inside itemData.
            for (Map.Entry<String, class_2520> tagEntry : ((CompoundTagAccessor) itemTag).getTags().entrySet()) {
                itemData.put(tagEntry.getKey(), tagEntry.getValue());
            }
        } catch (Exception e) {
            itemData.put("id", "minecraft:air");
        }
        // count is written after the copy, so it replaces any count entry the tag held. It is also
        // written on the fallback path.
        itemData.put("count", itemStack.method_7947());
        data.put(key, itemData);
    }

    public static class_1799 deserializeItemStack(KeyData data, String key, class_7225.class_7874 provider) {
        // The stored KeyData is turned back into a compound through dataToNBT before parsing.
        class_2520 tag = SDMSerializerHelper.dataToNBT(data.getData(key));
        // A compound with no entries maps straight to the empty stack field_8037, without parsing.
        if (tag == null || ((class_2487)tag).method_33133()) {
            return class_1799.field_8037;
        }
        // Parses with codec field_49747 using ops built from provider over class_2509.field_11560.
        // A parse error falls back to field_8037 instead of throwing.
        class_1799 stack = class_1799.field_49747.parse(provider.method_57093(class_2509.field_11560), tag).result().orElse(class_1799.field_8037);
        // The stored count is applied afterwards with method_7939, on the fallback stack as well.
        stack.method_7939(data.getData(key).asKeyMap().getData("count").asInt());
        return stack;
    }

    /**
     * Containers recurse: KeyData becomes a compound with one tag per entry, and ListData becomes
     * a class_2499 with one tag per element. Each scalar type maps to the tag factory for its
     * value.
     */
    public static class_2520 dataToNBT(IData mainData) {
        class_2487 compoundTag = new class_2487();
        if(mainData instanceof KeyData keyData) {
            for (Map.Entry<String, IData> stringIDataEntry : keyData.DATA.entrySet()) {
                compoundTag.method_10566(stringIDataEntry.getKey(), dataToNBT(stringIDataEntry.getValue()));
            }
            return compoundTag;
        }
        else if(mainData instanceof ListData<?> listData) {
            class_2499 listTag = new class_2499();

            for(IData datum : listData.data) {
                listTag.add(dataToNBT(datum));
            }
            return listTag;
        }

        else if(mainData instanceof StringData stringData) {
            return class_2519.method_23256(stringData.value);
        }

        else if(mainData instanceof BoolData boolData) {
            // BoolData and ByteData both use class_2481 factories, so a boolean is read back by
            // NBTToData through its class_2481 branch.
            return class_2481.method_23234(boolData.v);
        }

        else if(mainData instanceof ByteData byteData) {
            return class_2481.method_23233(byteData.b);
        }

        else if(mainData instanceof CharData charData) {
            // A char is stored as a one-character string tag. For example, CharData 'a' becomes
            // "a" and is read back by NBTToData as IData.valueOf("a"), not as a CharData.
            return class_2519.method_23256(String.valueOf(charData.c));
        }

        else if(mainData instanceof DoubleData doubleData) {
            return class_2489.method_23241(doubleData.d);
        }

        else if(mainData instanceof FloatData floatData) {
            return class_2494.method_23244(floatData.f);
        }

        else if(mainData instanceof IntData intData) {
            return class_2497.method_23247(intData.value);
        }

        else if(mainData instanceof LongData longData) {
            return class_2503.method_23251(longData.l);
        }

        else if(mainData instanceof ShortData shortData) {
            return class_2516.method_23254(shortData.aShort);
        }

        // Any IData type not matched above, such as MapData, yields an empty compound.
        return compoundTag;
    }

    /**
     * Scalar tags become IData.valueOf of their value. The array tags class_2479, class_2495 and
     * class_2501 become ListData of per-element values. class_2483 and class_2499 convert each
     * element recursively, and class_2487 becomes KeyData.
     */
    public static IData NBTToData(class_2520 tag) {
        if (tag instanceof class_2481) {
            return IData.valueOf(((class_2481) tag).method_10698());
        }
        else if (tag instanceof class_2479) {
            ListData<IData> listData = new ListData<>();
            for(class_2481 element : (class_2479) tag) {
                listData.addValue(IData.valueOf(element.method_10698()));
            }
            return listData;
        }
        else if (tag instanceof class_2489) {
            return IData.valueOf(((class_2489) tag).method_10697());
        }
        else if (tag instanceof class_2494) {
            return IData.valueOf(((class_2494) tag).method_10700());
        }
        else if (tag instanceof class_2497) {
            return IData.valueOf(((class_2497) tag).method_10701());
        }
        else if (tag instanceof class_2495) {
            ListData<IData> listData = new ListData<>();
            for(class_2497 element : (class_2495) tag) {
                listData.addValue(IData.valueOf(element.method_10701()));
            }
            return listData;
        }
        else if (tag instanceof class_2503) {
            return IData.valueOf(((class_2503) tag).method_10699());
        }
        else if (tag instanceof class_2501) {
            ListData<IData> listData = new ListData<>();
            for(class_2503 element : (class_2501) tag) {
                listData.addValue(IData.valueOf(element.method_10699()));
            }
            return listData;
        }
        else if (tag instanceof class_2516) {
            return IData.valueOf(((class_2516) tag).method_10696());
        }
        else if (tag instanceof class_2519) {
            return IData.valueOf(((class_2519) tag).method_10714());
        }

        else if (tag instanceof class_2483<?>) {
            ListData<IData> listData = new ListData<>();
            for(class_2520 element : (class_2483<?>) tag) {
                listData.addValue(NBTToData(element));
            }
            return listData;
        }
        else if (tag instanceof class_2499) {
            ListData<IData> listData = new ListData<>();
            for(class_2520 element : (class_2499) tag) {
                listData.addValue(NBTToData(element));
            }
            return listData;
        }
        else if (tag instanceof class_2487) {
            KeyData keyData = new KeyData();
            // The accessor mixin exposes the compound's entries so that each value can be
            // converted recursively under its own key.
            for(Map.Entry<String, class_2520> stringTagEntry : ((CompoundTagAccessor) tag).getTags().entrySet()) {
                keyData.put(stringTagEntry.getKey(), NBTToData(stringTagEntry.getValue()));
            }
            return keyData;
        }

        // Any other tag type throws instead of returning a placeholder.
        throw new RuntimeException("Unsupported type !");
    }
}
