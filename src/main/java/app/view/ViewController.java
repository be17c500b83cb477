/*
 * Controller that exposes the ViewControllerFactory it uses and a release method.
 */
package app.view;

import controller.Controller;

public interface ViewController extends Controller {
    ViewControllerFactory factory();

    void release();
}
