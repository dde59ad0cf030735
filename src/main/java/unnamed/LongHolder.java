/*
 * Mutable box for a single long, built on HolderBase.
 */
package unnamed;

public final class LongHolder extends HolderBase
{
	/**
	 * Starts at 0 until a caller assigns it.
	 */
	public long value;
}
