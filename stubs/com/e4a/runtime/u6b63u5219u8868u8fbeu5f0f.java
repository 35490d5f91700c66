// Stand-in for the E4A runtime's regular expression operations (正则表达式): one expression and one match
// in progress at a time.
package com.e4a.runtime;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class u6b63u5219u8868u8fbeu5f0f {
    private static Pattern pattern;
    private static Matcher matcher;

    private u6b63u5219u8868u8fbeu5f0f() {
    }

    /** Compiles the expression; an invalid one matches nothing. */
    public static void 创建表达式(String 表达式, boolean 区分大小写, boolean 多行) {
        int flags = (区分大小写 ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE) | (多行 ? Pattern.MULTILINE : 0);
        try {
            pattern = Pattern.compile(表达式, flags);
        } catch (PatternSyntaxException e) {
            pattern = null;
        }
        matcher = null;
    }

    /** Starts matching the text from its beginning. */
    public static void 开始匹配(String 文本) {
        matcher = pattern == null ? null : pattern.matcher(文本);
    }

    /** Moves to the next match; false when there is none. */
    public static boolean 匹配下一个() {
        return matcher != null && matcher.find();
    }

    /** The text of the current match. */
    public static String 取匹配文本() {
        try {
            return matcher == null ? "" : matcher.group();
        } catch (IllegalStateException e) {
            return "";
        }
    }
}
