// Stands in for the push client SDK's HTTP client (core, not served): it sends nothing.
package core

class HttpClient
