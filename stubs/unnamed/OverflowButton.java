// Stand-in for AppCompat's ActionMenuPresenter.OverflowMenuButton: the overflow view of a presenter.
package unnamed;

import android.content.Context;
import android.view.View;

public final class OverflowButton extends View {
    public final ActionMenuController presenter;

    public OverflowButton(Context context, ActionMenuController presenter) {
        super(context);
        this.presenter = presenter;
    }
}
