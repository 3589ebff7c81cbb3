/*
 * A continuation that stores the resumed result, sets the sign bit of label, and re-enters
 * owner.step with itself. step receives both the result and the marked label.
 */
package unnamed;

public final class HostContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public final SuspendOwner owner;
   public int label;
   public SuspendOwner lastOwner;
   public Object result;

   public HostContinuation(SuspendOwner owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
      this.label |= Integer.MIN_VALUE;
      return this.owner.step(this);
   }
}
