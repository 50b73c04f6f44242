package app.reflect;

public class MemberResolver {
    private static final Object[] encryptedStrings;
    private static final String[] decodedStrings;

    // Decodes the encrypted string whose table index is carried in the mixed key, caches the
    // result in decodedStrings and returns that index.
    private static int cacheDecodedString(final long key, final long seed) {
        // The seed is folded into both the top 16 bits and the low bits of the key. Callers must
        // pass the same key and seed pair that was used to build the table entry.
        final long mixed = key ^ ((seed << 48) | seed);
        // The top 18 bits give the table index, 0 to 262143. It must fall inside both arrays, or
        // the lookup throws.
        final int index = (int) (mixed >>> 46);
        // A cached entry returns at once, so each string is decoded at most once.
        if (decodedStrings[index] != null) {
            return index;
        }
        final Object o = encryptedStrings[index];
        // Non-String entries are left alone and nothing is cached, so every call repeats this
        // check.
        if (!(o instanceof String)) {
            return index;
        }
        int shift = 0;
        // Bits 42 to 47 choose the shift. The top two of these bits are also the lowest two bits
        // of the index.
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
            // The selector is six bits, so only the value 63 reaches this branch.
            default:
                shift = 42;
                break;
        }
        final int[] keyBytes = new int[6];
        for (int i = 0; i < keyBytes.length; ++i) {
            // Bits 0 to 41 supply six 7-bit values, read from the highest group (bits 35 to 41)
            // down to the lowest.
            final int keyByte = (int) (mixed >>> 7 * (5 - i) & 0x7FL) - shift;
            // Shifts never exceed 63, so adding 128 brings every key value into 0 to 127. For
            // example, 5 minus 24 gives -19, which becomes 109.
            keyBytes[i] = ((keyByte < 0) ? (keyByte + 128) : keyByte);
        }
        final char[] charArray = ((String) o).toCharArray();
        for (int j = 0; j < charArray.length; ++j) {
            final int keyByte = keyBytes[j % keyBytes.length];
            // A zero key value stops decoding, so characters from here on are kept unchanged.
            if (keyByte == 0) {
                break;
            }
            charArray[j] ^= (char)keyByte;
        }
        // An empty string is cached as empty.
        decodedStrings[index] = new String(charArray);
        return index;
    }
}
