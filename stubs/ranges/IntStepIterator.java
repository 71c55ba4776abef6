// Stand-in for Kotlin's IntProgressionIterator; callers read the public hasMore field.
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntStepIterator implements Iterator<Integer> {
    public boolean hasMore;
    private final int step;
    private final int finalElement;
    private int next;

    IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.hasMore = step > 0 ? first <= last : first >= last;
        // The last value actually reached from first in steps of step.
        this.finalElement = !hasMore ? last
                : step > 0 ? last - (int) (((long) last - first) % step)
                : last + (int) (((long) first - last) % -(long) step);
        this.next = hasMore ? first : finalElement;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasMore) throw new NoSuchElementException();
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
