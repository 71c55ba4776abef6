// Stand-in for CameraX's AudioSource state switch map: turns an AudioRecorder state into the case code of stop().
package core;

public final class AudioSourceState {
    // Recorder states are CONFIGURED = 1, STARTED = 2, RELEASED = 3; the case codes are one less
    // (STARTED -> 1, RELEASED -> 2, CONFIGURED -> 0).
    public static int stateOf(int state) {
        return state - 1;
    }
}
