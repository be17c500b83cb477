// Stand-in for the Moloco SDK's Parser (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls (under the renamed package it imports).
package parsing

class Parser
