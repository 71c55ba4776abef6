// Stand-in for kotlinx.coroutines Flow: a cold source that is collected into a sink.
package app.flow

fun interface FlowSource {
    suspend fun runSuspend(q: FlowSink)
}
