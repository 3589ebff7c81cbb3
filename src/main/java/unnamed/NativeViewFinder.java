/*
 * Searches an Android view tree depth-first for the first view whose native-id tag equals a given
 * string. It also holds two shared static collections.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.tavoloaccessibile.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class NativeViewFinder {
    /**
     * Static and shared by all callers. Neither ArrayList nor HashMap is synchronized.
     */
    public static final ArrayList viewList = new ArrayList();
    public static final HashMap viewMap = new HashMap();

    /**
     * Depth-first search: returns view if its native-id tag matches, else the first match among
     * descendants in child order, else null.
     */
    public static final View findViewByNativeId(View view, String nativeId) {
        Object tag = view.getTag(R.id.view_tag_native_id);
        // A tag that is not a String is treated as null. As a result, a null nativeId matches a
        // view with no tag or with a non-String tag.
        if (kotlin.jvm.internal.Intrinsics.areEqual(tag instanceof String ? (String) tag : null, nativeId)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Children are searched in index order and the first hit returns at once. The
            // recursion goes as deep as the view tree.
            for (int i = 0; i < childCount; i++) {
                View foundView = findViewByNativeId(viewGroup.getChildAt(i), nativeId);
                if (foundView != null) {
                    return foundView;
                }
            }
            return null;
        }
        // A leaf view that does not match ends this branch of the search with null.
        return null;
    }
}
