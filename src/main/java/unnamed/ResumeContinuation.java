/*
 * Resume frame for a suspending call on MultiCallbackHandler. It stores the result, sets the sign
 * bit of label and re-enters the owner's invokeSuspend with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends bk {
    public u21 delegate;
    public Object result;
    public int label;
    public final MultiCallbackHandler owner;

    public ResumeContinuation(final MultiCallbackHandler owner, final bk contImpl) {
        super(contImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR keeps the lower bits of label, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
