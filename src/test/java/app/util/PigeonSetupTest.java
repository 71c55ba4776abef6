/*
 * Tests three message-handler setup functions. Each registers one handler per API method on a
 * LocalMessenger; the handler decodes the argument list with the codec, calls the matching method
 * on the proxy and encodes its result. Passing null for the API removes every handler. The check
 * helper sends the same arguments to each method's channel and compares the decoded reply with the
 * expected shape in N or E.
 */
package app.util;

import static app.util.AppUtils.*;
import static org.junit.Assert.*;

import android.net.http.SslCertificate;
import camerax.*;
import errors.ChannelError;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugincommon.*;
import registrar.ProxyRegistrar;
import plugincommon.FallbackCodec;
import webviewapi.SslCertificateProxyApi;

@RunWith(RobolectricTestRunner.class)
public class PigeonSetupTest {
  /**
   * Messages sent here reach the registered handlers and reply synchronously.
   */
  LocalMessenger m = new LocalMessenger();
  /**
   * Proxy methods append to s, so its final text shows which methods ran and in what order.
   */
  String s = "";
  /**
   * N is a reply that holds a null result. E is the reply expected when a method throws err():
   * code "c", message "m" and null details.
   */
  static final List<Object> N = Collections.singletonList(null), E = Arrays.asList("c", "m", null);

  void check(Codec c, String p, String names, Object[] want, Object... args) {
    String[] n = names.split(",");
    for (int i = 0; i < n.length; i++) {
      // got starts as 1, so if no reply ever arrives, the comparison fails for both a value and a
      // null expectation.
      Object[] got = {1};
      // The channel is the fixed prefix plus the API prefix in p plus the method name, and every
      // method gets the same argument list.
      m.send("dev.flutter.pigeon." + p + n[i], c.encodeMessage(Arrays.asList(args)), r -> got[0] = c.decodeMessage(r));
      // The method name is the failure message; when want is null, every method must reply null,
      // as it does once the handlers are removed.
      assertEquals(n[i], want == null ? null : want[i], got[0]);
    }
  }

  static ChannelError err() { return new ChannelError("c", "m"); }

  @Test
  public void handlersReachApiMethodsByIndexAndNullApiClearsThem() {
    ProxyRegistrar reg = new ProxyRegistrar(1);
    Codec c = reg.getCodec();
    String p = "camera_android_camerax.Recorder.", r = "pigeon_defaultConstructor,getAspectRatio,getTargetVideoEncodingBitRate,getQualitySelector,prepareRecording";
    setUpRecorder(m, new RecorderProxyApi(reg) {
      public Object pigeon_defaultConstructor(Long a, Long b, Object q) { return s += b; }
      public long getAspectRatio(Object o) { return 1; }
      public long getTargetVideoEncodingBitRate(Object o) { throw err(); }
      public Object getQualitySelector(Object o) { return 3L; }
      public Object prepareRecording(Object o, String x) { return "p"; }
    });
    // The constructor's reply is N, and s gains "2" from its b argument, the third value sent.
    // Getters that return a value reply with a one-item list, and the throwing getter replies with
    // E.
    check(c, p, r, new Object[]{N, List.of(1L), E, List.of(3L), List.of("p")}, 9L, null, 2L, null);
    setUpRecorder(m, null);
    check(c, p, r, null, 9L);

    p = "camera_android_camerax.FallbackStrategy.";
    String f = "higherQualityOrLowerThan,higherQualityThan,lowerQualityOrHigherThan,lowerQualityThan";
    setUpFallbackStrategy(m, new FallbackStrategyProxyApi(reg) {
      public Object higherQualityOrLowerThan(Object q) { return s += 0; }
      public Object higherQualityThan(Object q) { return s += 1; }
      public Object lowerQualityOrHigherThan(Object q) { return s += 2; }
      public Object lowerQualityThan(Object q) { return s += 3; }
    });
    // Each factory appends its digit in call order, so with the "2" from the constructor, s reads
    // "20123".
    check(c, p, f, new Object[]{N, N, N, N}, 5L, null);
    assertEquals("20123", s);
    setUpFallbackStrategy(m, null);
    check(c, p, f, null, 5L);

    p = "webview_flutter_android.SslCertificate.";
    String t = "getIssuedBy,getIssuedTo,getValidNotAfterMsSinceEpoch,getValidNotBeforeMsSinceEpoch,getX509Certificate";
    setUpSslCertificate(m, new SslCertificateProxyApi(null) { // fallback codec
      public Object getIssuedBy(SslCertificate c) { return "by"; }
      public Object getIssuedTo(SslCertificate c) { return "to"; }
      public Long getValidNotAfterMsSinceEpoch(SslCertificate c) { throw err(); }
      public Long getValidNotBeforeMsSinceEpoch(SslCertificate c) { return 2L; }
      public Object getX509Certificate(SslCertificate c) { return "x"; }
    });
    // The certificate handlers use this codec rather than the registrar's, so check must encode
    // and decode with it too.
    c = new FallbackCodec(3);
    // The (Object) cast makes the varargs a one-element list holding null, not a null array.
    check(c, p, t, new Object[]{List.of("by"), List.of("to"), E, List.of(2L), List.of("x")}, (Object) null);
    setUpSslCertificate(m, null);
    check(c, p, t, null, (Object) null);
  }
}
