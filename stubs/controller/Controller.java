// Stand-in for the audio ad SDK's (not served) controller marker interface, which app/view's ViewController extends.
package controller;

public interface Controller {
}
