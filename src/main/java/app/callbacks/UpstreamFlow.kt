package app.callbacks

import app.flow.FlowSink

/** The upstream of a map step: collects its values into [sink]. */
fun interface UpstreamFlow {
    suspend fun collectInto(sink: FlowSink)
}
