package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import com.facebook.react.bridge.ReadableType;
import expo.modules.kotlin.jni.JavaScriptTypedArray;
import expo.modules.kotlin.types.Either;
import expo.modules.video.player.VideoPlayer;
import expo.modules.video.records.VideoSource;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import org.junit.Test;

public class RecordsTypesTest {
    private static KTypeProjection inv(Object type) {
        return KTypeProjection.Companion.invariant((kotlin.reflect.KType) type);
    }

    @Test
    public void producerSelectorGivesTheTypeItsIndexNames() {
        assertEquals(Reflection.nullableTypeOf(String.class), ProducerSelector.TYPE_0.invoke());
        assertEquals(Reflection.typeOf(String.class), ProducerSelector.TYPE_1.invoke());
        assertEquals(Reflection.nullableTypeOf(Map.class, inv(Reflection.typeOf(String.class)),
                inv(Reflection.nullableTypeOf(Object.class))), ProducerSelector.TYPE_8.invoke());
        assertEquals(Reflection.typeOf(Either.class, inv(Reflection.typeOf(Uri.class)),
                inv(Reflection.typeOf(VideoSource.class))), ProducerSelector.TYPE_19.invoke());
        assertEquals(Reflection.nullableTypeOf(Boolean.class), ProducerSelector.TYPE_22.invoke());
        assertEquals(Reflection.typeOf(List.class, inv(Reflection.typeOf(ThumbnailTime.class))), ProducerSelector.TYPE_25.invoke());
        // 29 and any index past the table give the player.
        assertEquals(Reflection.typeOf(VideoPlayer.class), ProducerSelector.TYPE_29.invoke());
        assertEquals(Reflection.typeOf(VideoPlayer.class), new ProducerSelector(-4).invoke());
    }

    @Test
    public void typedArrayFactoryWrapsTheArrayAndRejectsNull() {
        JavaScriptTypedArray array = new JavaScriptTypedArray();
        assertSame(array, ((TypedArrayWrapper) JavaScriptTypedArrayFactory.factory.invoke(array)).rawArray);
        assertEquals(1, JavaScriptTypedArrayFactory.factory.getArity());
        assertThrows(NullPointerException.class, () -> JavaScriptTypedArrayFactory.factory.invoke(null));
    }

    @Test
    public void readableTypeSwitchMapNumbersStringAndMapOnly() {
        int[] map = ReadableTypeSwitchMap.$SwitchMap$com$facebook$react$bridge$ReadableType;
        assertEquals(ReadableType.values().length, map.length);
        for (ReadableType type : ReadableType.values()) {
            int expected = type == ReadableType.String ? 1 : type == ReadableType.Map ? 2 : 0;
            assertEquals(type.name(), expected, map[type.ordinal()]);
        }
    }
}
