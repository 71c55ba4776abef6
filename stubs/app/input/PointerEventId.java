// Stand-in for Flutter's MotionEventTracker.MotionEventId: the time id of a tracked MotionEvent.
package app.input;

public final class PointerEventId {
    public final long id;

    public PointerEventId(long id) {
        this.id = id;
    }
}
