package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    private final int end;
    private boolean hasRemaining;
    private int next;
    private final int step;

    /**
     * Takes first, last and step. If first lies past last in the step direction, the iterator
     * starts empty. Iteration ends only when next equals end exactly, so end must be reachable
     * from first in whole steps.
     */
    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.end = i2;
        boolean z = true;
        if (i3 > 0 ? i > i2 : i < i2) {
            z = false;
        }
        this.hasRemaining = z;
        this.next = !z ? i2 : i;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        if (i == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.next += this.step;
        }
        return i;
    }
}
