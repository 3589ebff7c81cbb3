/*
 * Captures the arguments of one render call and replays them each time it is invoked with a
 * composer and a change mask, returning Unit. The mask passed to ComposableContent.render comes
 * from the stored flags with bit 0 set, passed through ChangedFlags.update; the incoming mask is
 * only null-checked and otherwise ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

  public final boolean selected;
  public final Producer shape;
  public final ContextValue interactionSource;
  public final boolean enabled;
  public final long duration;
  public final float width;
  public final int flags;

  public ComposableInvoker(boolean selected, Producer shape, ContextValue interactionSource, boolean enabled, long duration, float width, int flags) {
    this.selected = selected;
    this.shape = shape;
    this.interactionSource = interactionSource;
    this.enabled = enabled;
    this.duration = duration;
    this.width = width;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    ComposerBase composer = (ComposerBase) composerArg;
    ((Integer) changedArg).getClass();
    // The result depends only on the stored flags, so every invocation renders with the same mask.
    int changed = ChangedFlags.update(this.flags | 1);
    ComposableContent.render(this.selected, this.shape, this.interactionSource, this.enabled, this.duration, this.width, composer, changed);
    return Unit.INSTANCE;
  }
}
