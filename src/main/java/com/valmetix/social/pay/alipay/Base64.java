package com.valmetix.social.pay.alipay;

/**
 * Provides Base64 encoding and decoding.
 */
public final class Base64 {
    private static byte[] DECODE_TABLE = new byte[128];

    private static char[] ENCODE_TABLE = new char[64];

    private static char PAD_CHAR = '=';

    static {
        // prepare encoding table
        {
            char[] table = {
                    'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
                    'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                    'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
                    'Y', 'Z',
                    'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
                    'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
                    'q', 'r', 's', 't', 'u', 'v', 'w', 'x',
                    'y', 'z',
                    '0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9',
                    '+', '/'
            };
            System.arraycopy(table, 0, ENCODE_TABLE, 0, table.length);
        }

        // prepare decoding table
        {
            for (int i = 0; i < 128; ++i) {
                DECODE_TABLE[i] = (byte) -1;
            }

            for (int i = 'Z'; i >= 'A'; --i) {
                DECODE_TABLE[i] = (byte) (i - 'A');
            }

            for (int i = 'z'; i >= 'a'; --i) {
                DECODE_TABLE[i] = (byte) (i - 'a' + 26);
            }

            for (int i = '9'; i >= '0'; --i) {
                DECODE_TABLE[i] = (byte) (i - '0' + 52);
            }

            DECODE_TABLE['+'] = 62;
            DECODE_TABLE['/'] = 63;
        }

    }

    private static boolean isBase64Char(char c) {
        return (c < 128 && DECODE_TABLE[c] != -1);
    }

    private static boolean isPadding(char c) {
        return (c == PAD_CHAR);
    }

    public static String encode(byte[] raw) {
        if (raw == null) {
            return null;
        }

        // get the length of the raw bytes, in bits
        int rawLength = raw.length * 8;

        // if there is no raw data, return an empty string
        if (rawLength == 0) {
            return "";
        }

        // determine the number of characters if the raw data is 24 bits, 32
        // bits, 40 bits, 48 bits, etc.
        int charsForFullBytes = (rawLength / 24) * 4;
        int charsForPartialBytes = 0;

        int partialBits = rawLength % 24;
        if (partialBits != 0) {
            // if modulus is non-zero, there were leftover bits

            // mod 24 will tell us 8 or 16
            // we'll need to pad with 1 or 2 bytes, and then encode
            charsForPartialBytes = 4;
        }

        // create a character array long enough to hold what the raw data array
        // will encode to
        char[] encoded = new char[charsForFullBytes + charsForPartialBytes];

        int rawIndex = 0;
        int encodedIndex = 0;

        // convert each set of 3bytes to 4 encoded characters
        int threeByteBlockCount = rawLength / 24;
        for (int i = 0; i < threeByteBlockCount; i++) {
            byte b0 = raw[rawIndex++];
            byte b1 = raw[rawIndex++];
            byte b2 = raw[rawIndex++];

            // these three bytes are encoded as 8-bit bytes
            // which are 6-bit values (radix 64)
            // four 6-bit values
            byte v0 = (byte) (b0 & 0x03), v1 = (byte) (b1 & 0x0F), v2 = (byte) (b2 & 0x3F);

            byte bb0 = (byte) (b0 >> 2);
            if (((b0 & 0x80) != 0)) {
                bb0 = (byte) (bb0 ^ (byte) (0xF << 6));
            }
            byte bb1 = (byte) (b1 >> 4);
            if (((b1 & 0x80) != 0)) {
                bb1 = (byte) (bb1 ^ (byte) (0xF << 4));
            }
            byte bb2 = (byte) (b2 >> 6);
            if (((b2 & 0x80) != 0)) {
                bb2 = (byte) (bb2 ^ (byte) 0xFC);
            }

            encoded[encodedIndex++] = ENCODE_TABLE[bb0];
            encoded[encodedIndex++] = ENCODE_TABLE[v0 << 4 | bb1];
            encoded[encodedIndex++] = ENCODE_TABLE[v1 << 2 | bb2];
            encoded[encodedIndex++] = ENCODE_TABLE[v2];

        }

        // form integral number of 6-bit groups
        if (partialBits == 8) {
            byte b0 = raw[rawIndex];

            byte v0 = (byte) (b0 & 0x03);
            byte bb0 = (byte) (b0 >> 2);
            if (((b0 & 0x80) != 0)) {
                bb0 = (byte) (bb0 ^ (byte) (0xF << 6));
            }

            encoded[encodedIndex++] = ENCODE_TABLE[bb0];
            encoded[encodedIndex++] = ENCODE_TABLE[v0 << 4];
            encoded[encodedIndex++] = PAD_CHAR;
            encoded[encodedIndex++] = PAD_CHAR;

        } else if (partialBits == 16) {
            byte b0 = raw[rawIndex++];
            byte b1 = raw[rawIndex];

            byte v0 = (byte) (b0 & 0x03), v1 = (byte) (b1 & 0x0F);
            byte bb0 = (byte) (b0 >> 2);
            if (((b0 & 0x80) != 0)) {
                bb0 = (byte) (bb0 ^ (byte) (0xF << 6));
            }
            byte bb1 = (byte) (b1 >> 4);
            if (((b1 & 0x80) != 0)) {
                bb1 = (byte) (bb1 ^ (byte) (0xF << 4));
            }

            encoded[encodedIndex++] = ENCODE_TABLE[bb0];
            encoded[encodedIndex++] = ENCODE_TABLE[bb1 | (v0 << 4)];
            encoded[encodedIndex++] = ENCODE_TABLE[v1 << 2];
            encoded[encodedIndex++] = PAD_CHAR;
        }

        return new String(encoded);
    }

