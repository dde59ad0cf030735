/*
 * Gathers unrelated helpers behind one class that implements several small callback interfaces.
 * The int passed at construction is read only by onResult2. The static helpers filter paths by
 * file name, parse a string into a path and handle emoji-aware text deletion around the cursor.
 * The instance methods build a framework open helper, summarise a list preference and supply fixed
 * answers for reflection queries.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import java.lang.reflect.Method;

public class CommonHelper implements PreferenceSummarySource, ParameterDescriber, OpenHelperFactory, DefaultMethodInvoker, ResultCallback3, MethodSkipper, ReflectionPlatform {

    public static CommonHelper instance;

    /**
     * Chosen at construction. Only onResult2 reads it, and there the value 14 turns off all
     * logging.
     */
    public final int mode;

    public CommonHelper(int i) {
        this.mode = i;
    }

    // Looks at the last path segment and rejects compiled class files.
    public static final boolean isNotClassFile(FilePath path) {
        FilePath root = ResourceFiles.root;
        ByteString byteString = path.bytes;
        // The slash is tried first, and the backslash is searched only when no slash occurs. A
        // path with mixed separators is therefore split at its last slash.
        int separatorIndex = ByteString.lastIndexOf(byteString, PathBytes.SLASH);
        if (separatorIndex == -1) {
            separatorIndex = ByteString.lastIndexOf(path.bytes, PathBytes.BACKSLASH);
        }
        if (separatorIndex != -1) {
            byteString = ByteString.substring(byteString, separatorIndex + 1, 0, 2);
        } else if (path.volumeLetter() != null && byteString.size() == 2) {
            byteString = ByteString.EMPTY;
        }
        // The check ignores case, so Foo.CLASS is rejected too. For a/b/Foo.class the name
        // Foo.class gives false, while a/b/Foo.java gives true.
        return !StringFunctionsKt.endsWithIgnoringCase(byteString.utf8(), ".class", true);
    }

    /**
     * Encodes the string as UTF-8 into a fresh buffer and lets PathBytes.toPath build the path
     * from those bytes.
     */
    public static FilePath parse(String str) {
        ByteString byteString = PathBytes.SLASH;
        Buffer buffer = new Buffer();
        buffer.writeUtf8(str);
        return PathBytes.toPath(buffer, false);
    }


    // Deletes text around the cursor; emoji spans touching the range are removed whole.
    public static boolean deleteSpanText(BatchEditConnection context, Editable editable, int before, int after, boolean inComposition) {
        // A null editable, a negative count or a non-collapsed selection all return false and
        // leave the text untouched.
        if (editable == null || before < 0 || after < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // In composition the counts are code points, not chars. Walking back, a low surrogate must
        // be preceded by its high surrogate, and the pair counts as one. For ab followed by one
        // emoji, with the cursor at 4 and before 1, index 3 is low and index 2 is high, so the
        // start lands at 2.
        if (inComposition) {
            int counter = Math.max(before, 0);
            int size = editable.length();
            int index = -1;
            if (selectionStart >= 0 && size >= selectionStart && counter >= 0) {
                loop0:
                while (true) {
                    boolean deleteBackward = false;
                    do {
                        if (counter == 0) {
                            index = selectionStart;
                            break loop0;
                        }
                        selectionStart--;
                        if (selectionStart < 0) {
                            // Running past the start clamps to 0, unless the walk stops inside a
                            // surrogate pair, which gives -1.
                            index = deleteBackward ? -1 : 0;
                            break loop0;
                        }
                        char s = editable.charAt(selectionStart);
                        if (deleteBackward) {
                            if (!Character.isHighSurrogate(s)) {
                                // A malformed pair leaves index at -1, which makes the whole call
                                // return false.
                                break loop0;
                            }
                            counter--;
                            deleteBackward = false;
                        } else if (!Character.isSurrogate(s)) {
                            counter--;
                        } else {
                            if (Character.isHighSurrogate(s)) {
                                break loop0;
                            }
                            deleteBackward = true;
                        }
                    } while (deleteBackward);
                }
            }
            selectionStart = index;

            // The forward walk mirrors the backward one: a high surrogate must be followed by a
            // low one. Running past the end clamps to the length, unless it cuts a pair.
            int counterr = Math.max(after, 0);
            int sizee = editable.length();
            int indexe = -1;
            if (selectionEnd >= 0 && sizee >= selectionEnd && counterr >= 0) {
                loop3:
                while (true) {
                    boolean deleteForward = false;
                    do {
                        if (counterr == 0) {
                            indexe = selectionEnd;
                            break loop3;
                        }
                        if (selectionEnd >= sizee) {
                            indexe = deleteForward ? -1 : selectionEnd;
                            break loop3;
                        }
                        char s = editable.charAt(selectionEnd);
                        if (deleteForward) {
                            if (!Character.isLowSurrogate(s)) {
                                break loop3;
                            }
                            counterr--;
                            selectionEnd++;
                            deleteForward = false;
                        } else if (!Character.isSurrogate(s)) {
                            counterr--;
                            selectionEnd++;
                        } else {
                            if (Character.isLowSurrogate(s)) {
                                break loop3;
                            }
                            selectionEnd++;
                            deleteForward = true;
                        }
                    } while (deleteForward);
                }
            }
            selectionEnd = indexe;

            if (selectionStart == -1 || selectionEnd == -1) {
                return false;
            }
        } else {
            // Outside composition the counts are plain chars, clamped to the bounds of the text.
            selectionStart = Math.max(selectionStart - before, 0);
            selectionEnd = Math.min(selectionEnd + after, editable.length());
        }
        EmojiSpan[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
        // With no emoji span in range nothing is deleted, and false tells the caller the deletion
        // was not handled here.
        if (spans == null || spans.length <= 0) {
            return false;
        }
        int length = spans.length;
        for (int i = 0; i < length; i++) {
            EmojiSpan span = spans[i];
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // Each overlapping span widens the range to its full extent, so an emoji is never left
            // half deleted.
            selectionStart = Math.min(spanStart, selectionStart);
            selectionEnd = Math.max(spanEnd, selectionEnd);
        }
        int max = Math.max(selectionStart, 0);
        int min = Math.min(selectionEnd, editable.length());
        // The delete runs inside a batch edit so that the editor sees it as one change.
        context.beginBatchEdit();
        editable.delete(max, min);
        context.endBatchEdit();

        return true;
    }

    private final void ignoreResult(int code, Object result) {
    }

    @Override
    public OpenHelper create(OpenHelperConfiguration input) {
        Context context = (Context) input.context;
        String str = (String) input.name;
        OpenHelperCallback callback = (OpenHelperCallback) input.callback;
        return new FrameworkOpenHelper(context, str, callback, input.useNoBackupDirectory);
    }

    @Override
    public CharSequence getSummary(Preference preference) {
        ListPreference preference1 = (ListPreference)preference;
        int index = preference1.findIndexOfValue(preference1.mValue);
        CharSequence entry = index >= 0 && preference1.mEntries != null ? preference1.mEntries[index] : null;

        if (TextUtils.isEmpty(entry)) {
            CharSequence str = preference1.mContext.getString(StringIds.not_set);
            return str;
        }

        CharSequence summary = null;
        int valueIndex = preference1.findIndexOfValue(preference1.mValue);
        if (valueIndex >= 0) {
            CharSequence[] entries = preference1.mEntries;
            if (entries != null) {
                summary = entries[valueIndex];
            }
        }

        return summary;
    }

    @Override
    public void onResult2(int i, Object obj) {
        // Mode 14 silences everything. Any other mode logs only codes 6, 7 and 8, as errors with
        // the result cast to Throwable, so callers must pass a Throwable or null for those codes.
        switch (mode) {
            case 14:
                break;
            default: {
                String str = switch (i) {
                    case 1 -> "RESULT_INSTALL_SUCCESS";
                    case 2 -> "RESULT_ALREADY_INSTALLED";
                    case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
                    case 4 -> "RESULT_NOT_WRITABLE";
                    case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                    case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
                    case 7 -> "RESULT_IO_EXCEPTION";
                    case 8 -> "RESULT_PARSE_EXCEPTION";
                    case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                    case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
                    default -> "";
                };
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) obj);
                    break;
                }
            }
        }
    }

    public String describeParameter(Method method, int param) {
        // Numbering is one-based, so index 0 reads as parameter #1.
        return "parameter #" + (param + 1);
    }

    public Object invoke(Method method, Object target, Object[] args) throws Throwable {
        // Every call throws AssertionError whatever the method or arguments.
        throw new AssertionError();
    }

    public boolean skipsMethod(Method method) {
        return false;
    }
}
