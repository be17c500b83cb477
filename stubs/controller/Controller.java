<<<<<<< HEAD
// Stand-in for the audio ad SDK's (not served) controller marker interface, which app/view's ViewController extends.
=======
// Stand-in for the audio ad SDK's controller type (controller.Controller; the SDK's core is not in the tree).
>>>>>>> h4
package controller;

public interface Controller {
}
