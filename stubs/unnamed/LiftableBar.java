// Stand-in for Material's AppBarLayout: a bar that lifts (raises its elevation) over scrolled content.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public class LiftableBar extends LinearLayout {
    public LiftableBar(Context context) {
        super(context);
    }
}
