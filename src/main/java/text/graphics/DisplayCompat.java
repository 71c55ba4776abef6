/*
 * Static wrappers around newer Android text-shaping, font, camera extension and surface APIs, each
 * forwarding its arguments to one platform constructor or call.
 */
package text.graphics;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

import java.util.ArrayList;

import executors.CallbackExecutor;

public abstract class DisplayCompat {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    /**
     * Throws if the shaped run holds no glyphs.
     */
    public static Font getFirstFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    /**
     * Shapes one space, with text and context both spanning index 0 to 1, at origin 0,0 left to
     * right using the paint's font settings.
     */
    public static PositionedGlyphs shapeSpaceRun(Paint paint) {
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static ExtensionSessionConfiguration createSessionConfiguration(int extension, ArrayList outputs, CallbackExecutor executor, CameraExtensionSession.StateCallback stateCallback) {
        return new ExtensionSessionConfiguration(extension, outputs, executor, stateCallback);
    }

    /**
     * Arguments arrive as width, cameraId, height but are passed on as width, height, cameraId, so
     * callers must follow this method's order.
     */
    public static MultiResolutionStreamInfo createStreamInfo(int width, String cameraId, int height) {
        return new MultiResolutionStreamInfo(width, height, cameraId);
    }

    /**
     * The transaction is applied together with the next frame drawn.
     */
    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }
}
