package com.moloco.sdk.acm

 /**
  * Represents a tag with a key-value pair.
  *
  * @property key The tag key.
  * @property value The tag value.
  */
data class EventTag(
     val key: String,
     val value: String
)
