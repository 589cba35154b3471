/*
 * Unit tests for OrderedByteEncoder, which appends values to a byte buffer so that comparing
 * results as unsigned bytes follows the values' order. Helpers encode single values, passing null
 * to the encoder's null markers, and assertOrdered compares each adjacent pair in both ascending
 * and descending form. The tests pin exact bytes for some values, the order of every value kind
 * including null, and how a string part and the part after it combine in a composite key.
 */
package encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import java.util.Arrays;
import java.util.function.BiConsumer;

import org.junit.Test;

public class OrderedByteEncoderTest {

    /**
     * Each value gets a fresh encoder, so a comparison sees only that value's bytes.
     */
    private static <T> byte[] encode(BiConsumer<OrderedByteEncoder, T> write, T value) {
        OrderedByteEncoder encoder = new OrderedByteEncoder();
        write.accept(encoder, value);
        return encoder.toByteArray();
    }

    /** Writes null with the null marker, other values with write. */
    private static <T> byte[] encodeOrNull(BiConsumer<OrderedByteEncoder, T> write, T value, boolean asc) {
        return encode((e, v) -> {
            if (v == null && asc) {
                e.writeNullAsc();
            } else if (v == null) {
                e.writeNullDesc();
            } else {
                write.accept(e, v);
            }
        }, value);
    }

    /**
     * Values given in ascending order, then null, encode ascending with asc and descending with
     * desc: null sorts after every ascending encoding and before every descending one.
     */
    @SafeVarargs
    private static <T> void assertOrdered(
            BiConsumer<OrderedByteEncoder, T> asc, BiConsumer<OrderedByteEncoder, T> desc, T... values) {
        // The extra slot leaves null as the last value, so the final pair checked is the greatest
        // value against null.
        values = Arrays.copyOf(values, values.length + 1);
        for (int i = 1; i < values.length; i++) {
            String pair = values[i - 1] + " < " + values[i];
            // Ascending encodings must compare below their successor and descending ones above it,
            // both as unsigned bytes.
            assertTrue(pair, Arrays.compareUnsigned(
                    encodeOrNull(asc, values[i - 1], true), encodeOrNull(asc, values[i], true)) < 0);
            assertTrue(pair, Arrays.compareUnsigned(
                    encodeOrNull(desc, values[i - 1], false), encodeOrNull(desc, values[i], false)) > 0);
        }
    }

