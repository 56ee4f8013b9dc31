// Stand-in for the back-press delegate (delegate.BackPressDelegate) that the merged back callback
// app/ui/callback/BackInvokeDispatcher hands a back gesture to; no file of the tree declares or
// implements it.
package delegate;

public interface BackPressDelegate {
    void handleBackInvoked();
}
