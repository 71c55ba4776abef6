/*
 * Tests for CameraEventHandler in three of its roles: passing a key event to a messenger and the
 * reply's handled flag to a callback, looking up a stored motion event by time while dropping
 * older ones, and counting encoder-setup failures until the recorder gives up. Each test uses a
 * different constructor, then checks the handler's fields or the collaborators it was given.
 */
package app.camera.internal;

import static org.junit.Assert.*;

import android.view.*;
import app.recording.*;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugincommon.*;

@RunWith(RobolectricTestRunner.class)
public class CameraEventHandlerTest {
    @Test
    public void keyEventGoesToKeyChannelAndReplyIsPassedOn() throws Exception {
        List<Object> sent = new ArrayList<>();
        List<Boolean> handled = new ArrayList<>();
        // The fake messenger records the channel, then the decoded JSON message, and replies at
        // once with {"handled": true}, so the callback runs before dispatchKeyEvent returns.
        Messenger m = new Messenger() {
            public void send(String ch, java.nio.ByteBuffer msg, BinaryReply r) {
                sent.add(ch);
                sent.add(JsonCodec.INSTANCE.decodeMessage(msg));
                r.reply(JsonCodec.INSTANCE.encodeMessage(Map.of("handled", true)));
            }
            public void setMessageHandler(String ch, BinaryHandler h) {}
        };
        CameraEventHandler k = new CameraEventHandler(new app.keys.KeyMapHolder(m));
        // An ACTION_UP press of A is expected to go out as type "keyup" with character "a" and the
        // raw key code.
        k.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), handled::add);
        assertEquals("flutter/keyevent", sent.get(0));
        JSONObject msg = (JSONObject) sent.get(1);
        assertEquals("keyup", msg.get("type"));
        assertEquals("a", msg.get("character"));
        assertEquals(KeyEvent.KEYCODE_A, msg.get("keyCode"));
        // ACTION_MULTIPLE is expected to skip the messenger: sent keeps its two entries and the
        // callback gets false, so handled ends as [true, false].
        k.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A), handled::add);
        assertEquals(List.of(true, false), handled);
        assertEquals(2, sent.size());
    }

    @Test
    public void pollDropsOlderEventsAndReturnsTheMatch() {
        CameraEventHandler h = new CameraEventHandler(15);
        // primary holds events keyed by event time and secondary holds their times; the test fills
        // both by hand so they stay in step.
        android.util.LongSparseArray<MotionEvent> events = (android.util.LongSparseArray<MotionEvent>) h.primary;
        Queue<Long> times = (Queue<Long>) h.secondary;
        // Times go in out of order. Polling 20 returns event 20, drops the older 10, and keeps the
        // later 30 even though 30 was added first.
        for (long t : new long[] {30, 10, 20}) {
            events.put(t, MotionEvent.obtain(t, t, 0, 0, 0, 0));
            times.add(t);
        }
        assertEquals(20, h.pollMotionEvent(new app.input.PointerEventId(20)).getEventTime());
        assertEquals(1, events.size());
        assertEquals(List.of(30L), new ArrayList<>(times));
    }

    @Test
    public void encoderSetupRetriesThreeTimesThenErrors() {
        // With Runnable::run as the executor, work the recorder hands to it runs on the calling
        // thread.
        VideoRecorder r = new VideoRecorder(Runnable::run, null);
        EncoderSetupHelper s = new EncoderSetupHelper(r, null, null, 3);
        // Setting stopped keeps each retry from being posted (see the retry test in
        // DispatchRunnableTest), so only the counter and state change.
        s.stopped = true;
        r.state = RecorderState.PENDING_RECORDING;
        RecordingSession pending = r.pendingRecording = new RecordingSession(null, false);
        CameraEventHandler h = new CameraEventHandler(null, s, 0);
        // With a limit of 3, errors one to three raise retryCount to 1, 2 and 3 and leave the
        // recorder pending.
        for (int i = 1; i <= 3; i++) {
            h.onError(new Exception());
            assertEquals(i, s.retryCount);
            assertEquals(RecorderState.PENDING_RECORDING, r.state);
        }
        // The fourth error is expected to move the recorder to ERROR, clear its pending recording,
        // store error code 7 on that session and reset streamId to -1.
        h.onError(new Exception());
        assertEquals(RecorderState.ERROR, r.state);
        assertNull(r.pendingRecording);
        assertEquals(7, pending.error);
        assertEquals(-1, r.streamId);
    }
}
