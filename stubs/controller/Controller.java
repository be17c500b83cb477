// Stand-in for the audio ad SDK's controller type (controller.Controller; the SDK's core is not in the tree).
package controller;

public interface Controller {
}
