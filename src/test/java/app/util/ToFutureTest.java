/*
 * Tests for AppUtils.toFuture, which gives a FutureCompleter to a callback and returns a handle
 * whose outcome the completer or the handle can settle, plus SettableFuture on its own. The field
 * c keeps the completer from the latest call to f, so each case settles the future it has just
 * made.
 */
package app.util;

import static org.junit.Assert.*;

import future.*;
import java.util.concurrent.*;
import org.junit.Test;

public class ToFutureTest {
  FutureCompleter c;

  CompleterFutureHandle f(Object tag) {
    return AppUtils.toFuture(x -> { c = x; return tag; });
  }

  @Test
  public void completerSettlesItsFutureOnce() throws Exception {
    CompleterFutureHandle h = f("T");
    // toString shows the state as pending and the tag the callback returned.
    assertTrue(h.toString().contains("PENDING, info=[tag=[T]]"));
    int[] n = {0};
    h.addListener(() -> n[0]++, Runnable::run);
    assertThrows(TimeoutException.class, () -> h.get(1, TimeUnit.MILLISECONDS));
    assertTrue(c.set(null));
    assertNull(h.get());
    assertEquals(1, n[0]);

    // With a null tag, the callback's class name is shown instead.
    assertTrue(f(null).toString().contains("tag=[class app.util.ToFutureTest"));

    CompleterFutureHandle g = f(null);
    Exception e = new Exception();
    assertTrue(c.setException(e));
    assertSame(e, assertThrows(ExecutionException.class, g::get).getCause());

    g = f(null);
    c.cancel();
    assertTrue(g.isCancelled());
    assertThrows(CancellationException.class, g::get);

    g = f(null);
    // Cancelling the handle also completes the completer's delegate.
    assertTrue(g.cancel(false));
    assertTrue(c.delegate.isDone());

    g = f("T");
    SettableFuture d = c.delegate;
    // Finalizing an unsettled completer fails the future with a message ending in the tag, and
    // completes the delegate.
    c.finalize();
    assertTrue(assertThrows(ExecutionException.class, g::get).getCause().getMessage().endsWith("The tag was: T"));
    assertTrue(d.isDone());

    RuntimeException boom = new RuntimeException();
    // An exception thrown by the callback becomes the failed future's cause.
    g = AppUtils.toFuture(x -> { throw boom; });
    assertSame(boom, assertThrows(ExecutionException.class, g::get).getCause());

    SettableFuture s = new SettableFuture();
    // The first set wins: a second set returns false and the value stays "a".
    assertTrue(s.set("a"));
    assertFalse(s.set("b"));
    assertEquals("a", s.get());
    assertThrows(NullPointerException.class, () -> s.setException(e));
  }
}
