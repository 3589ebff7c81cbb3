// Stand-in for Compose's InfiniteTransition: keeps the animations registered with it and runs while it has any.
package unnamed;

import java.util.ArrayList;

public final class AnimationState {
    public final ArrayList<AnimatedValue> animations = new ArrayList<>();
    public boolean running;

    public void start(Composer composer, int changed) {
        running = !animations.isEmpty();
    }
}
