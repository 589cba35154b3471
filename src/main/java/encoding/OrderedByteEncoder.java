package encoding;

import com.google.common.math.IntMath;
import com.google.protobuf.ByteString;

import java.math.RoundingMode;
import java.util.Arrays;

/**
 * Encodes values into a growing byte buffer, each either in ascending or in
 * descending byte order.
 */
public class OrderedByteEncoder {

    // ---------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------

    /**
     * Length markers for signed longs.
     *
     * The first index is the number of used bytes; the second index is the
     * byte number (0-based) the marker is XORed into.
     */
    private static final byte[][] lengthMasks = {
        {0x00, 0x00}, {(byte) 0x80, 0x00}, {(byte) 0xC0, 0x00}, {(byte) 0xE0, 0x00},
        {(byte) 0xF0, 0x00}, {(byte) 0xF8, 0x00}, {(byte) 0xFC, 0x00}, {(byte) 0xFE, 0x00},
        {(byte) 0xFF, 0x00},
        {(byte) 0xFF, (byte) 0x80},
        {(byte) 0xFF, (byte) 0xC0},
    };

    /**
     * Next write index; only bytes [0, position) are output. Every write calls ensureCapacity
     * before storing.
     */
    private int position;
    private byte[] buffer;

    public OrderedByteEncoder() {
        this.position = 0;
        this.buffer = new byte[1024];
    }

    /**
     * Grows to at least position + bytes, doubling when that is enough. Example: length 1024,
     * position 1000, bytes 50 gives 2048; bytes 3000 gives 4000.
     */
    private void ensureCapacity(int bytes) {
        int required = bytes + position;
        if (required > buffer.length) {
            int newSize = buffer.length * 2;
            if (newSize < required) {
                newSize = required;
            }
            buffer = Arrays.copyOf(buffer, newSize);
        }
    }

    /**
     * Each byte gives one bit to the length marker, so 7 value bits per byte, plus one bit for the
     * sign. Example: 1000 has 54 leading zeros, 65 - 54 = 11 bits, so 2 bytes; the largest
     * magnitude needs 10.
     */
    private int signedLength(long input) {
        // Over-estimate 1 bit for the sign. If the sign is negative invert
        // all bits.
        int numLeadingSignBits = Long.numberOfLeadingZeros(input < 0 ? ~input : input);
        return IntMath.divide(Long.SIZE + 1 - numLeadingSignBits, 7, RoundingMode.UP);
    }

    /**
     * Big-endian byte count after dropping leading zero bytes: 0 needs 0 bytes, and a value with
     * the top bit set needs 8. Example: 0x1234 has 51 leading zeros, 13 bits, so 2.
     */
    private int unsignedLength(long input) {
        int numLeadingSignBits = Long.numberOfLeadingZeros(input);
        return IntMath.divide(Long.SIZE - numLeadingSignBits, 8, RoundingMode.UP);
    }

    /**
     * 0x00 becomes 00 FF, so a 00 that starts a token is followed either by FF or by the
     * terminator's 01. Because 00 01 sorts below 00 FF and below every other byte, a string sorts
     * before any longer string it prefixes.
     */
    private void writeAscendingByte(byte b) {
        if (b == 0) {
            appendRaw((byte) 0x00);
            appendRaw((byte) 0xFF);
        } else if (b == (byte) 0xFF) {
            appendRaw((byte) 0xFF);
            appendRaw((byte) 0x00);
        } else {
            appendRaw(b);
        }
    }

    /**
     * Escapes by the original value, then inverts every byte, which reverses byte-wise order.
     */
    private void writeDescendingByte(byte b) {
        if (b == 0) {
            appendInverted((byte) 0x00);
            appendInverted((byte) 0xFF);
        } else if (b == (byte) 0xFF) {
            appendInverted((byte) 0xFF);
            appendInverted((byte) 0x00);
        } else {
            appendInverted(b);
        }
    }

    private void appendRaw(byte b) {
        ensureCapacity(1);
        buffer[position++] = b;
    }

    private void appendInverted(byte b) {
        ensureCapacity(1);
        buffer[position++] = (byte) ~b;
    }

    private void writeTerminatorAsc() {
        appendRaw((byte) 0x00);
        appendRaw((byte) 0x01);
    }

