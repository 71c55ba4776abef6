// Stand-in for the CameraX quirk of that name; only its class is used, as a lookup key.
package androidx.camera.core.internal.compat.quirk;

public final class ImageCaptureFailedForSpecificCombinationQuirk {
}
