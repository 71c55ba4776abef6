/*
 * Tests for DispatchRunnable with several integer kinds, each run against a different target
 * object. Each case checks the fields the kind should change, or that it leaves them alone when
 * its precondition is not met. The helper builds and runs one runnable per call, so every call
 * stands for one dispatched task.
 */
package app.dispatch;

import static org.junit.Assert.*;

import camera.ControllerBinding;
import java.util.*;
import maps.ResourceMap;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import pipeline.*;
import registry.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableKindsTest {
  /**
   * Makes a fresh runnable each time, so no state carries over between calls except through the
   * target.
   */
  static void run(Object target, int kind) { new DispatchRunnable(target, kind).run(); }

  @Test
  public void audioStopActsOnlyOnAStartedSource() {
    AudioRecorder a = new AudioRecorder();
    a.sending = true;
    // States 3 and 1 are left alone and sending stays true, and between them only one line is
    // logged under the tag AudioSource.
    for (int s : new int[] {3, 1}) {
      a.state = s;
      run(a, 4);
      assertEquals(s, a.state);
    }
    assertTrue(a.sending);
    assertEquals(1, ShadowLog.getLogsForTag("AudioSource").size());
    // Only state 2 counts as started: running the kind moves it to 1 and clears sending.
    a.state = 2;
    run(a, 4);
    assertEquals(1, a.state);
    assertFalse(a.sending);
    // On the holder, kind 6 only sets stopRequested while the recorder is not in state 2; once it
    // is, the same kind stops it to state 1 and clears the request.
    RecordingHolder h = new RecordingHolder();
    h.recorder = a;
    run(h, 6);
    assertTrue(a.stopRequested);
    a.state = 2;
    run(h, 6);
    assertFalse(a.stopRequested);
    assertEquals(1, a.state);
  }

  @Test
  public void captureStartIsMarkedOnceAndOnlyOnTheMainThread() throws Exception {
    processing.ProcessingRequest p = new processing.ProcessingRequest();
    capture.CaptureHolder c = new capture.CaptureHolder();
    core.CaptureRequestHolder r = new core.CaptureRequestHolder();
    r.captureHolder = c;
    // With no request on the capture holder, the kind must simply return without throwing.
    run(r, 8);
    c.request = p;
    p.state.done = true;
    Throwable[] err = new Throwable[1];
    // Run from a worker thread, the kind must throw IllegalStateException; the error is kept in
    // err because a throw on that thread would not fail the test.
    Thread t = new Thread(() -> { try { run(r, 8); } catch (Throwable e) { err[0] = e; } });
    t.start();
    t.join();
    assertTrue(err[0] instanceof IllegalStateException);
    // On the main thread, a request already done is not marked as started; a request that is not
    // done is.
    run(r, 8);
    assertFalse(p.state.started);
    p.state.done = false;
    run(r, 8);
    assertTrue(p.state.started);
  }

  @Test
  public void releaseStopsBeforeFlushAndDisposesEveryResource() {
    List<Object> seen = new ArrayList<>();
    PipelineStage st = new PipelineStage();
    scheduling.CancelableTask ct = new scheduling.CancelableTask();
    // Each pending callback records the stop or cancel flag at the moment it runs, so the two
    // leading trues show the flag is set before pending work is flushed.
    st.pending.add(() -> seen.add(st.stopped));
    ct.pending.add(() -> seen.add(ct.cancelled));
    run(st, 17);
    run(ct, 19);
    app.messaging.StreamSink s = new app.messaging.StreamSink();
    app.pipeline.ProcessorHolder ph = new app.pipeline.ProcessorHolder();
    // With no resources set, both holders must run without throwing.
    run(s, 18);
    run(ph, 20);
    ResourceMap m = new ResourceMap();
    m.put(1, (Disposable) () -> seen.add(1));
    m.put(2, (Disposable) () -> seen.add(2));
    s.resources = ph.resources = m;
    // With two disposables, each holder disposes both in the order 1, 2, giving the tail 1, 2, 1,
    // 2.
    run(s, 18);
    run(ph, 20);
    assertEquals(List.of(true, true, 1, 2, 1, 2), seen);
  }

  @Test
  public void unbindUnregistersSelectedKeysOrEveryKeyOnceReady() {
    Registry reg = new Registry();
    Key a = new Key(), b = new Key(), c = new Key();
    reg.entries.put(a, new Entry());
    reg.entries.put(b, new Entry());
    reg.entries.put(c, new Entry());
    ControllerBinding cb = new ControllerBinding();
    cb.registry = reg;
    cb.selectedKeys = new HashSet<>(List.of(a, new Key()));
    // Before readyState is set, unbinding changes nothing: bound stays true and all three keys
    // stay registered.
    run(cb, 26);
    assertTrue(cb.bound);
    assertEquals(3, reg.entries.size());
    cb.readyState = new core.ReadyState();
    // Once ready, only selected keys that are registered are removed (a); the extra unregistered
    // key is ignored and bound goes false.
    run(cb, 26);
    assertFalse(cb.bound);
    assertEquals(Set.of(b, c), reg.entries.keySet());
    // A null selection unregisters every key.
    cb.selectedKeys = null;
    run(cb, 26);
    assertTrue(reg.entries.isEmpty());
  }
}
