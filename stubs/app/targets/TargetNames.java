// Stand-in for CameraX's CameraEffect target names.
package app.targets;

public final class TargetNames {
    public static String describe(int targets) {
        StringBuilder sb = new StringBuilder();
        String[] names = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        for (int i = 0; i < names.length; i++) {
            if ((targets & (1 << i)) != 0) {
                if (sb.length() > 0) {
                    sb.append('|');
                }
                sb.append(names[i]);
            }
        }
        return sb.toString();
    }
}
