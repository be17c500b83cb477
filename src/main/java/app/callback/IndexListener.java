/*
 * Declares a one-method callback that receives an int index value.
 */
package app.callback;

public interface IndexListener {
    void onIndexChanged(int index);
}
