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
        coroutines.CompletableDeferred job = new coroutines.CompletableDeferred();
        job.complete("v");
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
        camerapipe.CameraPipeOwner owner = new camerapipe.CameraPipeOwner();
        owner.cameraPipe = new camerapipe.CameraPipe() {
            public camerapipe.CameraGraph createCameraGraph(camerapipe.CameraGraphConfig config, camerapipe.CameraGraphId id) {
                names.add(id.name);
                return null;
            }
        };
        int next = camerapipe.CameraGraphId.idCounter.value + 1;
        new ChainCallback(owner, 3).invoke(new camerapipe.CameraGraphConfig());
        assertEquals(List.of("CameraGraph-" + next), names);
        owner.cameraPipe.closed = true;
        assertThrows(IllegalStateException.class, () -> new ChainCallback(owner, 3).invoke(new camerapipe.CameraGraphConfig()));
        assertEquals(1, names.size());
    }

    static ListenableFuture snapshot(camera.core.DefaultSurfaceProcessor processor) {
        camera.core.VirtualCameraControl control = new camera.core.VirtualCameraControl();
        camera.core.StreamSharingControl base = new camera.core.StreamSharingControl();
        camera.core.StreamSharing sharing = new camera.core.StreamSharing();
        control.streamSharingControl = base;
        base.streamSharing = sharing;
        if (processor != null) {
            sharing.sharingNode = new camera.core.ProcessorNodeOrEncoderCallback(null, null, null, null, false);
            sharing.sharingNode.surfaceProcessor = processor;
        }
        camera.core.CaptureConfig config = new camera.core.CaptureConfig();
        config.implementationOptions.options.put(camera.core.CaptureConfig.OPTION_JPEG_QUALITY, 80);
        return new MultiCallback(control, new ArrayList<>(List.of(config)), 0).apply(null);
    }

    @Test
    public void snapshotQueuedOrFailedByProcessorState() throws Exception {
        camera.core.DefaultSurfaceProcessor p = new camera.core.DefaultSurfaceProcessor();
        assertFalse(snapshot(p).isDone());
        camera.core.PendingSnapshot s = p.pendingSnapshots.get(0);
        assertEquals(80, s.jpegQuality);
        assertEquals(0, s.rotationDegrees);
        assertEquals("DefaultSurfaceProcessor#snapshot", s.completer.tag);
        p.released = true;
        assertEquals("Failed to snapshot: OpenGLRenderer not ready.", failure(snapshot(p)));
        assertEquals("Failed to take picture: pipeline is not ready.", failure(snapshot(null)));
    }
}
