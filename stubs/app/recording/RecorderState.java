// Stand-in for CameraX Recorder's State enum (the order gives the ordinals the handler switches on).
package app.recording;

public enum RecorderState {
    CONFIGURING,
    PENDING_RECORDING,
    PENDING_PAUSED,
    IDLING,
    RECORDING,
    PAUSED,
    STOPPING,
    RESETTING,
    ERROR
}
