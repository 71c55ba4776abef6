// Stand-in for CameraX's Recorder: its audio source, sequential executor and audio encoder.
package y0;

public class d0_2 {
    public b1.g_2 F;
    public l0.j_2 d;
    public AudioEncoder I;
}
