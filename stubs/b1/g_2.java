// Stand-in for CameraX's AudioSource: its executor (a_3) and the registered callback (b, c).
package b1;

import java.util.concurrent.Executor;

public class g_2 {
    public Executor a_3;
    public Executor b;
    public Object c;
}
