// Stands in for the push client SDK's PushStateStore (not served): the push client's state; it keeps nothing.
package push.state

class PushStateStore {
    fun restore() {}
}
