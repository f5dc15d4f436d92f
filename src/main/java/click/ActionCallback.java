/*
 * Single-method callback for an action that takes no input and returns nothing.
 */
package click;

public interface ActionCallback {
    void onAction();
}
