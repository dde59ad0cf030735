/*
 * Abstract property reference that can be called as a one-argument function: invoke reads the
 * property from the given receiver through the subclass's get.
 */
package unnamed;

public abstract class ReflectivePropertyBase extends PropertyReferenceBase implements UnaryFunction
{

	public ReflectivePropertyBase(Object receiver, Class owner, String name, String mappedName, int uid)
	{
		super(receiver, owner, name, mappedName, uid);
	}

	@Override
	public Object invoke(Object thisRef)
	{
		// Function-style calls and direct get calls therefore give the same result.
		return get(thisRef);
	}

	@Override
	public ReflectedCallable computeReflected()
	{
		// only checks that the factory is present; the reference is its own reflected form
		ReflectionSupport.factory.getClass();
		// Returning this makes getReflected() in the methods below yield this same reference.
		return this;
	}

	public abstract Object get(Object thisRef);

	public Object getDelegate(Object thisRef)
	{

		// Resolves through getReflected() and casts it, so the reflected form must itself be a
		// ReflectivePropertyBase.
		return ((ReflectivePropertyBase) getReflected()).getDelegate(thisRef);
	}

	public MemberGetter getGetterBase()
	{
		// Calls getGetter for its side effects only and discards its result.
		getGetter();
		return null;
	}

	public PropertyGetter getGetter()
	{
		((ReflectivePropertyBase) getReflected()).getGetter();
		return null;
	}
}
