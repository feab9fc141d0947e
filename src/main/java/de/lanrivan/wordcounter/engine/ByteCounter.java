package de.lanrivan.wordcounter.engine;

import de.lanrivan.wordcounter.objects.EnumTextFormat;

import java.io.UnsupportedEncodingException;

public class ByteCounter {

    // calculates the number of bytes within the String (input)
    // the parameters specifies the target-format, the calculated number of bytes is based upon
    public static int countBytes(final String input, final EnumTextFormat targetType) throws UnsupportedEncodingException {
        // Returns the encoded length in bytes, not the char count. For example, "é" gives 2 in
        // UTF-8 and 1 in ISO-8859-1.
        byte[] byteArray;
        switch (targetType) {
            case UTF8:
                byteArray = input.getBytes("UTF-8");
                return byteArray.length;
            case UTF16:
                // Java's "UTF-16" encoder writes a 2-byte byte-order mark first, so "ab" gives 6
                // bytes, not 4.
                byteArray = input.getBytes("UTF-16");
                return byteArray.length;
            case UTF32:
                byteArray = input.getBytes("UTF-32");
                return byteArray.length;
            case ISO88591:
                byteArray = input.getBytes("ISO-8859-1");
                return byteArray.length;
            case CP1252:
                byteArray = input.getBytes("CP1252");
                return byteArray.length;
        }
        // Only reached if targetType matches none of the cases above.
        return -1;
    }

}
