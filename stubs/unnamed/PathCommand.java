// Stand-in for androidx.core's PathParser.PathDataNode: one absolute path command (M, L or Z) and its numbers.
package unnamed;

import android.graphics.Path;

public final class PathCommand {
    public final char type;
    public final float[] params;

    public PathCommand(char type, float... params) {
        this.type = type;
        this.params = params;
    }

    public static void applyTo(PathCommand[] commands, Path path) {
        for (PathCommand c : commands) {
            float[] p = c.params;
            switch (c.type) {
                case 'M': path.moveTo(p[0], p[1]); break;
                case 'L': path.lineTo(p[0], p[1]); break;
                case 'Z': path.close(); break;
            }
        }
    }
}
