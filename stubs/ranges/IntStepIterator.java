// Stand-in for Kotlin's IntProgressionIterator; callers read the public hasMore field.
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntStepIterator implements Iterator<Integer> {
    public boolean hasMore;
    private final int last;
    private final int step;
    private int next;

    IntStepIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = first;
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
        if (!hasMore) throw new NoSuchElementException();
        int value = next;
        // Another element follows while one more step still reaches no further than last.
        hasMore = step > 0 ? (long) last - value >= step : (long) last - value <= step;
        next += step;
        return value;
    }
}
