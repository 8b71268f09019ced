/*
 * Splits a string on any of a set of separator characters, optionally trimming each piece and
 * dropping those left empty.
 */
package kd.bos.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform's string helper.
 */
public class StringUtils {

    /**
     * Splits str at every one of the separator characters. With trim true each piece is trimmed
     * and the pieces left empty are dropped.
     */
    public static String[] split(String str, boolean trim, char... separators) {
        String separatorChars = new String(separators);
        List<String> pieces = new ArrayList<>();
        int start = 0;
        // Letting i reach str.length() treats the end of the string as one last separator, so the
        // final piece is kept.
        for (int i = 0; i <= str.length(); i++) {
            if (i == str.length() || separatorChars.indexOf(str.charAt(i)) >= 0) {
                String piece = trim ? str.substring(start, i).trim() : str.substring(start, i);
                // Without trim, empty pieces stay: ",a," split on ',' gives "", "a", "". With trim
                // it gives only "a".
                if (!trim || !piece.isEmpty()) {
                    pieces.add(piece);
                }
                start = i + 1;
            }
        }
        return pieces.toArray(new String[0]);
    }

}
