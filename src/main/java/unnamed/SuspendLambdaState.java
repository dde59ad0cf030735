/*
 * Two-step state machine that runs a BinaryFunction block as a resumable computation. The first
 * invokeSuspend runs the block with additionalStateProperty and this object as its continuation. A
 * second call returns the result it is resumed with.
 */
package unnamed;

public final class SuspendLambdaState extends bk {
   public final BinaryFunction block;
   public final Object additionalStateProperty;
   public int label;

   public SuspendLambdaState(ak continuation, ContextSet context, BinaryFunction block, Object additionalStateProperty) {
      super(continuation, context);
      this.block = block;
      this.additionalStateProperty = additionalStateProperty;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int state = this.label;
      Object value;
      switch(state) {
      case 0:
         // The label advances before the failure check and the block run, so a resumed call takes
         // case 1 even if this call threw.
         this.label = 1;
         ContextHelper.rethrowFailure(result);
         value = this.block.invoke(this.additionalStateProperty, this);
         break;
      case 1:
         this.label = 2;
         ContextHelper.rethrowFailure(result);
         value = result;
         break;
      default:
         // A third call, or any label past 1, fails here.
         StateErrors.fail("This coroutine had already completed");
         value = null;
      }

      return value;
   }
}
