/*
 * Decodes HTML character references in one left-to-right scan. Named, decimal and hex forms turn
 * into one char each, and text with no valid reference is copied unchanged.
 */
package com.syrorel.shakeit.data.content.remote;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class HtmlEntityDecoder {

    /**
     * Twelve named entities; nbsp maps to an ordinary space here.
     */
    public static final Object namedEntities = MapsKt.mapOf(new Pair("quot", '\"'), new Pair("amp", '&'), new Pair("lt", '<'), new Pair("gt", '>'), new Pair("nbsp", ' '), new Pair("apos", '\''), new Pair("cent", (char) 162), new Pair("pound", (char) 163), new Pair("yen", (char) 165), new Pair("euro", (char) 8364), new Pair("copy", (char) 169), new Pair("reg", (char) 174));

    // Replaces named, decimal (&#..;) and hex (&#x..;) entities; unknown entities are kept as-is.
    public static String decodeHtmlEntities(String input) {
        Character decoded;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            if (input.charAt(i) == '&') {
                // indexOf returns -1 when no ';' follows, which fails the end > i test and keeps
                // the '&' as text.
                int end = StringsKt.indexOf(input, ';', i + 1, false);
                if (end > i) {
                    String entity = input.substring(i + 1, end);
                    // The "#x" test must come before "#", because "#x41" also starts with "#" and
                    // a decimal parse of "x41" would fail.
                    if (StringsKt.startsWith(entity, "#x", false)) {
                        // Example: "&#x41;" gives entity "#x41", drop(2) gives "41", base 16 gives
                        // 65, so 'A' is appended.
                        Integer code = StringsKt.toIntOrNull(StringsKt.drop(entity, 2), 16);
                        decoded = code != null ? Character.valueOf((char) code.intValue()) : null;
                    } else if (StringsKt.startsWith(entity, "#", false)) {
                        // Example: "&#38;" gives entity "#38", which parses as 38 and yields '&'.
                        Integer code = StringsKt.toIntOrNull(StringsKt.drop(entity, 1), 10);
                        decoded = code != null ? Character.valueOf((char) code.intValue()) : null;
                    } else {
                        decoded = (Character) ((Map) namedEntities).get(entity);
                    }
                    // When decoding fails, only the '&' is copied and i advances by one, so the
                    // following characters are rescanned as ordinary text.
                    if (decoded != null) {
                        sb.append(decoded.charValue());
                        // Skips past the ';' so the entity body is not copied.
                        i = end + 1;
                        continue;
                    }
                }
            }
            sb.append(input.charAt(i));
            i++;
        }
        return sb.toString();
    }
}
