package unnamed;

/**
 * A specification that defines a Proto message class.
 */
public final class RawMessageInfo {

    public final e0 defaultInstance;

    public final String info;

    public final Object[] objects;

    public final int flags;

    public RawMessageInfo(v70 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;

        // Read the first char which stores the flags
        char first = info.charAt(0);
        // info must be non-empty, or charAt(0) throws. A single char below 0xD800 is the whole
        // flag value.
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // Chars from 0xD800 up carry 13 more bits each; the first char below ends the value
        int result = first & 0x1fff;
        int shift = 13;

        int index = 1;
        while (true) {
            char next = info.charAt(index);

            if (next >= '\ud800') {
                result |= (next & 0x1fff) << shift;
                shift += 13;
                index++;
            } else {
                this.flags = result | (next << shift);
                return;
            }
        }
    }

    public ProtoSyntax getSyntax() {
        // Bit 1 is checked before bit 4, so flags 5 yields PROTO2, not EDITIONS.
        if ((flags & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        return (flags & 4) == 4
                ? ProtoSyntax.EDITIONS
                : ProtoSyntax.PROTO3;
    }
}
