/*
 * Turns pairs of long ids into reflective Class, Field and Method objects by decoding a text
 * descriptor from a shared table and searching the named owner's hierarchy for a match.
 * cacheDecodedString mixes the two longs, takes a table index and key bits from the result, and
 * stores the decoded text in a parallel array. resolveField and resolveMethod split that text on
 * '\b', load the owner and type classes through loadClass, and search declared members, interfaces
 * and superclasses. Whenever a Class, Field or Method is found, it overwrites the String in its
 * encryptedStrings slot, so later calls with the same ids skip decoding and searching. The
 * packArgs overloads box values into Object arrays, and decodeString is a separate two-key decoder
 * with its own interned cache.
 */
package app.reflect;

import com.intellij.ide.w.B.e8;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemberResolver {
    /**
     * Each slot holds either encoded text (a String) or, once resolved, the Class, Field or Method
     * it names; every reader uses an instanceof String check to tell the two states apart.
     */
    private static final Object[] encryptedStrings;
    /**
     * Parallel to encryptedStrings and indexed the same way; a null entry means that slot has not
     * been decoded yet.
     */
    private static final String[] decodedStrings;
    /**
     * Field initializers and static blocks run in textual order, so this value is computed before
     * the static block below assigns the tables.
     */
    private static final long magicKey
            = e8.a(-2659408087130542833L, 4356270893830248378L, null).a(246331470418853L);
    /**
     * Input table for decodeString, indexed by the low 16 bits of the unmasked id.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings; each entry holds the interned result of decoding the same
     * slot.
     */
    private static final String[] decodedStrings2;

    // The tables held the library's hidden strings, which are not restored: they stay empty, so
    // every id falls outside them and resolveField and resolveMethod fail.
    static {
        encryptedStrings = new Object[0];
        decodedStrings = new String[0];
        encodedStrings = new String[0];
        decodedStrings2 = new String[0];
    }

    // Decodes the encrypted string whose table index is carried in the mixed key, caches the
    // result in decodedStrings and returns that index.
    private static int cacheDecodedString(final long key, final long seed) {
        // The seed is copied into the low and the top bits before the XOR, so it can flip bits in
        // both the key area and the index area; seed 1, for example, flips bits 0 and 48, while
        // the nested lookups pass 0 and so use their ids unchanged.
        final long mixed = key ^ ((seed << 48) | seed);
        // An unsigned shift keeps the top 18 bits, so index is always in 0..262143 and never
        // negative.
        final int index = (int) (mixed >>> 46);
        // A decoded entry is reused, so each slot is decoded at most once and repeated calls only
        // recompute the index.
        if (decodedStrings[index] != null) {
            return index;
        }
        final Object o = encryptedStrings[index];
        // A slot that no longer holds a String has already been replaced by a resolved object, so
        // there is nothing to decode; the index is still returned so the caller can read that
        // object.
        if (!(o instanceof String)) {
            return index;
        }
        int shift = 0;
        // Bits 42 to 47 give a selector from 0 to 63 that picks the subtraction offset; cases
        // cover 0 to 62 and 63 takes the default. Bits 46 and 47 are also the lowest bits of the
        // index.
        switch ((int) (mixed >>> 42 & 0x3FL)) {
            case 0:
                shift = 24;
                break;
            case 1:
                shift = 27;
                break;
            case 2:
                shift = 56;
                break;
            case 3:
                shift = 25;
                break;
            case 4:
                shift = 38;
                break;
            case 5:
                shift = 48;
                break;
            case 6:
                shift = 36;
                break;
            case 7:
                shift = 34;
                break;
            case 8:
                shift = 41;
                break;
            case 9:
                shift = 32;
                break;
            case 10:
                shift = 33;
                break;
            case 11:
                shift = 55;
                break;
            case 12:
                shift = 9;
                break;
            case 13:
                shift = 43;
                break;
            case 14:
                shift = 16;
                break;
            case 15:
                shift = 59;
                break;
            case 16:
                shift = 23;
                break;
            case 17:
                shift = 10;
                break;
            case 18:
                shift = 1;
                break;
            case 19:
                shift = 50;
                break;
            case 20:
                shift = 8;
                break;
            case 21:
                shift = 12;
                break;
            case 22:
                shift = 45;
                break;
            case 23:
                shift = 37;
                break;
            case 24:
                shift = 44;
                break;
            case 25:
                shift = 20;
                break;
            case 26:
                shift = 17;
                break;
            case 27:
                shift = 47;
                break;
            case 28:
                shift = 3;
                break;
            case 29:
                shift = 15;
                break;
            case 30:
                shift = 0;
                break;
            case 31:
                shift = 35;
                break;
            case 32:
                shift = 31;
                break;
            case 33:
                shift = 49;
                break;
            case 34:
                shift = 22;
                break;
            case 35:
                shift = 14;
                break;
            case 36:
                shift = 18;
                break;
            case 37:
                shift = 6;
                break;
            case 38:
                shift = 51;
                break;
            case 39:
                shift = 39;
                break;
            case 40:
                shift = 21;
                break;
            case 41:
                shift = 19;
                break;
            case 42:
                shift = 26;
                break;
            case 43:
                shift = 29;
                break;
            case 44:
                shift = 58;
                break;
            case 45:
                shift = 57;
                break;
            case 46:
                shift = 60;
                break;
            case 47:
                shift = 30;
                break;
            case 48:
                shift = 13;
                break;
            case 49:
                shift = 7;
                break;
            case 50:
                shift = 2;
                break;
            case 51:
                shift = 53;
                break;
            case 52:
                shift = 40;
                break;
            case 53:
                shift = 28;
                break;
            case 54:
                shift = 54;
                break;
            case 55:
                shift = 4;
                break;
            case 56:
                shift = 11;
                break;
            case 57:
                shift = 61;
                break;
            case 58:
                shift = 5;
                break;
            case 59:
                shift = 46;
                break;
            case 60:
                shift = 63;
                break;
            case 61:
                shift = 62;
                break;
            case 62:
                shift = 52;
                break;
            default:
                shift = 42;
                break;
        }
        // Six 7-bit groups of mixed, covering bits 0 to 41, become the key values: i = 0 reads
        // bits 35 to 41 and i = 5 reads bits 0 to 6.
        final int[] keyBytes = new int[6];
        for (int i = 0; i < keyBytes.length; ++i) {
            final int keyByte = (int) (mixed >>> 7 * (5 - i) & 0x7FL) - shift;
            // The subtraction wraps modulo 128, so each key value stays in 0..127; a group of 5
            // with an offset of 24 gives -19, which becomes 109.
            keyBytes[i] = ((keyByte < 0) ? (keyByte + 128) : keyByte);
        }
        final char[] charArray = ((String) o).toCharArray();
        for (int j = 0; j < charArray.length; ++j) {
            // The six key values repeat every six characters, so characters 0, 6, 12 and so on all
            // use keyBytes[0].
            final int keyByte = keyBytes[j % keyBytes.length];
            // Decoding stops at the first zero key value, and every character from that position
            // on is left as stored.
            if (keyByte == 0) {
                break;
            }
            charArray[j] ^= (char)keyByte;
        }
        // Only the decoded copy is stored here; the encryptedStrings slot keeps its String until a
        // caller replaces it with the resolved object.
        decodedStrings[index] = new String(charArray);
        return index;
    }

    /**
     * Returns the class named by the decoded slot. The first call loads it by name and caches the
     * Class in the slot, and later calls take the cast path below without loading again.
     */
    private static Class loadClass(long l, long l2) {
        int index = cacheDecodedString(l, l2);
        Object cached = encryptedStrings[index];
        Class cls;

        try {
            if (cached instanceof String) {
                // The slot is overwritten in the same expression, so the String-to-Class change
                // happens only after Class.forName succeeds.
                encryptedStrings[index] = cls = Class.forName(decodedStrings[index]);
                return cls;
            }
        } catch (Exception ex) {
            // Checked failures such as ClassNotFoundException are rethrown unchecked with only
            // their toString text, so the original cause and stack trace are dropped.
            throw new RuntimeException(ex.toString());
        }

        // Ids passed here must name class entries: a slot that already holds a Field or Method
        // would throw ClassCastException at this cast.
        cls = (Class) cached;
        return cls;
    }

    /**
     * Looks only at fields declared directly in cl, of any access level. The name must match and
     * the type must be the identical Class object, so a subtype or a same-named class from another
     * loader does not match; returns null when nothing fits.
     */
    private static Field findDeclaredField(Class cl, String sg, Class cl2) {
        Field[] ff = cl.getDeclaredFields();

        for (int i = 0; i < ff.length; ++i) {
            Field f = ff[i];
            if (f.getName().equals(sg) && f.getType() == cl2) {
                return f;
            }
        }

        return null;
    }

    /**
     * Searches cl and then its superinterfaces depth-first in getInterfaces order, returning the
     * first match or null. Superclasses are not searched here; resolveField walks them itself.
     */
    private static Field findField(Class cl, String sg, Class cl2) {
        Field f = findDeclaredField(cl, sg, cl2);
        if (f != null) {
            return f;
        } else {
            Class[] ii = cl.getInterfaces();
            if (ii != null) {
                for (int i = 0; i < ii.length; ++i) {
                    f = findField(ii[i], sg, cl2);
                    if (f != null) {
                        return f;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Returns the Field named by the id pair, from the cache when the slot already holds one.
     * Otherwise it parses the descriptor, searches the hierarchy, and caches the field it finds.
     */
    public static Field resolveField(long l, long l2) {
        int index = cacheDecodedString(l, l2);
        Object cached = encryptedStrings[index];
        if (!(cached instanceof String)) {
            return (Field) cached;
        } else {
            // descriptor: owner id, field name and type id, separated by '\b' (ids in base 36)
            String str = decodedStrings[index];
            int start = 0;

            int i = str.indexOf('\b', start);
            // Ids inside the descriptor go to loadClass with a zero seed, so each resolves as its
            // own raw key. For the descriptor "1z\bcount\b2s", the owner id is 1*36+35 = 71, the
            // name is "count" and the type id is 2*36+28 = 100.
            Class owner = loadClass(Long.parseLong(str.substring(start, i), 36), 0L);
            int nameStart = i + 1;
            i = str.indexOf('\b', nameStart);
            String sg = str.substring(nameStart, i);
            i = i + 1;
            // The type id runs to the end of the string, so a field descriptor has no trailing
            // separator, unlike a method descriptor.
            Class fieldType = loadClass(Long.parseLong(str.substring(i), 36), 0L);
            Class cl = owner;

            // At each level the search checks the class's own fields, then its interfaces
            // recursively, then moves to the superclass. The first match is written into the slot
            // and returned, so a field declared lower in the hierarchy shadows one with the same
            // name and type higher up.
            while (true) {
                while (true) {
                    Field f = findDeclaredField(cl, sg, fieldType);
                    if (f != null) {
                        encryptedStrings[index] = f;
                        return f;
                    }

                    Class[] ii = cl.getInterfaces();
                    if (ii != null) {
                        for (int i2 = 0; i2 < ii.length; ++i2) {
                            f = findField(ii[i2], sg, fieldType);
                            if (f != null) {
                                encryptedStrings[index] = f;
                                return f;
                            }
                        }
                    }

                    // This check runs after Object's own fields have been searched, so the
                    // exception is raised only when the whole chain has no match; the message
                    // gives owner, type and name.
                    if (cl.getName().equals("java.lang.Object")) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(fieldType.getName()).append(' ').append(sg);
                        throw new RuntimeException(buffer.toString());
                    }

                    cl = cl.getSuperclass();
                    // getSuperclass returns null for an interface owner, so the walk continues
                    // from the class loaded by this fixed id instead of stopping.
                    if (cl == null) {
                        cl = loadClass(1331193496727279L, 0L);
                    }
                }
            }
        }
    }

    /**
     * Matches a directly declared method by name, by identical return type, and by exact parameter
     * count and types. Because the return type is also checked, a bridge method with the same name
     * and parameters but a different return type is not taken. The first hit in getDeclaredMethods
     * order, which the JDK leaves unspecified, wins.
     */
    private static Method findDeclaredMethod(Class cl, String str, Class cl2, int i, Class[] cc) {
        Method[] mm = cl.getDeclaredMethods();

        for (int j = 0; j < mm.length; ++j) {
            Method m = mm[j];
            if (m.getName().equals(str) && m.getReturnType() == cl2) {
                Class[] mcc = m.getParameterTypes();
                if (mcc.length == i) {
                    int k = 0;

                    // k walks the parameter lists in step: the first mismatch breaks out to try
                    // the next method, and reaching k == i returns m. With zero parameters the
                    // loop returns at once.
                    while (true) {
                        if (k < i) {
                            if (mcc[k] == cc[k]) {
                                ++k;
                                continue;
                            }
                            break;
                        } else {
                            return m;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same depth-first pattern as findField: checks cl's declared methods, then recurses into each
     * superinterface in getInterfaces order, and returns null when no match exists.
     */
    private static Method findMethod(Class cl, String sg, Class cl2, int paramCount, Class[] paramTypes) {
        Method method = findDeclaredMethod(cl, sg, cl2, paramCount, paramTypes);
        if (method != null) {
            return method;
        } else {
            Class[] ii = cl.getInterfaces();
            if (ii != null) {
                for (int i = 0; i < ii.length; ++i) {
                    method = findMethod(ii[i], sg, cl2, paramCount, paramTypes);
                    if (method != null) {
                        return method;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Returns the Method named by the id pair, from the cache when possible. Otherwise it parses
     * owner, name and type ids, searches declared methods up the superclass chain first, then
     * interfaces, and caches the result.
     */
    public static Method resolveMethod(long l, long l2) {
        int index = cacheDecodedString(l, l2);
        Object cached = encryptedStrings[index];
        if (!(cached instanceof String)) {
            return (Method) cached;
        } else {
            // descriptor: owner id, method name, parameter type ids and return type id,
            // each followed by '\b' (ids in base 36)
            String str = decodedStrings[index];
            int start = 0;

            int i = str.indexOf('\b', start);
            Class owner = loadClass(Long.parseLong(str.substring(start, i), 36), 0L);
            start = i + 1;
            i = str.indexOf('\b', start);
            String sg = str.substring(start, i);

            // number of type entries after the name
            int typeCount = -1;
            int pos = i;
            do {
                ++typeCount;
                ++pos;
            } while ((pos = str.indexOf('\b', pos)) > -1);

            // The last type entry is the return type, so the parameter array is one shorter; the
            // descriptor needs at least that one entry, or the size would be negative.
            Class[] paramTypes = new Class[typeCount - 1];
            Class returnType = null;
            int from = i + 1;

            int i2;
            for (i2 = 0; i2 < typeCount; ++i2) {
                int i3 = str.indexOf('\b', from);
                // Every entry is loaded in turn, so after the loop returnType holds the last one;
                // in the example, parameter id 100 ("2s") is stored and id 12 ("c") becomes the
                // return type.
                returnType = loadClass(Long.parseLong(str.substring(from, i3), 36), 0L);
                if (i2 < paramTypes.length) {
                    paramTypes[i2] = returnType;
                }

                from = i3 + 1;
            }

            Class cl;
            Method m;
            // First pass: checks only declared methods, moving up through superclasses, and stops
            // at Object or at a class with no superclass; m is null when the pass finds nothing.
            for (cl = owner; (m = findDeclaredMethod(cl, sg, returnType, paramTypes.length, paramTypes)) == null; cl = cl.getSuperclass()) {
                if (cl.getName().equals("java.lang.Object")) {
                    break;
                }

                if (cl.getSuperclass() == null) {
                    loadClass(1331193496727279L, 0L);
                    break;
                }
            }

            // Caching the Method in the slot means the descriptor is parsed and classes are looked
            // up only on the first call for these ids.
            if (m != null) {
                encryptedStrings[index] = m;
                return m;
            } else {
                // Second pass: restarts at the owner and searches each level's interfaces
                // recursively. Because all classes were searched first, a method declared anywhere
                // in the superclass chain wins over a matching interface method.
                cl = owner;

                while (true) {
                    Class[] ii = cl.getInterfaces();
                    if (ii != null) {
                        for (i2 = 0; i2 < ii.length; ++i2) {
                            m = findMethod(ii[i2], sg, returnType, paramTypes.length, paramTypes);
                            if (m != null) {
                                encryptedStrings[index] = m;
                                return m;
                            }
                        }
                    }

                    // Reached only after Object's level has been checked; the message gives owner,
                    // return type, name and parameter list, for example "run(A, B)", or "run()"
                    // with no parameters.
                    if (cl.getName().equals("java.lang.Object")) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("NoSuchMethodException in ").append(owner.getName()).append(' ').append(returnType.getName()).append(' ').append(sg).append('(');
                        int k = 0;

                        // The comma is written only when another name follows, so no separator
                        // trails the last parameter.
                        while (k < paramTypes.length) {
                            buffer.append(paramTypes[k].getName());
                            ++k;
                            if (k < paramTypes.length) {
                                buffer.append(", ");
                            }
                        }

                        buffer.append(')');
                        throw new RuntimeException(buffer.toString());
                    }

                    cl = cl.getSuperclass();
                    // An interface owner has no superclass, so as in resolveField the walk goes on
                    // from the class loaded by the fixed id.
                    if (cl == null) {
                        cl = loadClass(1331193496727279L, 0L);
                    }
                }
            }
        }
    }

    /**
     * Each overload returns a new array holding its arguments in order, with primitives boxed as
     * Long, Integer or Boolean; this one returns an empty array.
     */
    public static Object[] packArgs() {
        return new Object[0];
    }

    public static Object[] packArgs(long value) {
        // The constructor always allocates a new box, so two results from equal values are not ==
        // to each other, only equals.
        return new Object[]{new Long(value)};
    }

    public static Object[] packArgs(Object first, long second) {
        return new Object[]{first, new Long(second)};
    }

    public static Object[] packArgs(Object first, Object second) {
        return new Object[]{first, second};
    }

    public static Object[] packArgs(Object value) {
        return new Object[]{value};
    }

    public static Object[] packArgs(int value) {
        return new Object[]{new Integer(value)};
    }

    /**
     * Mixed overloads keep parameter order exactly, so here the Long sits at index 1 between the
     * two objects.
     */
    public static Object[] packArgs(Object first, long second, Object third) {
        return new Object[]{first, new Long(second), third};
    }

    public static Object[] packArgs(boolean value) {
        return new Object[]{new Boolean(value)};
    }

    public static Object[] packArgs(Object first, long second, long third, Object fourth) {
        return new Object[]{first, new Long(second), new Long(third), fourth};
    }

    public static Object[] packArgs(Object first, int second) {
        return new Object[]{first, new Integer(second)};
    }

    public static Object[] packArgs(Object first, Object second, Object third) {
        return new Object[]{first, second, third};
    }

    /**
     * Three Booleans come first and the Integer is last, at index 3, matching the parameter order.
     */
    public static Object[] packArgs(boolean first, boolean second, boolean third, int fourth) {
        return new Object[]{new Boolean(first), new Boolean(second), new Boolean(third), new Integer(fourth)};
    }

    public static Object[] packArgs(Object first, Object second, Object third, Object fourth) {
        return new Object[]{first, second, third, fourth};
    }

    public static Object[] packArgs(boolean first, boolean second) {
        return new Object[]{new Boolean(first), new Boolean(second)};
    }

    /**
     * Overloads with the primitive first, such as this one and the two int variants below, put the
     * box at index 0.
     */
    public static Object[] packArgs(long first, Object second) {
        return new Object[]{new Long(first), second};
    }

    public static Object[] packArgs(int first, Object second) {
        return new Object[]{new Integer(first), second};
    }

    public static Object[] packArgs(int first, int second) {
        return new Object[]{new Integer(first), new Integer(second)};
    }

    public static Object[] packArgs(Object first, int second, Object third) {
        return new Object[]{first, new Integer(second), third};
    }

    public static Object[] packArgs(Object first, boolean second) {
        return new Object[]{first, new Boolean(second)};
    }

    /**
     * Returns the decoded string for a masked id. The id is unmasked with mask and a fixed
     * constant, its low 16 bits choose the slot, and the result is cached so each slot is decoded
     * at most once.
     */
    private static String decodeString(int id, int key, int mask) {
        id = id ^ mask ^ 0xffffa29d;
        // The low 16 bits give a slot from 0 to 65535; higher bits of the unmasked id play no part
        // in the lookup.
        int slot = id & '\uffff';
        if (decodedStrings2[slot] == null) {
            // Each entry must have at least one character, because chars[0] is read to choose the
            // offset before any decoding happens.
            char[] chars = encodedStrings[slot].toCharArray();
            int tableValue;
            // The low byte of the first stored character selects one of 256 offsets: cases 0 to
            // 254 are listed and 255 takes the default.
            switch (chars[0] & 255) {
                case 0:
                    tableValue = 92;
                    break;
                case 1:
                    tableValue = 204;
                    break;
                case 2:
                    tableValue = 22;
                    break;
                case 3:
                    tableValue = 249;
                    break;
                case 4:
                    tableValue = 5;
                    break;
                case 5:
                    tableValue = 11;
                    break;
                case 6:
                    tableValue = 151;
                    break;
                case 7:
                    tableValue = 220;
                    break;
                case 8:
                    tableValue = 134;
                    break;
                case 9:
                    tableValue = 6;
                    break;
                case 10:
                    tableValue = 94;
                    break;
                case 11:
                    tableValue = 62;
                    break;
                case 12:
                    tableValue = 236;
                    break;
                case 13:
                    tableValue = 3;
                    break;
                case 14:
                    tableValue = 234;
                    break;
                case 15:
                    tableValue = 247;
                    break;
                case 16:
                    tableValue = 117;
                    break;
                case 17:
                    tableValue = 186;
                    break;
                case 18:
                    tableValue = 230;
                    break;
                case 19:
                    tableValue = 106;
                    break;
                case 20:
                    tableValue = 8;
                    break;
                case 21:
                    tableValue = 104;
                    break;
                case 22:
                    tableValue = 116;
                    break;
                case 23:
                    tableValue = 194;
                    break;
                case 24:
                    tableValue = 155;
                    break;
                case 25:
                    tableValue = 254;
                    break;
                case 26:
                    tableValue = 193;
                    break;
                case 27:
                    tableValue = 54;
                    break;
                case 28:
                    tableValue = 123;
                    break;
                case 29:
                    tableValue = 206;
                    break;
                case 30:
                    tableValue = 47;
                    break;
                case 31:
                    tableValue = 168;
                    break;
                case 32:
                    tableValue = 170;
                    break;
                case 33:
                    tableValue = 139;
                    break;
                case 34:
                    tableValue = 28;
                    break;
                case 35:
                    tableValue = 50;
                    break;
                case 36:
                    tableValue = 211;
                    break;
                case 37:
                    tableValue = 2;
                    break;
                case 38:
                    tableValue = 195;
                    break;
                case 39:
                    tableValue = 192;
                    break;
                case 40:
                    tableValue = 217;
                    break;
                case 41:
                    tableValue = 15;
                    break;
                case 42:
                    tableValue = 65;
                    break;
                case 43:
                    tableValue = 191;
                    break;
                case 44:
                    tableValue = 248;
                    break;
                case 45:
                    tableValue = 225;
                    break;
                case 46:
                    tableValue = 189;
                    break;
                case 47:
                    tableValue = 21;
                    break;
                case 48:
                    tableValue = 147;
                    break;
                case 49:
                    tableValue = 144;
                    break;
                case 50:
                    tableValue = 29;
                    break;
                case 51:
                    tableValue = 133;
                    break;
                case 52:
                    tableValue = 141;
                    break;
                case 53:
                    tableValue = 111;
                    break;
                case 54:
                    tableValue = 136;
                    break;
                case 55:
                    tableValue = 138;
                    break;
                case 56:
                    tableValue = 252;
                    break;
                case 57:
                    tableValue = 115;
                    break;
                case 58:
                    tableValue = 89;
                    break;
                case 59:
                    tableValue = 150;
                    break;
                case 60:
                    tableValue = 172;
                    break;
                case 61:
                    tableValue = 60;
                    break;
                case 62:
                    tableValue = 59;
                    break;
                case 63:
                    tableValue = 179;
                    break;
                case 64:
                    tableValue = 84;
                    break;
                case 65:
                    tableValue = 31;
                    break;
                case 66:
                    tableValue = 101;
                    break;
                case 67:
                    tableValue = 146;
                    break;
                case 68:
                    tableValue = 201;
                    break;
                case 69:
                    tableValue = 64;
                    break;
                case 70:
                    tableValue = 10;
                    break;
                case 71:
                    tableValue = 207;
                    break;
                case 72:
                    tableValue = 36;
                    break;
                case 73:
                    tableValue = 63;
                    break;
                case 74:
                    tableValue = 112;
                    break;
                case 75:
                    tableValue = 107;
                    break;
                case 76:
                    tableValue = 255;
                    break;
                case 77:
                    tableValue = 18;
                    break;
                case 78:
                    tableValue = 78;
                    break;
                case 79:
                    tableValue = 196;
                    break;
                case 80:
                    tableValue = 90;
                    break;
                case 81:
                    tableValue = 103;
                    break;
                case 82:
                    tableValue = 20;
                    break;
                case 83:
                    tableValue = 245;
                    break;
                case 84:
                    tableValue = 229;
                    break;
                case 85:
                    tableValue = 118;
                    break;
                case 86:
                    tableValue = 140;
                    break;
                case 87:
                    tableValue = 178;
                    break;
                case 88:
                    tableValue = 91;
                    break;
                case 89:
                    tableValue = 237;
                    break;
                case 90:
                    tableValue = 240;
                    break;
                case 91:
                    tableValue = 223;
                    break;
                case 92:
                    tableValue = 24;
                    break;
                case 93:
                    tableValue = 57;
                    break;
                case 94:
                    tableValue = 125;
                    break;
                case 95:
                    tableValue = 222;
                    break;
                case 96:
                    tableValue = 131;
                    break;
                case 97:
                    tableValue = 19;
                    break;
                case 98:
                    tableValue = 199;
                    break;
                case 99:
                    tableValue = 235;
                    break;
                case 100:
                    tableValue = 169;
                    break;
                case 101:
                    tableValue = 96;
                    break;
                case 102:
                    tableValue = 81;
                    break;
                case 103:
                    tableValue = 158;
                    break;
                case 104:
                    tableValue = 100;
                    break;
                case 105:
                    tableValue = 1;
                    break;
                case 106:
                    tableValue = 156;
                    break;
                case 107:
                    tableValue = 243;
                    break;
                case 108:
                    tableValue = 93;
                    break;
                case 109:
                    tableValue = 184;
                    break;
                case 110:
                    tableValue = 227;
                    break;
                case 111:
                    tableValue = 190;
                    break;
                case 112:
                    tableValue = 56;
                    break;
                case 113:
                    tableValue = 127;
                    break;
                case 114:
                    tableValue = 109;
                    break;
                case 115:
                    tableValue = 73;
                    break;
                case 116:
                    tableValue = 128;
                    break;
                case 117:
                    tableValue = 82;
                    break;
                case 118:
                    tableValue = 40;
                    break;
                case 119:
                    tableValue = 164;
                    break;
                case 120:
                    tableValue = 71;
                    break;
                case 121:
                    tableValue = 197;
                    break;
                case 122:
                    tableValue = 124;
                    break;
                case 123:
                    tableValue = 105;
                    break;
                case 124:
                    tableValue = 148;
                    break;
                case 125:
                    tableValue = 9;
                    break;
                case 126:
                    tableValue = 16;
                    break;
                case 127:
                    tableValue = 224;
                    break;
                case 128:
                    tableValue = 202;
                    break;
                case 129:
                    tableValue = 86;
                    break;
                case 130:
                    tableValue = 41;
                    break;
                case 131:
                    tableValue = 185;
                    break;
                case 132:
                    tableValue = 97;
                    break;
                case 133:
                    tableValue = 200;
                    break;
                case 134:
                    tableValue = 85;
                    break;
                case 135:
                    tableValue = 171;
                    break;
                case 136:
                    tableValue = 129;
                    break;
                case 137:
                    tableValue = 72;
                    break;
                case 138:
                    tableValue = 212;
                    break;
                case 139:
                    tableValue = 242;
                    break;
                case 140:
                    tableValue = 130;
                    break;
                case 141:
                    tableValue = 38;
                    break;
                case 142:
                    tableValue = 145;
                    break;
                case 143:
                    tableValue = 114;
                    break;
                case 144:
                    tableValue = 74;
                    break;
                case 145:
                    tableValue = 79;
                    break;
                case 146:
                    tableValue = 253;
                    break;
                case 147:
                    tableValue = 52;
                    break;
                case 148:
                    tableValue = 244;
                    break;
                case 149:
                    tableValue = 14;
                    break;
                case 150:
                    tableValue = 66;
                    break;
                case 151:
                    tableValue = 221;
                    break;
                case 152:
                    tableValue = 12;
                    break;
                case 153:
                    tableValue = 98;
                    break;
                case 154:
                    tableValue = 219;
                    break;
                case 155:
                    tableValue = 203;
                    break;
                case 156:
                    tableValue = 166;
                    break;
                case 157:
                    tableValue = 246;
                    break;
                case 158:
                    tableValue = 177;
                    break;
                case 159:
                    tableValue = 88;
                    break;
                case 160:
                    tableValue = 34;
                    break;
                case 161:
                    tableValue = 53;
                    break;
                case 162:
                    tableValue = 241;
                    break;
                case 163:
                    tableValue = 209;
                    break;
                case 164:
                    tableValue = 27;
                    break;
                case 165:
                    tableValue = 49;
                    break;
                case 166:
                    tableValue = 183;
                    break;
                case 167:
                    tableValue = 198;
                    break;
                case 168:
                    tableValue = 182;
                    break;
                case 169:
                    tableValue = 51;
                    break;
                case 170:
                    tableValue = 167;
                    break;
                case 171:
                    tableValue = 61;
                    break;
                case 172:
                    tableValue = 77;
                    break;
                case 173:
                    tableValue = 210;
                    break;
                case 174:
                    tableValue = 226;
                    break;
                case 175:
                    tableValue = 218;
                    break;
                case 176:
                    tableValue = 68;
                    break;
                case 177:
                    tableValue = 80;
                    break;
                case 178:
                    tableValue = 43;
                    break;
                case 179:
                    tableValue = 44;
                    break;
                case 180:
                    tableValue = 213;
                    break;
                case 181:
                    tableValue = 39;
                    break;
                case 182:
                    tableValue = 174;
                    break;
                case 183:
                    tableValue = 35;
                    break;
                case 184:
                    tableValue = 157;
                    break;
                case 185:
                    tableValue = 238;
                    break;
                case 186:
                    tableValue = 23;
                    break;
                case 187:
                    tableValue = 32;
                    break;
                case 188:
                    tableValue = 17;
                    break;
                case 189:
                    tableValue = 180;
                    break;
                case 190:
                    tableValue = 215;
                    break;
                case 191:
                    tableValue = 250;
                    break;
                case 192:
                    tableValue = 188;
                    break;
                case 193:
                    tableValue = 239;
                    break;
                case 194:
                    tableValue = 48;
                    break;
                case 195:
                    tableValue = 173;
                    break;
                case 196:
                    tableValue = 122;
                    break;
                case 197:
                    tableValue = 159;
                    break;
                case 198:
                    tableValue = 33;
                    break;
                case 199:
                    tableValue = 0;
                    break;
                case 200:
                    tableValue = 181;
                    break;
                case 201:
                    tableValue = 205;
                    break;
                case 202:
                    tableValue = 46;
                    break;
                case 203:
                    tableValue = 120;
                    break;
                case 204:
                    tableValue = 161;
                    break;
                case 205:
                    tableValue = 233;
                    break;
                case 206:
                    tableValue = 75;
                    break;
                case 207:
                    tableValue = 142;
                    break;
                case 208:
                    tableValue = 175;
                    break;
                case 209:
                    tableValue = 13;
                    break;
                case 210:
                    tableValue = 154;
                    break;
                case 211:
                    tableValue = 126;
                    break;
                case 212:
                    tableValue = 216;
                    break;
                case 213:
                    tableValue = 25;
                    break;
                case 214:
                    tableValue = 163;
                    break;
                case 215:
                    tableValue = 162;
                    break;
                case 216:
                    tableValue = 7;
                    break;
                case 217:
                    tableValue = 143;
                    break;
                case 218:
                    tableValue = 87;
                    break;
                case 219:
                    tableValue = 76;
                    break;
                case 220:
                    tableValue = 102;
                    break;
                case 221:
                    tableValue = 214;
                    break;
                case 222:
                    tableValue = 26;
                    break;
                case 223:
                    tableValue = 37;
                    break;
                case 224:
                    tableValue = 176;
                    break;
                case 225:
                    tableValue = 99;
                    break;
                case 226:
                    tableValue = 58;
                    break;
                case 227:
                    tableValue = 232;
                    break;
                case 228:
                    tableValue = 132;
                    break;
                case 229:
                    tableValue = 69;
                    break;
                case 230:
                    tableValue = 152;
                    break;
                case 231:
                    tableValue = 110;
                    break;
                case 232:
                    tableValue = 187;
                    break;
                case 233:
                    tableValue = 67;
                    break;
                case 234:
                    tableValue = 160;
                    break;
                case 235:
                    tableValue = 113;
                    break;
                case 236:
                    tableValue = 42;
                    break;
                case 237:
                    tableValue = 231;
                    break;
                case 238:
                    tableValue = 135;
                    break;
                case 239:
                    tableValue = 83;
                    break;
                case 240:
                    tableValue = 121;
                    break;
                case 241:
                    tableValue = 153;
                    break;
                case 242:
                    tableValue = 165;
                    break;
                case 243:
                    tableValue = 208;
                    break;
                case 244:
                    tableValue = 45;
                    break;
                case 245:
                    tableValue = 251;
                    break;
                case 246:
                    tableValue = 70;
                    break;
                case 247:
                    tableValue = 149;
                    break;
                case 248:
                    tableValue = 119;
                    break;
                case 249:
                    tableValue = 30;
                    break;
                case 250:
                    tableValue = 95;
                    break;
                case 251:
                    tableValue = 137;
                    break;
                case 252:
                    tableValue = 55;
                    break;
                case 253:
                    tableValue = 228;
                    break;
                case 254:
                    tableValue = 108;
                    break;
                default:
                    tableValue = 4;
            }

            int offset = tableValue;
            // The low byte of key ^ mask, less the offset and wrapped modulo 256, seeds even
            // positions; a byte of 10 with an offset of 30 gives -20, which becomes 236.
            int evenKey = (key ^ mask) & 255;
            evenKey -= offset;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // The second byte of key ^ mask seeds odd positions with the same offset and wrap, so
            // the two sequences start independently.
            int oddKey = ((key ^ mask) & '\uffff') >>> 8;
            oddKey -= offset;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // even and odd positions use separate rolling keys
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // After XOR the key is rotated left by 5 within 8 bits, so 1 becomes 32 and
                    // 128 becomes 16, and is then mixed with the decoded character; each key
                    // depends on all earlier characters of its parity, so decoding must run front
                    // to back.
                    evenKey = (evenKey << 5 | evenKey >>> 3) ^ chars[i];
                    evenKey &= 255;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    // Odd positions follow the same rotate-and-mix rule with their own key; the &
                    // 255 keeps it a byte even when a decoded character is above 255.
                    oddKey = (oddKey << 5 | oddKey >>> 3) ^ chars[i];
                    oddKey &= 255;
                }
            }

            // Interning makes equal decoded strings share one instance, so == comparisons with
            // string literals of the same text hold.
            decodedStrings2[slot] = (new String(chars)).intern();
        }

        // Later calls for the same slot return this cached instance without decoding again.
        return decodedStrings2[slot];
    }
}
