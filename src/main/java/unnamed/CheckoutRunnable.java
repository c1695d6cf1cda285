/*
 * Does no work itself: it starts another thread running SubmitOrderTask, which reaches the click
 * listener through this object.
 */
package unnamed;

/** Submits the order from the cart off the UI thread. */
public final class CheckoutRunnable implements Runnable {
    final CheckoutClickListener clickListener;

    public CheckoutRunnable(CheckoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        new Thread(new SubmitOrderTask(this)).start();
    }
}
