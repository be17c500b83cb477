/*
 * Outcome of binding a phone, as a sealed hierarchy with a single success object.
 */
package auth.phone

sealed class PhoneBindOutcome {
    object PhoneBindOutcomeSuccess : PhoneBindOutcome()
}
