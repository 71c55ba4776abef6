// Stand-in for androidx.core FontRequestWorker's TypefaceResult: a typeface, or the failure code.
package app.availability;

import android.graphics.Typeface;

public class AvailabilityInfo {
    public Typeface typeface;
    // 0 means success; anything else is the failure reason.
    public int result;
}
