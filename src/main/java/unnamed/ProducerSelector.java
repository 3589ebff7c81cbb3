/*
 * Supplies Kotlin KType values for strings, primitives, a map, a list, an Either and several video
 * classes, chosen by the typeIndex fixed at construction. Thirty shared instances cover indices 0
 * to 29, so callers can reuse a producer for each type instead of constructing one. invoke
 * switches on the index and builds the type through kotlin.jvm.internal.Reflection, adding
 * invariant argument projections for the generic cases.
 */
package unnamed;

import android.net.Uri;

import expo.modules.kotlin.types.Either;
import expo.modules.video.SurfaceVideoView;
import expo.modules.video.TextureVideoView;
import expo.modules.video.VideoThumbnail;
import expo.modules.video.player.VideoPlayer;
import expo.modules.video.records.PlayerBuilderOptions;
import expo.modules.video.records.VideoSource;
import expo.modules.video.records.VideoThumbnailOptions;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

public final class ProducerSelector implements Producer {
    /**
     * One constant per index from 0 to 29; the TYPE_n name matches the case it selects.
     */
    public static final ProducerSelector TYPE_0 = new ProducerSelector(0);
    public static final ProducerSelector TYPE_1 = new ProducerSelector(1);
    public static final ProducerSelector TYPE_2 = new ProducerSelector(2);
    public static final ProducerSelector TYPE_3 = new ProducerSelector(3);
    public static final ProducerSelector TYPE_4 = new ProducerSelector(4);
    public static final ProducerSelector TYPE_5 = new ProducerSelector(5);
    public static final ProducerSelector TYPE_6 = new ProducerSelector(6);
    public static final ProducerSelector TYPE_7 = new ProducerSelector(7);
    public static final ProducerSelector TYPE_8 = new ProducerSelector(8);
    public static final ProducerSelector TYPE_9 = new ProducerSelector(9);
    public static final ProducerSelector TYPE_10 = new ProducerSelector(10);
    public static final ProducerSelector TYPE_11 = new ProducerSelector(11);
    public static final ProducerSelector TYPE_12 = new ProducerSelector(12);
    public static final ProducerSelector TYPE_13 = new ProducerSelector(13);
    public static final ProducerSelector TYPE_14 = new ProducerSelector(14);
    public static final ProducerSelector TYPE_15 = new ProducerSelector(15);
    public static final ProducerSelector TYPE_16 = new ProducerSelector(16);
    public static final ProducerSelector TYPE_17 = new ProducerSelector(17);
    public static final ProducerSelector TYPE_18 = new ProducerSelector(18);
    public static final ProducerSelector TYPE_19 = new ProducerSelector(19);
    public static final ProducerSelector TYPE_20 = new ProducerSelector(20);
    public static final ProducerSelector TYPE_21 = new ProducerSelector(21);
    public static final ProducerSelector TYPE_22 = new ProducerSelector(22);
    public static final ProducerSelector TYPE_23 = new ProducerSelector(23);
    public static final ProducerSelector TYPE_24 = new ProducerSelector(24);
    public static final ProducerSelector TYPE_25 = new ProducerSelector(25);
    public static final ProducerSelector TYPE_26 = new ProducerSelector(26);
    public static final ProducerSelector TYPE_27 = new ProducerSelector(27);
    public static final ProducerSelector TYPE_28 = new ProducerSelector(28);
    public static final ProducerSelector TYPE_29 = new ProducerSelector(29);
    /**
     * Only 0 to 28 have their own case. Index 29 and any value outside the range fall to the
     * VideoPlayer default, the same type that 28 gives.
     */
    public final int typeIndex;

    public ProducerSelector(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final Object invoke() {
        return switch(this.typeIndex) {
            // nullableTypeOf produces the null-accepting form, String?, while typeOf in the later
            // cases produces the non-null form.
            case 0 -> Reflection.nullableTypeOf(String.class);
            // Several indices (1, 3, 5, 6, 9 and 10) yield the same non-null String type, yet each
            // has its own producer instance.
            case 1 -> Reflection.typeOf(String.class);
            // boolean.class, Integer.TYPE and Long.TYPE are primitive classes, so these cases
            // describe Kotlin Boolean, Int and Long rather than boxed types.
            case 2 -> Reflection.typeOf(boolean.class);
            case 3 -> Reflection.typeOf(String.class);
            case 4 -> Reflection.typeOf(Integer.TYPE);
            case 5 -> Reflection.typeOf(String.class);
            case 6 -> Reflection.typeOf(String.class);
            case 7 -> Reflection.typeOf(Integer.TYPE);
            case 8 -> {
                KTypeProjection.Companion companion = KTypeProjection.Companion;
                // Builds a nullable Map whose String keys are non-null and whose values may be
                // null, with both arguments invariant.
                yield Reflection.nullableTypeOf(Map.class,
                        companion.invariant(Reflection.typeOf(String.class)),
                        companion.invariant(Reflection.nullableTypeOf(Object.class)));
            }
            case 9 -> Reflection.typeOf(String.class);
            case 10 -> Reflection.typeOf(String.class);
            case 11 -> Reflection.typeOf(Long.TYPE);
            // The non-null VideoPlayer type is returned for 12, 18, 24, 27, 28 and the default.
            case 12 -> Reflection.typeOf(VideoPlayer.class);
            // SurfaceVideoView is used at 13, 15, 16 and 17; TextureVideoView appears only at 14.
            case 13 -> Reflection.typeOf(SurfaceVideoView.class);
            case 14 -> Reflection.typeOf(TextureVideoView.class);
            case 15 -> Reflection.typeOf(SurfaceVideoView.class);
            case 16 -> Reflection.typeOf(SurfaceVideoView.class);
            case 17 -> Reflection.typeOf(SurfaceVideoView.class);
            case 18 -> Reflection.typeOf(VideoPlayer.class);
            case 19 -> {
                KTypeProjection.Companion companion = KTypeProjection.Companion;
                // Non-null Either with Uri as the first argument and VideoSource as the second,
                // both invariant and non-null.
                yield Reflection.typeOf(Either.class,
                        companion.invariant(Reflection.typeOf(Uri.class)),
                        companion.invariant(Reflection.typeOf(VideoSource.class)));
            }
            case 20 -> Reflection.typeOf(VideoThumbnail.class);
            // Cases 21 to 23 are all nullable; 22 uses the boxed Boolean class, unlike the
            // primitive boolean at case 2.
            case 21 -> Reflection.nullableTypeOf(VideoSource.class);
            case 22 -> Reflection.nullableTypeOf(Boolean.class);
            case 23 -> Reflection.nullableTypeOf(PlayerBuilderOptions.class);
            case 24 -> Reflection.typeOf(VideoPlayer.class);
            case 25 -> {
                KTypeProjection.Companion companion = KTypeProjection.Companion;
                // Non-null List whose ThumbnailTime elements are also non-null.
                yield Reflection.typeOf(List.class,
                        companion.invariant(Reflection.typeOf(ThumbnailTime.class)));
            }
            // Nullable VideoThumbnailOptions, so the value may be absent.
            case 26 -> Reflection.nullableTypeOf(VideoThumbnailOptions.class);
            case 27 -> Reflection.typeOf(VideoPlayer.class);
            case 28 -> Reflection.typeOf(VideoPlayer.class);
            default -> Reflection.typeOf(VideoPlayer.class);
        };
    }
}
