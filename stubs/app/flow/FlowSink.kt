// Stand-in for kotlinx.coroutines FlowCollector: receives the values of a flow one by one.
package app.flow

fun interface FlowSink {
    suspend fun emit(value: Any?)
}
