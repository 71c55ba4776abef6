// Stand-in for the pigeon message handler of one FallbackStrategy channel: builds the strategy under Dart's id.
package camerax;

import app.util.AppUtils;
import channels.StreamSink;

import java.util.Collections;
import java.util.List;

public class FallbackStrategyHandler implements StreamSink.MessageHandler {
    private final FallbackStrategyProxyApi api;
    private final int index;

    public FallbackStrategyHandler(FallbackStrategyProxyApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, StreamSink.Reply reply) {
        List<?> args = (List<?>) message;
        try {
            Object quality = args.get(1);
            Object strategy;
            switch (index) {
                case 0:
                    strategy = api.higherQualityOrLowerThan(quality);
                    break;
                case 1:
                    strategy = api.higherQualityThan(quality);
                    break;
                case 2:
                    strategy = api.lowerQualityOrHigherThan(quality);
                    break;
                default:
                    strategy = api.lowerQualityThan(quality);
                    break;
            }
            api.pigeonRegistrar.addDartCreatedInstance(strategy, RecorderHandler.toLong(args.get(0)));
        } catch (Throwable e) {
            reply.reply(AppUtils.wrapError(e));
            return;
        }
        reply.reply(Collections.singletonList(null));
    }
}
