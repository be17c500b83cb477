// Stands in for the push client SDK's interceptor factory of its ads provider (push.ads, not served).
package push.ads

interface DialogClickListener
