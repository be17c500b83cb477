// Stands in for the push client SDK's secondary push config (app.push.config, not served).
package app.push.config

class SecondaryPushConfig