    public static byte[] decode(String encoded) {
        // check for null
        if (encoded == null) {
            return null;
        }

        char[] base64Data = encoded.toCharArray();
        // remove white spaces
        int len = stripWhitespace(base64Data);

        if (len % 4 != 0) {
            // should be divisible by four
            return null;
        }

        int numberQuadruple = (len / 4);

        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte[] decodedData;

        byte b1 = 0, b2 = 0, b3 = 0;

        int encodedIndex = 0;
        int dataIndex = 0;

        decodedData = new byte[numberQuadruple * 3];

        int i;
        for (i = 0; i < numberQuadruple - 1; i++) {
            if (!isBase64Char(base64Data[dataIndex]) || !isBase64Char(base64Data[dataIndex + 1]) || !isBase64Char(base64Data[dataIndex + 2])
                    || !isBase64Char(base64Data[dataIndex + 3])) {
                return null;
                // if found "no data" just return null
            }

            byte d1 = DECODE_TABLE[base64Data[dataIndex++]];
            byte d2 = DECODE_TABLE[base64Data[dataIndex++]];
            byte d3 = DECODE_TABLE[base64Data[dataIndex++]];
            byte d4 = DECODE_TABLE[base64Data[dataIndex++]];

            decodedData[encodedIndex++] = (byte) (d1 << 2 | d2 >> 4);// 000000 00
            decodedData[encodedIndex++] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf);// 0000 0000
            decodedData[encodedIndex++] = (byte) (d3 << 6 | d4);// 00 000000
        }

        char d1 = base64Data[dataIndex++];
        char d2 = base64Data[dataIndex++];
        char d3 = base64Data[dataIndex++];
        char d4 = base64Data[dataIndex++];

        if (!isBase64Char(d1) || !isBase64Char(d2)) {
            return null; // if found "no data" just return null
        }

        b1 = DECODE_TABLE[d1];
        b2 = DECODE_TABLE[d2];
        if (isBase64Char(d3) && isBase64Char(d4)) {
            b3 = DECODE_TABLE[d3];
            byte b4 = DECODE_TABLE[d4];

            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        } else if (isPadding(d3) && isPadding(d4)) {
            if ((b2 & 0xf) != 0) {// last 4 bits should be zero
                return null;
            }
            byte[] tmp = new byte[i * 3 + 1];
            System.arraycopy(decodedData, 0, tmp, 0, i * 3);
            tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
            return tmp;
        } else if (!isPadding(d3) && isPadding(d4)) {
            b3 = DECODE_TABLE[d3];
            if ((b3 & 3) != 0) { // last two bits should be zero
                return null;
            }
            byte[] tmp = new byte[i * 3 + 2];
            System.arraycopy(decodedData, 0, tmp, 0, i * 3);
            tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            tmp[encodedIndex] = (byte) ((b2 & 0x0f) << 4 | b3 >> 2 & 0xf);
            return tmp;
        } else {
            return null; // If d3 is padding, d4 should be padding
            // as well
        }

        return decodedData;
    }

    /**
     * Remove white space from an array of characters.
     *
     * @param data characters
     * @return new length of characters
     */
    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        int newSize = 0;
        int len = data.length;

        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }

        return newSize;
    }

    private static boolean isWhitespace(char c) {
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

}
