package com.evlenor.guanjia.baselib.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Applies text patches in the diff-match-patch text format to a text (the React Native bundle
 * updates are shipped as such patches).
 *
 * The format: each patch starts with a header "@@ -start1,length1 +start2,length2 @@" (1-based
 * starts; ",1" may be left out, and a length of 0 gives the start before the text), followed by
 * one line per diff whose first character is ' ' (kept), '-' (deleted) or '+' (inserted) and
 * whose rest is the %-encoded text of the diff.
 *
 * Applying is strict: a patch applies when its old text (kept + deleted) is found, first at the
 * expected position (shifted by what earlier patches changed), else the nearest occurrence in the
 * text; it is then replaced by its new text (kept + inserted). A patch whose old text is not
 * found is skipped and flagged false.
 */
public class diff_match_patch {

    private static final Pattern HEADER = Pattern.compile("^@@ -(\\d+),?(\\d*) \\+(\\d+),?(\\d*) @@$");

    /** One diff of a patch: an operation and its text. */
    public static class Diff {
        public final char operation;
        public final String text;

        public Diff(char operation, String text) {
            this.operation = operation;
            this.text = text;
        }
    }

    /** One hunk: where it applied in the old and new text, and its diffs. */
    public static class Patch {
        public final LinkedList<Diff> diffs = new LinkedList<>();
        public int start1;
        public int start2;
        public int length1;
        public int length2;

        String oldText() {
            StringBuilder sb = new StringBuilder();
            for (Diff d : diffs) {
                if (d.operation != '+') {
                    sb.append(d.text);
                }
            }
            return sb.toString();
        }

        String newText() {
            StringBuilder sb = new StringBuilder();
            for (Diff d : diffs) {
                if (d.operation != '-') {
                    sb.append(d.text);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Parses a patch text.
     *
     * @throws IllegalArgumentException when the text is not in the patch format
     */
    public List<Patch> patch_fromText(String textline) throws IllegalArgumentException {
        LinkedList<Patch> patches = new LinkedList<>();
        if (textline == null || textline.length() == 0) {
            return patches;
        }
        String[] lines = textline.split("\n");
        int i = 0;
        while (i < lines.length) {
            Matcher m = HEADER.matcher(lines[i]);
            if (!m.matches()) {
                throw new IllegalArgumentException("Invalid patch string: " + lines[i]);
            }
            Patch patch = new Patch();
            patch.start1 = Integer.parseInt(m.group(1));
            if (m.group(2).length() == 0) {
                patch.start1--;
                patch.length1 = 1;
            } else if (m.group(2).equals("0")) {
                patch.length1 = 0;
            } else {
                patch.start1--;
                patch.length1 = Integer.parseInt(m.group(2));
            }
            patch.start2 = Integer.parseInt(m.group(3));
            if (m.group(4).length() == 0) {
                patch.start2--;
                patch.length2 = 1;
            } else if (m.group(4).equals("0")) {
                patch.length2 = 0;
            } else {
                patch.start2--;
                patch.length2 = Integer.parseInt(m.group(4));
            }
            i++;
            while (i < lines.length) {
                String line = lines[i];
                if (line.length() == 0) {
                    i++;
                    continue;
                }
                char sign = line.charAt(0);
                if (sign == '@') {
                    break;
                }
                if (sign != ' ' && sign != '-' && sign != '+') {
                    throw new IllegalArgumentException("Invalid patch mode '" + sign + "' in: " + line);
                }
                patch.diffs.add(new Diff(sign, decode(line.substring(1))));
                i++;
            }
            patches.add(patch);
        }
        return patches;
    }

    /**
     * Applies the patches to a text.
     *
     * @return {the patched text, one boolean per patch telling whether it applied}
     */
    public Object[] patch_apply(LinkedList<Patch> patches, String text) {
        boolean[] results = new boolean[patches == null ? 0 : patches.size()];
        if (patches == null || patches.isEmpty()) {
            return new Object[]{text, results};
        }
        StringBuilder result = new StringBuilder(text == null ? "" : text);
        int delta = 0;
        int x = 0;
        for (Patch patch : patches) {
            String oldText = patch.oldText();
            String newText = patch.newText();
            int expected = Math.max(0, Math.min(result.length(), patch.start1 + delta));
            int at = findNearest(result, oldText, expected);
            if (at < 0) {
                results[x++] = false;
                continue;
            }
            result.replace(at, at + oldText.length(), newText);
            delta += newText.length() - oldText.length();
            results[x++] = true;
        }
        return new Object[]{result.toString(), results};
    }

    /** The occurrence of s in text nearest to loc, or -1. */
    private static int findNearest(StringBuilder text, String s, int loc) {
        if (s.length() == 0) {
            return loc;
        }
        if (loc + s.length() <= text.length() && text.indexOf(s, loc) == loc) {
            return loc;
        }
        int after = text.indexOf(s, loc);
        int before = text.lastIndexOf(s, loc);
        if (after < 0) {
            return before;
        }
        if (before < 0) {
            return after;
        }
        return (after - loc) <= (loc - before) ? after : before;
    }

    /** Decodes a diff line's %-encoded text ('+' stays a plus sign). */
    private static String decode(String encoded) {
        try {
            return URLDecoder.decode(encoded.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Illegal escape in patch: " + encoded, e);
        }
    }
}
