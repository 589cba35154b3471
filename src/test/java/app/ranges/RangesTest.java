/*
 * JUnit tests for this package's integer range types and helpers. They cover inclusive bounds,
 * range equality and hashing, the direction and end of progression iteration, and the clamping and
 * min/max helpers.
 */
package app.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ranges.IntProgression;
import org.junit.Test;

public class RangesTest {

    /**
     * Drains an iterator through hasNext and the primitive nextInt.
     */
    private static List<Integer> collect(IntProgressionIterator iterator) {
        List<Integer> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        return values;
    }

    @Test
    public void intRangeHoldsItsBoundsInclusive() {
        IntRange range = new IntRange(2, 5);
        List<Integer> values = new ArrayList<>();
        for (int i : range) {
            values.add(i);
        }
        assertEquals(List.of(2, 3, 4, 5), values);
        assertTrue(range.contains(5));
        assertFalse(range.contains(6));
        assertEquals("2..5", range.toString());
        // 67 equals 31 * 2 + 5 for the bounds 2 and 5.
        assertEquals(67, range.hashCode());
        assertEquals(new IntRange(2, 5), range);
        assertNotEquals(new IntRange(2, 6), range);
    }

    @Test
    public void allEmptyRangesAreEqual() {
        // A start above the end gives an empty range, which must equal the Companion's empty
        // range.
        IntRange empty = new IntRange(5, 1);
        assertTrue(empty.isEmpty());
        assertFalse(empty.contains(3));
        assertEquals(IntRange.Companion.getEmpty(), empty);
        assertEquals(-1, empty.hashCode());
    }

    @Test
    public void progressionIteratorStepsToItsEndExactly() {
        assertEquals(List.of(1, 4, 7), collect(new IntProgressionIterator(1, 7, 3)));
        assertEquals(List.of(5, 3, 1), collect(new IntProgressionIterator(5, 1, -2)));
        // A step whose sign points away from the end yields nothing: going up from 5 to 1, or
        // going down from 1 to 5.
        assertEquals(List.of(), collect(new IntProgressionIterator(5, 1, 1)));
        assertEquals(List.of(), collect(new IntProgressionIterator(1, 5, -1)));

        IntProgressionIterator single = new IntProgressionIterator(3, 3, 1);
        assertEquals(3, single.nextInt());
        // After the only element, a further nextInt must throw rather than repeat.
        assertThrows(NoSuchElementException.class, single::nextInt);
    }

    @Test
    public void helpers() {
        assertEquals(new IntRange(0, 2), RangesKt.until(0, 3));
        assertTrue(RangesKt.until(3, 3).isEmpty());
        // Integer.MIN_VALUE has no int below it, so until must still report an empty range instead
        // of wrapping around.
        assertTrue(RangesKt.until(0, Integer.MIN_VALUE).isEmpty());

        IntProgression down = RangesKt.downTo(5, 1);
        assertEquals(5, down.getFirst());
        assertEquals(1, down.getLast());
        assertEquals(-1, down.getStep());

        assertEquals(2, RangesKt.minOf(2, 3));
        assertEquals(3, RangesKt.maxOf(2, 3));
        // coerceIn clamps to the nearest bound, so -4 becomes 1 and 12 becomes 9; a minimum above
        // the maximum is rejected.
        assertEquals(1, RangesKt.coerceIn(-4, 1, 9));
        assertEquals(9, RangesKt.coerceIn(12, 1, 9));
        assertThrows(IllegalArgumentException.class, () -> RangesKt.coerceIn(4, 9, 1));
    }
}
