// Stands in for the push client SDK's JSON serializer (core, not served).
package core

class JsonSerializer
