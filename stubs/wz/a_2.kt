// Stands in for the RuStore SDK's module registry (renamed wz.a_2; ru.rustore.sdk:core, not served):
// an app registers the SDK modules it uses; the stand-in keeps nothing and sends nothing.
package wz

import android.content.Context

class a_2 private constructor() {

    fun b(context: Context, packageName: String, libraryInfo: yz.a_2) {}

    companion object {
        val a = a_2()
    }
}
