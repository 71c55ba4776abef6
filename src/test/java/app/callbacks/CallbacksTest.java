package app.callbacks;

import static org.junit.Assert.*;

import com.google.common.util.concurrent.ListenableFuture;
import future.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

public class CallbacksTest {
    static CompleterFutureHandle handle(FutureCompleter c) {
        c.delegate = new SettableFuture();
        return c.handle = new CompleterFutureHandle(c);
    }

    static String failure(Future f) throws Exception {
        try {
            f.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause().getMessage();
        }
    }

    @Test
    public void completerCallbacksSettleTheFuture() throws Exception {
        FutureCompleter c = new FutureCompleter();
        CompleterFutureHandle h = handle(c);
        new ChainCallback(c, 0).invoke(null);
        assertTrue(h.isDone());
        assertNull(h.get());
        h = handle(c = new FutureCompleter());
        new ChainCallback(c, 0).invoke(new CancellationException());
        assertTrue(h.isCancelled());
        o5.r_2 job = new o5.r_2();
        job.R("v");
        h = handle(c = new FutureCompleter());
        new SwitchCallback(c, job).invoke(null);
        assertEquals("v", h.get());
        h = handle(c = new FutureCompleter());
        new SwitchCallback(c, job).invoke(new Exception("boom"));
        assertEquals("boom", failure(h));
    }

    @Test
    public void graphIsNamedFromTheCounterUnlessClosed() {
        List<String> names = new ArrayList<>();
        r.f3_2 owner = new r.f3_2();
        owner.a_3 = new u.x_2() {
            public y.b_2 c(u.j_2 config, u.n_2 id) {
                names.add(id.a);
                return null;
            }
        };
        int next = u.n_2.b.a + 1;
        new ChainCallback(owner, 3).invoke(new u.j_2());
        assertEquals(List.of("CameraGraph-" + next), names);
        owner.a_3.d = true;
        assertThrows(IllegalStateException.class, () -> new ChainCallback(owner, 3).invoke(new u.j_2()));
        assertEquals(1, names.size());
    }

    static ListenableFuture snapshot(r0.e_2 processor) {
        h0.b_2 control = new h0.b_2();
        q4.y_2 base = new q4.y_2();
        v0.e_2 sharing = new v0.e_2();
        control.d = base;
        base.k = sharing;
        if (processor != null) {
            sharing.v = new b0.z_2(null, null, null, null, false);
            sharing.v.j = processor;
        }
        h0.u0_2 config = new h0.u0_2();
        config.b.a.put(h0.u0_2.g, 80);
        return new MultiCallback(control, new ArrayList<>(List.of(config)), 0).apply(null);
    }

    @Test
    public void snapshotQueuedOrFailedByProcessorState() throws Exception {
        r0.e_2 p = new r0.e_2();
        assertFalse(snapshot(p).isDone());
        r0.a_2 s = p.c.get(0);
        assertEquals(80, s.a);
        assertEquals(0, s.b);
        assertEquals("DefaultSurfaceProcessor#snapshot", s.c.tag);
        p.d = true;
        assertEquals("Failed to snapshot: OpenGLRenderer not ready.", failure(snapshot(p)));
        assertEquals("Failed to take picture: pipeline is not ready.", failure(snapshot(null)));
    }
}
