/*
 * Callback for walking zip extra-field records, called with a tag and a size. For tag 1 it fills
 * mtime, atime and ctime, in that order, with three readLong results from the shared ByteReader.
 * The holders carry state across calls, so they must start with null values.
 */
package unnamed;

public final class NtfsTimestampsParser implements SuspendFunction {
    public final LongHolder mtime;
    public final ByteReader reader;
    public final LongHolder atime;
    public final LongHolder ctime;

    public NtfsTimestampsParser(LongHolder mtime, ByteReader reader, LongHolder atime, LongHolder ctime) {
        this.mtime = mtime;
        this.reader = reader;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = (Integer) obj;
        long j = (Long) obj2;
        // Every other tag is ignored and returns the marker without reading, so the reader is not
        // advanced here for those records.
        if (i == 1) {
            LongHolder mtime = this.mtime;
            // A second tag-1 record is reported as an error, because mtime already holds a value.
            if (mtime.value != null) {
                ErrorReporter.report("bad zip: NTFS extra attribute tag 0x0001 repeated");
                return null;
            } else if (j != 24) {
                ErrorReporter.report("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                return null;
            } else {
                ByteReader byteReader = this.reader;
                mtime.value = byteReader.readLong();
                this.atime.value = byteReader.readLong();
                this.ctime.value = byteReader.readLong();
            }
        }
        return SuspendMarker.instance;
    }
}