    /**
     * Takes ints so that bytes above 0x7F can be written as 0xFF rather than -1; each cast keeps
     * the low eight bits.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void encodesAValueOfEachKindInOneBuffer() {
        OrderedByteEncoder encoder = new OrderedByteEncoder();
        encoder.writeStringAsc("a");
        encoder.writeSignedLongAsc(5);
        encoder.writeUnsignedLongDesc(0);
        encoder.writeNullAsc();
        encoder.writeBytes(bytes(0x7));
        // The bytes follow the call order: 'a' then 0x00 0x01 for the string, 0x85 for 5, three
        // 0xFF bytes from the descending zero and the ascending null, then 0x07 unchanged.
        assertArrayEquals(bytes('a', 0, 1, 0x85, 0xFF, 0xFF, 0xFF, 0x7), encoder.toByteArray());
    }

    @Test
    public void signedLongsFollowTheCommentedExamples() {
        assertArrayEquals(bytes(0x85), encode(OrderedByteEncoder::writeSignedLongAsc, 5L));
        assertArrayEquals(bytes(0x7F), encode(OrderedByteEncoder::writeSignedLongAsc, -1L));
        assertArrayEquals(bytes(0xC3, 0xE8), encode(OrderedByteEncoder::writeSignedLongAsc, 1000L));
        // The bytes for -1000 are the bitwise complement of those for 1000 (0xC3 to 0x3C, 0xE8 to
        // 0x18).
        assertArrayEquals(bytes(0x3C, 0x18), encode(OrderedByteEncoder::writeSignedLongAsc, -1000L));
        assertArrayEquals(bytes(0x00), encode(OrderedByteEncoder::writeUnsignedLongAsc, 0L));
        // 0x1234 comes out as 0x02 followed by its big-endian bytes 0x12 0x34.
        assertArrayEquals(bytes(0x02, 0x12, 0x34), encode(OrderedByteEncoder::writeUnsignedLongAsc, 0x1234L));
    }

    @Test
    public void eachKindSortsAscendingAndDescendingWithNullLast() {
        assertOrdered(OrderedByteEncoder::writeSignedLongAsc, OrderedByteEncoder::writeSignedLongDesc,
                Long.MIN_VALUE, -1L << 40, -1000L, -65L, -64L, -1L, 0L, 1L, 63L, 64L, 1000L, 1L << 62,
                Long.MAX_VALUE);
        // Read as unsigned, Long.MIN_VALUE is 2^63 and -1L is 2^64 - 1, so both belong after
        // Long.MAX_VALUE.
        assertOrdered(OrderedByteEncoder::writeUnsignedLongAsc, OrderedByteEncoder::writeUnsignedLongDesc,
                0L, 1L, 255L, 256L, 1L << 40, Long.MAX_VALUE, Long.MIN_VALUE, -1L);
        // Negative zero must sort before 0.0 and NaN after positive infinity, a stricter order
        // than ==, under which -0.0 equals 0.0 and NaN compares with nothing.
        assertOrdered(OrderedByteEncoder::writeDoubleAsc, OrderedByteEncoder::writeDoubleDesc,
                Double.NEGATIVE_INFINITY, -1.5, -Double.MIN_VALUE, -0.0, 0.0, Double.MIN_VALUE, 1.0,
                1e300, Double.POSITIVE_INFINITY, Double.NaN);
        // UTF-8 follows code points, so U+FFFF sorts below the surrogate pair of U+1F600.
        assertOrdered(OrderedByteEncoder::writeStringAsc, OrderedByteEncoder::writeStringDesc,
                "", "\0", "\0\0", "a", "a\0", "ab", "a\u00ff", "b", "\u00e9", "\u4e2d", "\uffff",
                "\ud83d\ude00");
        // Zero bytes and shorter prefixes must still sort first: empty < {0} < {0, 0}, and {0xFF}
        // < {0xFF, 0}.
        assertOrdered(OrderedByteEncoder::writeByteStringAsc, OrderedByteEncoder::writeByteStringDesc,
                ByteString.EMPTY, ByteString.copyFrom(bytes(0)), ByteString.copyFrom(bytes(0, 0)),
                ByteString.copyFrom(bytes(1)), ByteString.copyFrom(bytes(0xFE, 0xFF)),
                ByteString.copyFrom(bytes(0xFF)), ByteString.copyFrom(bytes(0xFF, 0)));
    }

    @Test
    public void aStringSortsBeforeALongerOneInACompositeKeyAndTheBufferGrows() {
        OrderedByteEncoder shortKey = new OrderedByteEncoder();
        shortKey.writeStringAsc("a");
        shortKey.writeSignedLongAsc(Long.MAX_VALUE);
        OrderedByteEncoder longKey = new OrderedByteEncoder();
        longKey.writeStringAsc("a\0");
        longKey.writeSignedLongAsc(Long.MIN_VALUE);
        // The string parts decide the order even though the longs after them run the other way, so
        // a string's encoding must sort below any longer string that shares its prefix.
        assertTrue(Arrays.compareUnsigned(shortKey.toByteArray(), longKey.toByteArray()) < 0);

        char[] chars = new char[3000];
        Arrays.fill(chars, 'x');
        // 3000 one-byte chars plus the two terminator bytes seen for "a" give 3002.
        assertEquals(3002, encode(OrderedByteEncoder::writeStringAsc, new String(chars)).length);
    }
}
