// Stand-in for the transform of kotlinx.coroutines transformWhile: true keeps collecting.
package app.actions

import app.flow.FlowSink

fun interface TransformBlock {
    suspend fun apply(sink: FlowSink, value: Any?): Boolean
}
