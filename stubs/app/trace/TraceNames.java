// Stand-in for camera-pipe's readable camera names used in trace sections.
package app.trace;

public final class TraceNames {
    // Trace section names are limited to 127 characters; "#openCamera" follows the label.
    private static final int MAX_LABEL = 127 - "#openCamera".length();

    public static String label(String cameraId) {
        String label = "Camera-" + cameraId;
        return label.length() > MAX_LABEL ? label.substring(0, MAX_LABEL) : label;
    }
}
