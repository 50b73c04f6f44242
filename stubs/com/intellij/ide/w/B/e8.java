// Stand-in for outside code that is not available: only the two members the library calls, which
// derive a key from the numbers they are given.
package com.intellij.ide.w.B;

public class e8 {
    private final long key;

    private e8(long key) {
        this.key = key;
    }

    public static e8 a(long first, long second, Object context) {
        return new e8(first ^ second);
    }

    public long a(long value) {
        return value ^ key;
    }
}
