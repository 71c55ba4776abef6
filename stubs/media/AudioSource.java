// Stand-in for CameraX's AudioSource: its executor (a_3) and the registered callback (b, c).
package media;

import java.util.concurrent.Executor;

public class AudioSource {
    public Executor a_3;
    public Executor b;
    public Object c;
}
