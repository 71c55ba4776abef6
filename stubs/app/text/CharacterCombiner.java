// Stand-in for Flutter's KeyCharacterCombiner: merges a dead accent key with the next character.
package app.text;

import android.view.KeyCharacterMap;

public class CharacterCombiner {
    private int pendingAccent;

    /** Never null: the code point itself when there is nothing to combine. */
    public Character combine(int codePoint) {
        char result = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            pendingAccent = pendingAccent != 0 ? KeyCharacterMap.getDeadChar(pendingAccent, accent) : accent;
        } else if (pendingAccent != 0) {
            int combined = KeyCharacterMap.getDeadChar(pendingAccent, codePoint);
            if (combined > 0) {
                result = (char) combined;
            }
            pendingAccent = 0;
        }
        return result;
    }
}
