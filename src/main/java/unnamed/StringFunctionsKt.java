/*
 * Static string helpers, several of which take an ignore-case flag. They cover suffix and prefix
 * tests, region comparison, replacing every occurrence of a substring, and a base-10 integer parse
 * that returns null instead of throwing. Case-insensitive paths use String.regionMatches, and the
 * others use the plain String methods.
 */
package unnamed;

public abstract class StringFunctionsKt extends StringFunctionsBase {


    public static boolean endsWithIgnoringCase(final java.lang.String s, final java.lang.String s2, final boolean b) {
        s.getClass();
        if (b != false) {
            // The start offset is the length difference; when s2 is longer it is negative, and
            // regionMatches then returns false.
            return s.regionMatches(true, s.length() - s2.length(), s2, 0, s2.length());
        }
        return s.endsWith(s2);
    }

    public static boolean regionMatchesAt(final int n, final int n2, final int n3, final java.lang.String s, final java.lang.String s2, final boolean b) {
        s.getClass();
        s2.getClass();
        if (b == false) {
            return s.regionMatches(n, s2, n2, n3);
        }
        return s.regionMatches(b, n, s2, n2, n3);
    }

    public static java.lang.String replaceAllOccurrences(java.lang.String concat, final java.lang.String s, final java.lang.String str) {
        concat.getClass();
        str.getClass();
        final int indexOf = StringSearch.indexOf(concat, s, 0, false);
        // No match returns the input itself, without building a new string.
        if (indexOf < 0) {
            return concat;
        }
        final int length = s.length();
        // An empty pattern still moves the search forward by one character each step.
        final int step = (length >= 1) ? length : 1;
        final int n = concat.length() - length;
        final int n2 = n + str.length();
        // Capacity is the input length with one occurrence replaced; extra occurrences just grow
        // the builder. Since the match fits in the input, a negative total can only come from int
        // overflow, which is reported as OutOfMemoryError.
        if (n2 >= 0) {
            final StringBuilder sb = new StringBuilder(n2);
            int n3 = 0;
            int n4 = indexOf;
            while (true) {
                // Copies the text before the match and then the replacement, with n3 marking the
                // first character not yet copied. For example, "a-b-c" with "-" replaced by "+"
                // appends "a+", then "b+", and the final append adds "c".
                final StringBuilder append = sb.append(concat, n3, n4);
                append.append(str);
                n3 = n4 + length;
                if (n4 >= concat.length()) {
                    break;
                }
                n4 = StringSearch.indexOf(concat, s, n4 + step, false);
                if (n4 <= 0) {
                    break;
                }
            }
            return sb.append(concat, n3, concat.length()).toString();
        }
        throw new OutOfMemoryError();
    }

    public static boolean startsWithAt(final java.lang.String s, final java.lang.String s2, final int startIndex, final boolean b) {
        s.getClass();
        if (b != false) {
            // The case-insensitive path compares the whole of s2 against s starting at startIndex.
            return regionMatchesAt(startIndex, 0, s2.length(), s, s2, b);
        }
        return s.startsWith(s2, startIndex);
    }

    public static boolean startsWithIgnoringCase(final java.lang.String s, final java.lang.String s2, final boolean b) {
        s.getClass();
        s2.getClass();
        if (b != false) {
            return regionMatchesAt(0, 0, s2.length(), s, s2, b);
        }
        return s.startsWith(s2);
    }

    public static java.lang.Integer parseIntOrNull(final java.lang.String s) {
        ObjectsKt.checkRadix(10);
        final int length = s.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        final char firstChar = s.charAt(0);
        final int firstCompare = ObjectsKt.compare(firstChar, 48);
        // The value is accumulated as a negative number so that Integer.MIN_VALUE fits.
        int limit = -2147483647;
        int index;
        boolean negative;
        // A first character below '0' can only be a sign: a lone sign, or any other symbol, gives
        // null.
        if (firstCompare < 0) {
            index = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                // A minus sign lets the sum reach Integer.MIN_VALUE instead of stopping at
                // -Integer.MAX_VALUE.
                limit = Integer.MIN_VALUE;
                negative = true;
            } else {
                negative = false;
            }
        } else {
            negative = false;
            index = 0;
        }

        // Starts as the bound for radix 36 and is narrowed to limit / 10 once passed.
        int limitBeforeMultiply = -59652323;
        for (; index < length; index++) {
            final int digit = Character.digit((int) s.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // A result below the bound would overflow when multiplied. The first time, the bound
            // is narrowed to limit / 10 and checked again; a later crossing returns null.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            final int scaled = result * 10;
            // The result after this step must stay at or above limit. For example, "2147483648"
            // fails here with -2147483640 below -2147483639, while "-2147483648" passes and ends
            // at Integer.MIN_VALUE.
            if (scaled < limit + digit) {
                return null;
            }
            result = scaled - digit;
        }

        // The sum was built as a negative number, so only unsigned or plus-signed input is
        // negated; for example, "12" builds -1, then -12, and returns 12.
        if (negative) {
            return result;
        }

        return -result;
    }
}
