// Stands in for the VK push SDK's NoHostToBindListener (not served): told when no app on the device can host pushes.
package binding

fun interface NoHostToBindListener {
    operator fun invoke()
}
