// Stands in for the RuStore SDK's library info (renamed yz.a_2; ru.rustore.sdk:core, not served): the
// name and version of an SDK module and its internal config.
package yz

class a_2(val name: String, val version: String, val internalConfig: Map<String, Any>?)
