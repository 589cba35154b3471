/*
 * A closed int range with step 1, compared and hashed by its bounds, that shares one empty
 * instance through a static getter and its companion.
 */
package app.ranges;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);
    /**
     * 1..0 is empty because first exceeds last.
     */
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        // All empty ranges are equal whatever their bounds, e.g. 5..2 and 1..0, so hashCode gives
        // them all -1.
        if (isEmpty() && ((IntRange) other).isEmpty()) {
            return true;
        }
        return getFirst() == ((IntRange) other).getFirst() && getLast() == ((IntRange) other).getLast();
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2 * 31 + 5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public boolean contains(int value) {
        // An empty range contains nothing, as no value is both at least first and at most a
        // smaller last.
        return getFirst() <= value && value <= getLast();
    }

    public Integer getEndInclusive() {
        return getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public Integer getStart() {
        return getFirst();
    }

    public static final class Companion {

        private Companion() {
        }

        public final IntRange getEmpty() {
            return IntRange.getEmpty();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final IntRange getEmpty() {
        return EMPTY;
    }
}
