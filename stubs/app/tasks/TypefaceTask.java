// Stand-in for androidx.core CallbackWithHandler's success task: delivers the typeface.
package app.tasks;

import android.graphics.Typeface;

import app.camera.internal.TypefaceCallback;

public class TypefaceTask implements Runnable {
    private final Object callback;
    private final Object typeface;

    /**
     * The kind argument is ignored, so only the success delivery is made.
     */
    public TypefaceTask(Object callback, Object typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        ((TypefaceCallback) callback).onTypefaceRetrieved((Typeface) typeface);
    }
}
