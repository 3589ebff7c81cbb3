// Stand-in for React Native's ReactActivity: shows a React root view, kept by its delegate's React delegate.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactHostActivity extends Activity {
    public final Delegate delegate = new Delegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.reactDelegate.reactRootView = new FrameLayout(this);
        setContentView(delegate.reactDelegate.reactRootView);
    }

    // Stand-in for ReactActivityDelegate.
    public static final class Delegate {
        private final HostReactDelegate reactDelegate = new HostReactDelegate();

        public HostReactDelegate getReactDelegate() {
            return reactDelegate;
        }
    }
}
