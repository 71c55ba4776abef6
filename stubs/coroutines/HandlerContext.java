// Stand-in for kotlinx-coroutines-android's HandlerContext: a dispatcher over an Android Handler.
package coroutines;

import android.os.Handler;

public class HandlerContext {
    public Handler l;
}