    /**
     * Inverted, this is FF FE.
     */
    private void writeTerminatorDesc() {
        appendInverted((byte) 0x00);
        appendInverted((byte) 0x01);
    }

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    /** Returns the bytes encoded so far, trimmed to the written length. */
    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, position);
    }

    /** Appends raw bytes to the encoder. */
    public void writeBytes(byte[] bytes) {
        ensureCapacity(bytes.length);
        for (byte b : bytes) {
            buffer[position++] = b;
        }
    }

    /** Writes a ByteString using an ASCending order token. */
    public void writeByteStringAsc(ByteString value) {
        for (int i = 0; i < value.size(); i++) {
            writeAscendingByte(value.byteAt(i));
        }
        writeTerminatorAsc();
    }

    /** Writes a ByteString using a DESCending order token. */
    public void writeByteStringDesc(ByteString value) {
        for (int i = 0; i < value.size(); i++) {
            writeDescendingByte(value.byteAt(i));
        }
        writeTerminatorDesc();
    }

    /** Writes a double using an ASCending order token. */
    public void writeDoubleAsc(double d) {
        // Non-negative bit patterns get only the sign bit flipped, and negative ones get every bit
        // flipped, so the results compare as unsigned longs in numeric order. Example: 1.0 gives
        // 0xBFF0000000000000 and -1.0 gives 0x400FFFFFFFFFFFFF. -0.0 sorts just below 0.0, and the
        // single NaN pattern that doubleToLongBits returns sorts above positive infinity.
        long value = Double.doubleToLongBits(d);
        long mask = (value < 0) ? 0xFFFFFFFFFFFFFFFFL : 0x8000000000000000L;
        value = value ^ mask;
        writeUnsignedLongAsc(value);
    }

    /** Writes a double using a DESCending order token. */
    public void writeDoubleDesc(double d) {
        long value = Double.doubleToLongBits(d);
        long mask = (value < 0) ? 0xFFFFFFFFFFFFFFFFL : 0x8000000000000000L;
        value = value ^ mask;
        writeUnsignedLongDesc(value);
    }

    /** Writes the 0xFF 0xFF marker using an ASCending order token. */
    public void writeNullAsc() {
        // No ascending encoding written here starts with FF FF, so null sorts after all of them.
        appendRaw((byte) 0xFF);
        appendRaw((byte) 0xFF);
    }

    /** Writes the 0xFF 0xFF marker using a DESCending order token. */
    public void writeNullDesc() {
        // Inverted to 00 00, this sorts before every descending encoding written here.
        appendInverted((byte) 0xFF);
        appendInverted((byte) 0xFF);
    }

    /** Writes a signed long using an ASCending order token. */
    public void writeSignedLongAsc(long value) {
        // Sign-extended two's complement, with lengthMasks[usedBytes] XORed over the leading bits.
        // Those bits become ones for non-negative values and zeros for negative ones, so longer
        // positives sort higher and longer negatives sort lower.
        int usedBytes;
        long mask;
        long magnitude;
        // Invert all bits when deriving the length if the value is
        // negative. Inverting all bits means changing the 1 bits to 0 bits
        // and vice versa. This doesn't affect the length, but simplifies
        // the handling of negative/positive numbers.
        if (value < 0) {
            magnitude = ~value;
        } else {
            magnitude = value;
        }
        // Small values fit into a single byte together with the length marker.
        if (magnitude < 64) {
            // Values from -64 to 63 fit in one byte, and the XOR with 0x80 maps them to
            // 0x40..0xBF. Example: 5 gives 0x85 and -1 gives 0x7F.
            ensureCapacity(1);
            buffer[position++] = (byte) (value ^ lengthMasks[1][0]);
            return;
        }
        // magnitude is never negative here, so the result is 2 to 10.
        usedBytes = signedLength(magnitude);
        ensureCapacity(usedBytes);
        if (usedBytes < 2) {
            throw new AssertionError(
                    String.format("Invalid length (%d) returned by signedNumLength", usedBytes));
        }
        int startMarker = (value < 0) ? 0xFF : 0x00;
        int firstDigit = position;
        // Only the 9- and 10-byte forms need sign bytes beyond the 8 value bytes the loop fills.
        // Shorter forms get their high bytes from the value's own sign extension.
        if (usedBytes == 10) {
            buffer[firstDigit++] = (byte) startMarker;
            buffer[firstDigit++] = (byte) startMarker;
        } else if (usedBytes == 9) {
            buffer[firstDigit++] = (byte) startMarker;
        }
        for (int i = position + usedBytes - 1; i >= firstDigit; i--) {
            mask = 0xFF;
            buffer[i] = (byte) (value & mask);
            // The arithmetic shift keeps sign bits for the higher bytes.
            value = value >> 8;
        }
        // Example: 1000 is 03 E8 in 2 bytes and becomes C3 E8; -1000 is FC 18 and becomes 3C 18.
        buffer[position] ^= lengthMasks[usedBytes][0];
        buffer[position + 1] ^= lengthMasks[usedBytes][1];
        position += usedBytes;
    }

    /** Writes a signed long using a DESCending order token. */
    public void writeSignedLongDesc(long value) {
        // ~value equals -value - 1, so it reverses signed order without overflow: Long.MIN_VALUE
        // maps to Long.MAX_VALUE.
        writeSignedLongAsc(~value);
    }

    /** Writes an unsigned long using an ASCending order token. */
    public void writeUnsignedLongAsc(long value) {
        // Write the length.
        int usedBytes = unsignedLength(value);
        ensureCapacity(usedBytes + 1);
        // The length byte comes first, so a shorter value sorts below a longer one, which with
        // leading zeros dropped matches unsigned order. Zero is the single byte 00.
        buffer[position++] = (byte) usedBytes;
        // Write the bytes, skipping leading 0's.
        for (int i = position + usedBytes - 1; i >= position; i--) {
            long mask = 0xFF;
            buffer[i] = (byte) (value & mask);
            value >>>= 8;
        }
        position += usedBytes;
    }

    /** Writes an unsigned long using a DESCending order token. */
    public void writeUnsignedLongDesc(long value) {
        // Write the length.
        int usedBytes = unsignedLength(value);
        ensureCapacity(usedBytes + 1);
        // The length and value bytes are inverted to reverse the order; zero becomes FF.
        buffer[position++] = (byte) ~usedBytes;
        // Write the bytes, skipping leading 0's.
        for (int i = position + usedBytes - 1; i >= position; i--) {
            long mask = 0xFF;
            buffer[i] = (byte) ~(value & mask);
            value >>>= 8;
        }
        position += usedBytes;
    }

    /** Writes a string using an ASCending order token. */
    public void writeStringAsc(CharSequence string) {
        // Encodes as UTF-8, whose byte order matches code point order, and escapes each byte. An
        // empty string writes only the terminator.
        int length = string.length();
        int i = 0;
        while (i < length) {
            char ch = string.charAt(i);
            if (ch < 0x80) { // 1-byte UTF-8 sequence
                writeAscendingByte((byte) ch);
            } else {
                if (ch < 0x800) { // 2-byte UTF-8 sequence
                    // The cast keeps the low 8 bits: 0xF << 6 leaves 0xC0, 0xF << 5 leaves 0xE0,
                    // and 0xF << 4 is 0xF0, the UTF-8 lead-byte prefixes.
                    writeAscendingByte((byte) ((0xF << 6) | (ch >>> 6)));
                    writeAscendingByte((byte) (0x80 | (0x3F & ch)));
                } else if (ch < Character.MIN_SURROGATE
                        || Character.MAX_SURROGATE < ch) { // 3-byte UTF-8 sequence
                    writeAscendingByte((byte) ((0xF << 5) | (ch >>> 12)));
                    writeAscendingByte((byte) (0x80 | (0x3F & (ch >>> 6))));
                    writeAscendingByte((byte) (0x80 | (0x3F & ch)));
                } else { // 4-byte UTF-8 sequence
                    int codePoint = Character.codePointAt(string, i);
                    // Skips the low surrogate of the pair; the loop's own increment then moves
                    // past it.
                    i++;
                    writeAscendingByte((byte) ((0xF << 4) | (codePoint >>> 18)));
                    writeAscendingByte((byte) (0x80 | (0x3F & (codePoint >>> 12))));
                    writeAscendingByte((byte) (0x80 | (0x3F & (codePoint >>> 6))));
                    writeAscendingByte((byte) (0x80 | (0x3F & codePoint)));
                }
            }
            i++;
        }
        writeTerminatorAsc();
    }

    /** Writes a string using a DESCending order token. */
    public void writeStringDesc(CharSequence string) {
        int length = string.length();
        int i = 0;
        while (i < length) {
            char ch = string.charAt(i);
            if (ch < 0x80) { // 1-byte UTF-8 sequence
                writeDescendingByte((byte) ch);
            } else {
                if (ch < 0x800) { // 2-byte UTF-8 sequence
                    writeDescendingByte((byte) ((0xF << 6) | (ch >>> 6)));
                    writeDescendingByte((byte) (0x80 | (0x3F & ch)));
                } else if (ch < Character.MIN_SURROGATE
                        || Character.MAX_SURROGATE < ch) { // 3-byte UTF-8 sequence
                    writeDescendingByte((byte) ((0xF << 5) | (ch >>> 12)));
                    writeDescendingByte((byte) (0x80 | (0x3F & (ch >>> 6))));
                    writeDescendingByte((byte) (0x80 | (0x3F & ch)));
                } else { // 4-byte UTF-8 sequence
                    int codePoint = Character.codePointAt(string, i);
                    i++;
                    writeDescendingByte((byte) ((0xF << 4) | (codePoint >>> 18)));
                    writeDescendingByte((byte) (0x80 | (0x3F & (codePoint >>> 12))));
                    writeDescendingByte((byte) (0x80 | (0x3F & (codePoint >>> 6))));
                    writeDescendingByte((byte) (0x80 | (0x3F & codePoint)));
                }
            }
            i++;
        }
        writeTerminatorDesc();
    }
}
