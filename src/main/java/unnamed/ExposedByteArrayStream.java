/*
 * ByteArrayOutputStream that hands out its internal buffer directly.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayStream extends ByteArrayOutputStream
{

	public byte[] getBuffer()
	{
		// This is the live array, often longer than size(); only the first size() bytes hold
		// written data.
		byte[] b = this.buf;
		b.getClass();
		return b;
	}

	public ExposedByteArrayStream(int buf)
	{
		super(buf);
	}

}
