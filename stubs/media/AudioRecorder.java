// Stand-in for CameraX's AudioSource: its state (CONFIGURED = 1, STARTED = 2, RELEASED = 3) and stop steps.
package media;

public class AudioRecorder {
    public int state = 1;
    public boolean stopRequested;
    public boolean sending;

    public void transition(int newState) {
        state = newState;
    }

    // Stops handing audio data on.
    public void release() {
        sending = false;
    }

    public void finishStop() {
        stopRequested = false;
        transition(1);
        release();
    }
}
