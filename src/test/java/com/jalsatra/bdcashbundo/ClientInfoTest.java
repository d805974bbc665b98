/*
 * Checks the wire bytes that a's builder chain writes and that parseFrom on a.m() reads back.
 * checked() is the shared check: the byte length must equal getSerializedSize(), and parsing then
 * reserializing must give the same bytes.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.datatransport.cct.a.a;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class ClientInfoTest {
    private static byte[] checked(a m) throws Exception {
        byte[] b = m.toByteArray();
        assertEquals(b.length, m.getSerializedSize());
        assertArrayEquals(b, a.m().parseFrom(b).toByteArray());
        return b;
    }

    @Test
    public void settersWriteTheirFieldsAndParseBack() throws Exception {
        byte[] b = checked(a.l().a(7).a("v9").b("v17").c("v8").d("v13").e("v4").f("v6").g("v5").build());
        CodedInputStream in = CodedInputStream.newInstance(b);
        StringBuilder s = new StringBuilder();
        for (int tag; (tag = in.readTag()) != 0; ) {
            // The wire type is in the low three bits. Tag 24 is field 3 as a varint (3 << 3 | 0),
            // and every other field is read as a length-delimited string.
            s.append(tag >>> 3).append('=').append(tag == 24 ? "" + in.readInt32() : in.readString()).append(' ');
        }
        assertEquals("3=7 4=v4 5=v5 6=v6 8=v8 9=v9 13=v13 17=v17 ", s.toString());
        // An empty string is expected to write nothing at all.
        assertEquals(0, checked(a.l().e("").build()).length);
        assertArrayEquals(new byte[]{24, 7}, checked(a.l().a(7).build()));
        // Field 17 as a string has tag 17 << 3 | 2 = 138, written as the two-byte varint 138, 1,
        // then length 1 and 'x'.
        assertArrayEquals(new byte[]{(byte) 138, 1, 1, 'x'}, checked(a.l().b("x").build()));
    }

    @Test
    public void listEntriesSurviveAsField31() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(9, "os");
        // Three entries of field 31, one of them empty, must come back in the same order with the
        // empty one kept.
        out.writeString(31, "first");
        out.writeString(31, "");
        out.writeString(31, "third");
        out.flush();
        assertArrayEquals(bytes.toByteArray(), checked(a.m().parseFrom(bytes.toByteArray())));
    }
}
