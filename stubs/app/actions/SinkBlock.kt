// Stand-in for the action of kotlinx.coroutines onStart: may emit into the sink before the upstream.
package app.actions

import app.flow.FlowSink

fun interface SinkBlock {
    suspend fun emitInto(sink: FlowSink)
}
