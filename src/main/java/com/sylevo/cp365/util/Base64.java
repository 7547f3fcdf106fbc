/*
 * Encodes bytes to Base64 output bytes. Each 3 input bytes become four 6-bit indices into
 * ENCODE_TABLE. A final group of 1 or 2 bytes is padded to 4 output bytes with '='. DECODE_TABLE
 * is filled once in the static block as the inverse mapping from 128 possible input bytes.
 */
package com.sylevo.cp365.util;

public class Base64 {
    /**
     * Indexed by a 6-bit value. It holds 65 entries, but the masks in encode only reach indices
     * 0..63.
     */
    private static final byte[] ENCODE_TABLE = new byte[] {
            65,
            66,
            67,
            68,
            69,
            70,
            71,
            72,
            73,
            74,
            75,
            76,
            77,
            78,
            79,
            80,
            81,
            82,
            83,
            84,
            85,
            86,
            87,
            88,
            89,
            90,
            97,
            98,
            99,
            100,
            101,
            102,
            103,
            104,
            105,
            106,
            107,
            108,
            109,
            110,
            111,
            112,
            113,
            114,
            115,
            116,
            117,
            118,
            119,
            120,
            121,
            122,
            48,
            49,
            50,
            51,
            52,
            53,
            54,
            55,
            56,
            57,
            43,
            47,
            61
    };
    /**
     * One slot per 7-bit byte value. A slot left at -1 marks a byte outside the table.
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        int i;
        for (i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = -1;
        }

        // The three ranges get consecutive values 0..25, 26..51 and 52..61, and the three single
        // slots get 62, 63 and 64, following ENCODE_TABLE's order.
        for (i = 65; i <= 90; ++i) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }

        for (i = 97; i <= 122; ++i) {
            DECODE_TABLE[i] = (byte) (26 + (i - 97));
        }

        for (i = 48; i <= 57; ++i) {
            DECODE_TABLE[i] = (byte) (52 + (i - 48));
        }

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        DECODE_TABLE[61] = 64;
    }

    public static byte[] encode(byte[] input) {
        byte[] output;
        int outputIndex;
        // Full groups of 3 become 4 bytes, and a leftover adds one more group of 4. For example, 5
        // bytes give (5/3+1)*4 = 8 and 6 bytes also give 8; empty input gives an empty array.
        int remainder = input.length % 3;
        if (remainder == 0) {
            output = new byte[input.length * 4 / 3];
        } else {
            output = new byte[(input.length / 3 + 1) * 4];
        }

        outputIndex = 0;
        // Where the last full 3-byte group ends; any bytes after it go to the padding switch.
        int input_end = input.length - remainder;

        int first;
        int second;
        for (int inputIndex = 0; inputIndex < input_end; inputIndex += 3) {
            // & 255 turns the signed byte into 0..255, so shifts carry no sign bits.
            first = input[inputIndex] & 255;
            second = input[inputIndex + 1] & 255;
            int third = input[inputIndex + 2] & 255;
            // The 24 bits split into top 6 of the first byte, low 2 of the first plus top 4 of the
            // second, low 4 of the second plus top 2 of the third, and low 6 of the third. For
            // example, 77, 97, 110 give indices 19, 22, 5, 46.
            output[outputIndex] = ENCODE_TABLE[first >>> 2 & 63];
            output[outputIndex + 1] = ENCODE_TABLE[(first << 4 | second >>> 4) & 63];
            output[outputIndex + 2] = ENCODE_TABLE[(second << 2 | third >>> 6) & 63];
            output[outputIndex + 3] = ENCODE_TABLE[third & 63];
            outputIndex += 4;
        }

        // pad the last incomplete group with '='
        switch (remainder) {
            case 1:
                first = input[input.length - 1] & 255;
                output[output.length - 4] = ENCODE_TABLE[first >>> 2 & 63];
                // A single leftover byte fills two indices: its top 6 bits, then its low 2 bits
                // shifted up by 4.
                output[output.length - 3] = ENCODE_TABLE[first << 4 & 63];
                output[output.length - 2] = 61;
                output[output.length - 1] = 61;
                break;
            case 2:
                first = input[input.length - 2] & 255;
                second = input[input.length - 1] & 255;
                output[output.length - 4] = ENCODE_TABLE[first >>> 2 & 63];
                output[output.length - 3] = ENCODE_TABLE[(first << 4 | second >>> 4) & 63];
                // Two leftover bytes fill three indices, the last holding the second byte's low 4
                // bits shifted up by 2.
                output[output.length - 2] = ENCODE_TABLE[second << 2 & 63];
                output[output.length - 1] = 61;
        }

        return output;
    }

}
