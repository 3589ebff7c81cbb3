// Stand-in for expo-video's module: registers its replace body (ModuleCallback's default case) and puts the new source in the player.
package unnamed;

import android.net.Uri;

import expo.modules.kotlin.modules.Module;
import expo.modules.kotlin.types.Either;
import expo.modules.video.player.VideoPlayer;
import expo.modules.video.records.VideoSource;

import kotlin.reflect.KType;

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
        // The player and its new source (an Either of Uri or VideoSource), as the library's type producers give them.
        b.AsyncFunctionWithPromiseComponent("replaceAsync", new KType[] {(KType) ProducerSelector.TYPE_18.invoke(), (KType) ProducerSelector.TYPE_19.invoke()}, new ModuleCallback(10, this));
        return b.build();
    }
}
