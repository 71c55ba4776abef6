package app.camera.internal;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.os.*;
import app.actions.*;
import app.availability.AvailabilityInfo;
import app.callbacks.*;
import app.flow.FlowSink;
import app.sinks.AbortException;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CameraEventHandlerFlowTest {
  static final Continuation<Object> C = new Continuation<>() {
    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
    public void resumeWith(Object r) {}
  };
  final List<Object> out = new ArrayList<>();
  final FlowSink sink = (v, k) -> { out.add(v); return Unit.INSTANCE; };
  static final MapBlock ID = (v, k) -> v;

  static CameraEventHandler src(UpstreamFlow u) { return new CameraEventHandler(u, ID, 0); }

  static CameraEventHandler of(Object... vs) {
    return src((s, k) -> { for (Object v : vs) s.emit(v, C); return Unit.INSTANCE; });
  }

  @Test
  public void onStartEmitsFirstAndReleasesItsSinkOnBothPaths() {
    FlowSink[] held = new FlowSink[2];
    new CameraEventHandler((SinkBlock) (s, k) -> { held[0] = s; return s.emit(0, C); }, of(1), 5).runSuspend(sink, C);
    assertEquals(List.of(0, 1), out);
    assertThrows(IllegalArgumentException.class, () -> new CameraEventHandler(
        (SinkBlock) (s, k) -> { held[1] = s; throw new IllegalArgumentException(); }, of(2), 5).runSuspend(sink, C));
    assertEquals(2, out.size());
    for (FlowSink h : held) assertThrows(IllegalStateException.class, () -> h.emit(0, C));
  }

  @Test
  public void catchHandsOnUpstreamFailureOnlyAndMapTransforms() {
    RuntimeException up = new RuntimeException(), down = new RuntimeException();
    List<Throwable> seen = new ArrayList<>();
    ErrorHandler eh = (s, t, k) -> { seen.add(t); return s.emit("r", C); };
    new CameraEventHandler(src((s, k) -> { s.emit(1, C); throw up; }), eh, 6).runSuspend(sink, C);
    new CameraEventHandler(new CameraEventHandler((UpstreamFlow) (s, k) -> s.emit(2, C), (MapBlock) (v, k) -> (int) v * 10, 0), eh, 6).runSuspend(sink, C);
    assertEquals(List.of(1, "r", 20), out);
    assertSame(down, assertThrows(RuntimeException.class,
        () -> new CameraEventHandler(of(3), eh, 6).runSuspend((v, k) -> { throw down; }, C)));
    assertEquals(List.of(up), seen);
  }

  @Test
  public void dropWhileRestartsEachRunAndTransformWhileStopsQuietly() {
    CameraEventHandler d = new CameraEventHandler(of(1, 2, 1), (v, k) -> (int) v < 2);
    d.runSuspend(sink, C);
    d.runSuspend(sink, C);
    TransformBlock tb = (s, v, k) -> { s.emit(v, C); return (int) v < 2; };
    new CameraEventHandler(of(1, 2, 3), tb, 8).runSuspend(sink, C);
    assertEquals(List.of(2, 1, 2, 1, 1, 2), out);
    AbortException other = new AbortException(0);
    assertSame(other, assertThrows(AbortException.class,
        () -> new CameraEventHandler(src((s, k) -> { throw other; }), tb, 8).runSuspend(sink, C)));
  }

  @Test
  public void sessionEventsReachEveryCallbackAndTypefaceResultsGoThroughExecutor() {
    app.listeners.CallbackList list = new app.listeners.CallbackList();
    for (int i = 0; i < 2; i++) list.callbacks.add(new CameraCaptureSession.StateCallback() {
      public void onConfigured(CameraCaptureSession s) { out.add(s); }
      public void onConfigureFailed(CameraCaptureSession s) { out.add(1); out.add(s); }
      public void onClosed(CameraCaptureSession s) { out.add(2); out.add(s); }
    });
    Object s = new app.session.SessionState();
    CameraEventHandler h = new CameraEventHandler(s, list, 0);
    h.onSessionConfigured("");
    h.onSessionConfigureFailed("");
    h.onSessionClosed("");
    assertEquals(List.of(s, s, 1, s, 1, s, 2, s, 2, s), out);
    out.clear();
    CameraEventHandler f = new CameraEventHandler(new TypefaceCallback() {
      public void onTypefaceRetrieved(Typeface t) { out.add(t); }
      public void onTypefaceRequestFailed(int r) { out.add(r); }
    }, new app.executors.HandlerExecutor(new Handler(Looper.getMainLooper())), 0);
    AvailabilityInfo ok = new AvailabilityInfo(), bad = new AvailabilityInfo();
    ok.typeface = Typeface.DEFAULT;
    bad.result = 3;
    f.onAvailabilityChanged(ok);
    f.onAvailabilityChanged(bad);
    assertTrue(out.isEmpty());
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(Typeface.DEFAULT, 3), out);
  }
}
