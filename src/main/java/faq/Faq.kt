/*
 * Holds one question with its answer as plain text.
 */
package faq

data class Faq(
        val question: String,
        val answer: String
)
