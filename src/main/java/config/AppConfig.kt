/*
 * Gson-mapped configuration holding a URL, possessor IDs and constraint rules; isConstrained
 * reports the rules' enabled flag.
 */
package config

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import mu.ConfigSource
import mu.ConstraintRules

class AppConfig : ConfigSource {

    @SerializedName("constraintRules")
    override var constraints: ConstraintRules? = null

    @SerializedName("url")
    val url: String = ""

    @SerializedName("possessorIds")
    override val possessorIds: List<Long> = ArrayList()

    /**
     * Throws NullPointerException when constraints is null, such as when the JSON lacks
     * constraintRules.
     */
    override fun isConstrained(): Boolean = constraints!!.isEnabled
}
