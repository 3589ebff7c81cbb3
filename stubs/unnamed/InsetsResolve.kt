// Stand-in for Compose's insets resolution: start and end become left and right by the layout direction.
package unnamed

import android.graphics.Insets
import android.view.View

fun resolve(insets: InsetsValue, layoutDirection: Int): Insets =
    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) Insets.of(insets.end, insets.top, insets.start, insets.bottom)
    else Insets.of(insets.start, insets.top, insets.end, insets.bottom)
