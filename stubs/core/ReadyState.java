// Stand-in for the CameraX controller's ready state (present once the camera is bound).
package core;

public class ReadyState {
}
