/*
 * Keeps the saved locals, resume value and label of a suspended call, and re-enters vo.d with
 * itself as the state when resumed.
 */
package unnamed;

public final class ContinuationWrapper extends bk {

   public vo savedFlow;
   public x91 savedValue;
   public boolean savedFlag;
   public Object result;
   public int label;

   public final vo this$0;

   public ContinuationWrapper(vo asyncFlow, ak continuation) {
      super(continuation);
      this$0 = asyncFlow;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the top bit of label and leaves the lower bits as they were, before handing control
      // back to vo.d.
      this.label |= Integer.MIN_VALUE;
      return vo.d(this$0, false, (ContinuationWrapper) this);
   }
}
