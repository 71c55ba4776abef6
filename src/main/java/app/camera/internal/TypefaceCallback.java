package app.camera.internal;

import android.graphics.Typeface;

/**
 * Told the outcome of a font request: the typeface, or the reason it failed.
 */
public interface TypefaceCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
