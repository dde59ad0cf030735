/*
 * Buffers writes in memory in front of a Sink. Each write method appends to the local Buffer and
 * then calls emitCompleteSegments, which passes on only the byte count that
 * completeSegmentByteCount reports and keeps the rest. flush passes on everything and flushes the
 * sink, and close passes on what remains before closing the sink. Once closed is set, every write,
 * emit and flush goes to ThrowUtil.throwIllegalState with "closed", while a repeated close does
 * nothing.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferedSinkImpl implements BufferedSink {
    /**
     * Owned by this instance and handed out as-is by buffer(), so bytes written there directly are
     * sent on by the next emit, flush or close.
     */
    public final Buffer buffer;
    /**
     * Set only by close; checked first by every write, emit and flush.
     */
    public boolean closed;
    public final Sink sink;

    public BufferedSinkImpl(Sink sink) {
        // Calling getClass() on null throws NullPointerException, so a null sink is rejected when
        // the object is built.
        sink.getClass();
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        // Null check, as in the constructor; a null string fails before the closed check.
        string.getClass();
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            return emitCompleteSegments();
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        source.getClass();
        if (!this.closed) {
            // byteCount bytes move from source into the local buffer; only the full-segment part
            // is then forwarded.
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
            return;
        }
        ThrowUtil.throwIllegalState("closed");
    }

    @Override
    public final BufferedSink write(ByteString byteString) {
        byteString.getClass();
        if (!this.closed) {
            this.buffer.write(byteString);
            return emitCompleteSegments();
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeDecimalLong(long value) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(value);
            return emitCompleteSegments();
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    @Override
    public final Buffer buffer() {
        return this.buffer;
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final void close() {
        Sink sink = this.sink;
        if (!this.closed) {
            // The first failure wins: a failed write still lets the sink be closed, and an error
            // from sink.close is kept only if the write succeeded.
            Throwable error = null;
            try {
                Buffer buffer = this.buffer;
                long size = buffer.size;
                // An empty buffer skips the write, so close on a sink with nothing pending only
                // closes it.
                if (size > 0) {
                    sink.write(buffer, size);
                }
            } catch (Throwable e) {
                error = e;
            }
            try {
                sink.close();
            } catch (Throwable e) {
                if (error == null) {
                    error = e;
                }
            }
            // Set even when an error occurred, so a second close does nothing and later writes
            // fail with "closed".
            this.closed = true;
            if (error != null) {
                // Rethrows the stored throwable unchanged, checked or not, with no wrapper.
                throw sneakyThrow(error);
            }
        }
    }

    /**
     * Returns this so the write methods can chain. Bytes beyond the reported count stay buffered
     * until more data arrives, flush or close.
     */
    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long byteCount = buffer.completeSegmentByteCount();
            // A count of 0 skips the sink call, so small writes cost nothing downstream.
            if (byteCount > 0) {
                this.sink.write(buffer, byteCount);
            }
            return this;
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long size = buffer.size;
            Sink sink = this.sink;
            // Even with nothing pending, sink.flush is still called so the flush reaches the next
            // layer.
            if (size > 0) {
                sink.write(buffer, size);
            }
            sink.flush();
            return;
        }
        ThrowUtil.throwIllegalState("closed");
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final BufferedSink write(byte[] source) {
        // A null array fails here before the closed check.
        source.getClass();
        if (!this.closed) {
            this.buffer.write(source, 0, source.length);
            return emitCompleteSegments();
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            return emitCompleteSegments();
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            return emitCompleteSegments();
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            return emitCompleteSegments();
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    // Writes the first byteCount bytes of source.
    @Override
    public final BufferedSink writeBytes(int byteCount, byte[] source) {
        if (!this.closed) {
            // Writes source[0] through source[byteCount-1]; the range check, if any, is left to
            // Buffer.write.
            this.buffer.write(source, 0, byteCount);
            return emitCompleteSegments();
        }
        ThrowUtil.throwIllegalState("closed");
        return null;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (!this.closed) {
            // The count comes from the local buffer before emitting, so it is the number of bytes
            // accepted here, not the number passed to the sink.
            int written = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return written;
        }
        ThrowUtil.throwIllegalState("closed");
        return 0;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
