// Stand-in for camera-pipe's DoNotDisturbException: the camera can't be read while Do Not Disturb is on.
package camerapipe;

public class DoNotDisturbException extends RuntimeException {
}
