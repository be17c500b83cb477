// Stands in for the push client SDK's primary push config (app.push.config, not served).
package app.push.config

class PrimaryPushConfig
