// Stand-in for the kotlinx.coroutines flow catch operator's collect step.
package app.flow

import java.util.concurrent.CancellationException

object FlowOps {
    /**
     * Collects [flow] into [sink] and returns the upstream's failure, or null when it completed.
     * A failure thrown by [sink] itself, and any cancellation, is thrown on.
     */
    suspend fun catchFailure(flow: FlowSource, sink: FlowSink): Throwable? {
        var downstreamFailure: Throwable? = null
        try {
            flow.runSuspend(FlowSink { value ->
                try {
                    sink.emit(value)
                } catch (e: Throwable) {
                    downstreamFailure = e
                    throw e
                }
            })
        } catch (e: Throwable) {
            if (e === downstreamFailure || e is CancellationException) throw e
            return e
        }
        return null
    }
}
