/*
 * Tests for four more DispatchRunnable kinds, each watched through a captured or fake
 * collaborator. They cover a task queue that runs one task per turn, a cleanup task that reports
 * collected references and schedules itself again until closed, an encoder retry that is posted
 * only while not stopped, and a process lifecycle owner that must send pause before stop. Posting
 * is captured in lists or undone with removeCallbacks so the test runs each turn by hand.
 */
package app.dispatch;

import static org.junit.Assert.*;

import androidx.lifecycle.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void taskQueueRunsOneTaskPerTurnEvenAfterAFailure() {
        List<Runnable> posted = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The queue posts its next turn through posted::add, so the test decides when each later
        // turn runs.
        queue.TaskQueue q = new queue.TaskQueue(posted::add);
        q.tasks.add(() -> { ran.add("a"); throw new IllegalStateException(); });
        q.tasks.add(() -> ran.add("b"));
        // The first turn runs only task a, and its exception reaches the caller; a next turn is
        // still posted, which then runs b and posts nothing more once the queue is empty.
        assertThrows(IllegalStateException.class, new DispatchRunnable(q, 27)::run);
        assertEquals(List.of("a"), ran);
        posted.remove(0).run();
        assertEquals(List.of("a", "b"), ran);
        assertTrue(posted.isEmpty());
    }

    @Test
    public void cleanupSendsRemovalAndRepostsUntilClosed() {
        List<Object> sent = new ArrayList<>();
        // The fake messenger records the last dotted segment of each channel, which is the method
        // name, plus the decoded message, and never replies.
        plugincommon.Messenger m = new plugincommon.Messenger() {
            public void send(String ch, java.nio.ByteBuffer msg, BinaryReply r) {
                sent.add(ch.substring(ch.lastIndexOf('.') + 1));
                sent.add(pigeon.ApiClient.codec.getValue().decodeMessage(msg));
            }
            public void setMessageHandler(String ch, BinaryHandler h) {}
        };
        webview.InstanceManager im = new webview.InstanceManager(
                new app.camera.internal.CameraInstanceHolder(new pigeon.ApiClient(m)));
        // Only this key has an identifier (7) and an instance, so only it should produce a removal
        // message.
        pigeon.ReferenceKey gone = new pigeon.ReferenceKey(new Object(), im.referenceQueue);
        im.identifiers.put(gone, 7L);
        im.instances.put(7L, "x");
        gone.enqueue();
        // A second collected key with no identifier must be drained without sending anything,
        // leaving exactly one message.
        new pigeon.ReferenceKey(new Object(), im.referenceQueue).enqueue();
        // Cancels any scheduled run, so cleanup runs once here and the test can then see whether
        // it scheduled itself again.
        im.handler.removeCallbacks(im.cleanupTask);
        im.cleanupTask.run();
        assertEquals(List.of("removeStrongReference", List.of(7L)), sent);
        assertTrue(im.instances.isEmpty());
        // While not closed, cleanup schedules itself again on the handler.
        assertTrue(im.handler.hasCallbacks(im.cleanupTask));
        im.handler.removeCallbacks(im.cleanupTask);
        // Once closed, a cleanup run must not schedule another.
        im.closed = true;
        im.cleanupTask.run();
        assertFalse(im.handler.hasCallbacks(im.cleanupTask));
    }

    @Test
    public void encoderRetryIsQueuedOnlyWhenNotStopped() {
        List<Runnable> posted = new ArrayList<>();
        app.recording.EncoderSetupHelper h = new app.recording.EncoderSetupHelper(
                new app.recording.VideoRecorder(posted::add, null), null, null, 3);
        // Kind 28 on a handler that holds the helper posts the retry to the recorder's executor,
        // which here is the posted list.
        DispatchRunnable retry = new DispatchRunnable(new app.camera.internal.CameraEventHandler(null, h, 0), 28);
        h.stopped = true;
        retry.run();
        assertTrue(posted.isEmpty());
        h.stopped = false;
        retry.run();
        assertEquals(1, posted.size());
    }

    @Test
    public void processPauseIsDispatchedBeforeStop() {
        ProcessLifecycleOwner o = new ProcessLifecycleOwner();
        // The registry is moved to RESUMED before the observer is added; adding it replays the
        // events up to resume, and the clear below drops them.
        o.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Lifecycle.Event> events = new ArrayList<>();
        o.registry.addObserver((LifecycleEventObserver) (s, e) -> events.add(e));
        events.clear();
        // While one activity is still counted as resumed, the kind sends nothing.
        o.resumedCounter = 1;
        o.pauseSent = false;
        new DispatchRunnable(o, 1).run();
        assertTrue(events.isEmpty());
        // With the count at zero and neither event sent yet, the kind sends ON_PAUSE and then
        // ON_STOP, and marks stopSent.
        o.resumedCounter = 0;
        o.stopSent = false;
        new DispatchRunnable(o, 1).run();
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);
        assertTrue(o.stopSent);
    }
}
