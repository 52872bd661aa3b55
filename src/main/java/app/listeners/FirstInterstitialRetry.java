package app.listeners;

public class FirstInterstitialRetry implements Runnable {

    public final FirstInterstitialListener owner;

    public FirstInterstitialRetry(FirstInterstitialListener o) {
        this.owner = o;
    }

    @Override
    public void run() {
        owner.activity.loadingLayout.setVisibility(8);
    }
}
