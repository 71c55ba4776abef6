// Stand-in for kotlinx-coroutines-android's HandlerContext: a dispatcher over an Android Handler.
package p5;

import android.os.Handler;

public class d_2 {
    public Handler l;
}
