/*
 * Static helpers that pick the smaller or larger of two numbers, clamp a value into a closed
 * interval and build descending or half-open int ranges.
 */
package app.ranges;

import kotlin.ranges.IntProgression;

abstract class RangesKt extends RangesKt___RangesKt {
    public static int minOf(int a, int b) {
        return a > b ? b : a;
    }

    public static long minOf(long a, long b) {
        return a > b ? b : a;
    }

    public static int maxOf(int a, int b) {
        return a < b ? b : a;
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        // Inverted bounds throw before any clamping, e.g. coerceIn(3, 5, 1).
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        return value > maximumValue ? maximumValue : value;
    }

    public static IntProgression downTo(int from, int to) {
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static IntRange until(int start, int end) {
        // end - 1 would wrap at Integer.MIN_VALUE, so that end gives the shared empty range;
        // until(2, 5) is 2..4.
        return end <= Integer.MIN_VALUE ? IntRange.Companion.getEmpty() : new IntRange(start, end - 1);
    }
}
