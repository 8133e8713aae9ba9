// Stand-in for Minecraft's RegistryByteBuf: VarInts written to a byte array and read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public final class class_9129 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int read;

    public class_9129 method_10804(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) out.write(value & 0x7F | 0x80);
        out.write(value);
        return this;
    }

    /**
     * No five-byte limit here, unlike Minecraft, which throws.
     */
    public int method_10816() {
        byte[] bytes = out.toByteArray();
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes[read++];
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }
}
