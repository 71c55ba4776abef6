/*
 * Tests for static helpers in AppUtils: log-level and tag checks, turning a throwable into list
 * form, camera metadata printing and lookups, rational checks, a device check, matrix transforms,
 * and deep equality over nested collections and arrays. Static state such as logLevel, the
 * reported SDK level and build fields is set directly before each check, so the order of steps
 * inside a test matters.
 */
package app.util;

import static app.util.AppUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.*;
import android.opengl.Matrix;
import android.os.Build;
import android.util.*;
import cameraconfig.*;
import camerainterop.CameraMetadataLookup;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import text.graphics.DisplayCompat;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
  @Test
  public void logLevelsTagsAndErrorLists() {
    // Tag t is loggable from level 3, u only from 7. With logLevel 4, t at 3 and u at 4 both pass,
    // but u at 3 fails, so a message passes if either the global level or the tag's own level
    // allows it.
    ShadowLog.setLoggable("t", 3);
    ShadowLog.setLoggable("u", 7);
    logLevel = 4;
    assertTrue(isLoggable("t", 3));
    assertTrue(isLoggable("u", 4));
    assertFalse(isLoggable("u", 3));
    logLevel = 3;
    // wrapError starts with toString and then the simple class name; describeThrowable swaps those
    // two. Both end with the cause's toString and the full stack trace.
    Exception e = new IllegalStateException("boom", new Error("root"));
    String d = "Cause: java.lang.Error: root, Stacktrace: " + Log.getStackTraceString(e);
    assertEquals(Arrays.asList(e.toString(), "IllegalStateException", d), wrapError(e));
    assertEquals(Arrays.asList("IllegalStateException", e.toString(), d), describeThrowable(e));
    // A 30-character tag is kept whole at the runner's default SDK level, but cut to its first 23
    // characters once SDK_INT is 25.
    String tag = "t".repeat(30);
    assertEquals(tag, truncateTag(tag));
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
    assertEquals(tag.substring(0, 23), truncateTag(tag));
  }

  static CameraCharacteristics cc(CameraManager cm, String id, int facing) {
    CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
    shadowOf(cm).addCamera(id, c);
    return c;
  }

  static boolean samsung(String m, String b, String d) {
    ShadowBuild.setManufacturer(m);
    ShadowBuild.setBrand(b);
    ShadowBuild.setDevice(d);
    return isSamsungM55();
  }

  @Test
  public void cameraHelpers() {
    StringBuilder b = new StringBuilder();
    // An empty map prints the title with "(None)". A non-empty map prints the title, then each
    // entry indented, with the key's name padded to 50 columns and arrays printed in list form;
    // the expected text lists control mode before z.
    appendMetadata(b, "E", Map.of());
    appendMetadata(b, "T", Map.of("z", new Integer[]{1, 2}, CaptureRequest.CONTROL_MODE, 1));
    assertEquals(String.format("E: (None)\nT\n  %-50s 1\n  %-50s [1, 2]\n", "android.control.mode", "z"), b.toString());

    // Only options made from a capture-request key with a non-null value come back: mode is kept,
    // flash is dropped for its null value, and the plain option is dropped.
    ConfigOption mode = captureRequestOption(CaptureRequest.CONTROL_MODE), flash = captureRequestOption(CaptureRequest.FLASH_MODE),
        other = new ConfigOption("x", Object.class, "x");
    assertEquals(Map.of(CaptureRequest.CONTROL_MODE, 1), captureRequestOptions(new OptionBundle() {
      public Set listOptions() { return Set.of(mode, flash, other); }
      public Object retrieveOption(ConfigOption o) { return o == flash ? null : 1; }
    }));

    CameraManager cm = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
    // Camera "1" faces 0 and camera "0" faces 1. Asking with 1 gives "1" and asking with 0 gives
    // "0", the camera facing the other way; a null facing gives null.
    CameraCharacteristics front = cc(cm, "1", 0);
    cc(cm, "0", 1);
    CameraMetadataLookup l = new CameraMetadataLookup(cm);
    assertEquals("1", cameraIdToSkip(l, 1));
    assertEquals("0", cameraIdToSkip(l, 0));
    assertNull(cameraIdToSkip(l, null));
    // Once both cameras report facing 1, asking with 0 gives null.
    shadowOf(front).set(CameraCharacteristics.LENS_FACING, 1);
    assertNull(cameraIdToSkip(l, 0));

    // NaN, zero and both infinities count as invalid; an ordinary fraction such as 1/2 does not.
    for (Rational r : new Rational[]{Rational.NaN, Rational.ZERO, Rational.NEGATIVE_INFINITY, Rational.POSITIVE_INFINITY})
      assertTrue(isInvalidRational(r));
    assertFalse(isInvalidRational(new Rational(1, 2)));

    // The device check passes if either the manufacturer or the brand matches, in either case, but
    // only for the one device code tried here.
    assertFalse(samsung("x", "x", "m55xq"));
    assertTrue(samsung("x", "SAMSUNG", "m55xq"));
    assertTrue(samsung("samsung", "x", "m55xq"));
    assertFalse(samsung("samsung", "x", "a55"));

    // (1, .2) flips to (1, .8), turns to (.2, 1)
    float[] mx = new float[16], v = new float[4];
    // Both helpers change mx in place; the result is read only from mx, applied to the point (1,
    // .2).
    Matrix.setIdentityM(mx, 0);
    rotateAroundCenter(mx, 90);
    flipVertically(mx);
    Matrix.multiplyMV(v, 0, mx, 0, new float[]{1, 0.2f, 0, 1}, 0);
    assertArrayEquals(new float[]{0.2f, 1, 0, 1}, v, 1e-5f);

    // With a height of 480 given, the stream info reports 480 as its height.
    assertEquals(480, DisplayCompat.createStreamInfo(640, "2", 480).getHeight());
  }

  /**
   * Nests an int array in a list and byte, double and Object arrays in a map, so deepEquals must
   * recurse through lists, maps and primitive arrays; nested(2) and nested(3) differ only in one
   * byte.
   */
  static Object nested(int x) {
    return List.of(new int[]{1}, Map.of("k", new Object[]{new byte[]{(byte) x}, new double[0], new Object[0]}));
  }

  @Test
  public void deepEqualsAndLastElement() {
    assertTrue(deepEquals(nested(2), nested(2)));
    assertFalse(deepEquals(nested(2), nested(3)));
    // Equal values under different keys are unequal, as are an array and a list with the same
    // element, and arrays of different length.
    assertFalse(deepEquals(Collections.singletonMap("a", null), Collections.singletonMap("b", null)));
    assertFalse(deepEquals(new Object[]{1}, List.of(1)));
    assertFalse(deepEquals(new Object[]{1}, new Object[]{1, 2}));
    // lastElement works on a list and on a bare Iterable by walking its iterator, and throws
    // NoSuchElementException when the sequence is empty.
    assertEquals(3, lastElement(List.of(1, 2, 3)));
    assertEquals(2, lastElement(() -> List.of(1, 2).iterator()));
    assertThrows(NoSuchElementException.class, () -> lastElement(List.of()));
  }
}
