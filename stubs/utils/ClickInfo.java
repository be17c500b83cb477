// Stand-in for the IAB VAST SDK's click details (utils.ClickInfo; the SDK's core is not in the tree). No click
// is ever reported.
package utils;

public class ClickInfo {
}
