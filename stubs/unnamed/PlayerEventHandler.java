// Stand-in for expo-video's module: registers its replace body (ModuleCallback's default case) and puts the new source in the player.
package unnamed;

import android.net.Uri;

import expo.modules.kotlin.modules.Module;
import expo.modules.kotlin.types.Either;
import expo.modules.video.player.VideoPlayer;
import expo.modules.video.records.VideoSource;

public class PlayerEventHandler extends Module {
    public void handle(VideoPlayer player, Either source, PromiseCallback promise) {
        Object value = source != null ? source.value : null;
        player.source = value instanceof Uri ? new VideoSource((Uri) value) : (VideoSource) value;
        promise.resolve(null);
    }

    @Override
    public ModuleDefinitionData definition() {
        ModuleDefinitionBuilder b = new ModuleDefinitionBuilder();
        b.Name("ExpoVideo");
        b.AsyncFunctionWithPromiseComponent("replaceAsync", new Class[] {VideoPlayer.class, Either.class}, new ModuleCallback(10, this));
        return b.build();
    }
}
