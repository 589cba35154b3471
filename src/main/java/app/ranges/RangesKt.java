package app.ranges;

import kotlin.ranges.IntProgression;

abstract class RangesKt extends RangesKt___RangesKt {
    public static int minOf(int i, int i2) {
        return i > i2 ? i2 : i;
    }

    public static long minOf(long j, long j2) {
        return j > j2 ? j2 : j;
    }

    public static int maxOf(int i, int i2) {
        return i < i2 ? i2 : i;
    }

    public static int coerceIn(int i, int i2, int i3) {
        // An inverted bound pair throws instead of picking one side.
        if (i2 > i3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + ".");
        }
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }

    public static IntProgression downTo(int i, int i2) {
        return IntProgression.Companion.fromClosedRange(i, i2, -1);
    }

    /**
     * The upper bound is exclusive, so until(0, 3) is 0..2 and until(3, 3) is empty. MIN_VALUE
     * returns empty directly because MIN_VALUE - 1 would wrap to MAX_VALUE.
     */
    public static IntRange until(int i, int i2) {
        return i2 <= Integer.MIN_VALUE ? IntRange.Companion.getEmpty() : new IntRange(i, i2 - 1);
    }
}
