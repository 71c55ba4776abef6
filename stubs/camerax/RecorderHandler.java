// Stand-in for the pigeon message handler of one Recorder channel: runs the api method of its index and replies.
package camerax;

import app.util.AppUtils;
import channels.StreamSink;

import java.util.Collections;
import java.util.List;

public class RecorderHandler implements StreamSink.MessageHandler {
    private final RecorderProxyApi api;
    private final int index;

    public RecorderHandler(RecorderProxyApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, StreamSink.Reply reply) {
        List<?> args = (List<?>) message;
        Object result;
        try {
            switch (index) {
                case 0:
                    // The new Recorder is registered under the id Dart gave it; the reply carries no value.
                    Object recorder = api.pigeon_defaultConstructor(toLong(args.get(1)), toLong(args.get(2)), args.get(3));
                    api.pigeonRegistrar.addDartCreatedInstance(recorder, toLong(args.get(0)));
                    result = null;
                    break;
                case 1:
                    result = api.getAspectRatio(args.get(0));
                    break;
                case 2:
                    result = api.getTargetVideoEncodingBitRate(args.get(0));
                    break;
                case 3:
                    result = api.getQualitySelector(args.get(0));
                    break;
                default:
                    result = api.prepareRecording(args.get(0), (String) args.get(1));
                    break;
            }
        } catch (Throwable e) {
            reply.reply(AppUtils.wrapError(e));
            return;
        }
        reply.reply(Collections.singletonList(result));
    }

    static Long toLong(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }
}
