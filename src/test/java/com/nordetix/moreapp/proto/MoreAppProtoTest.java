/*
 * Checks the generated messages at the byte level and through parse and rebuild round trips. It
 * also checks the text form and the required-field errors that protobuf reports for builds and
 * parses.
 */
package com.nordetix.moreapp.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import org.junit.Test;

public class MoreAppProtoTest {

    @Test
    public void htmlReqAndResKeepTheirFieldsOnTheWire() throws Exception {
        byte[] req = AppStatus.newBuilder().setCount(77).setName("en").setOffset(1).setLimit(42).setFlags(1).build().toByteArray();
        // Wire order follows field numbers, not setter order. 8,77 is field 1 (count); 16,1 is
        // field 2 (offset); 26,2,'e','n' is field 3 (name), length-delimited; 32,42 is field 4
        // (limit); 40,1 is field 5 (flags).
        assertArrayEquals(new byte[] { 8, 77, 16, 1, 26, 2, 'e', 'n', 32, 42, 40, 1 }, req);
        AppStatus status = AppStatus.PARSER.parseFrom(req);
        assertEquals("en", status.getName());
        assertEquals(42, status.getLimit());

        // The builder for this type is reached through newBuilderForType and cast to
        // ItemInfoBuilder.
        AppDetail res = (AppDetail) ((ItemInfoBuilder) AppDetail.getDefaultInstance().newBuilderForType()).setCode(10000)
                .setSummary("http://h/p.html").setContent("1451").setPriority(3).build();
        AppDetail parsed = AppDetail.parseFrom(res.toByteArray());
        assertEquals("http://h/p.html", parsed.getSummary());
        assertEquals("1451", parsed.getContent());
        // Equality after parsing shows every set field survived the bytes.
        assertEquals(res, parsed);
    }

    @Test
    public void installReportMergesEachFieldIntoItsOwnPlace() throws Exception {
        UserInfo info = UserInfo.newBuilder().setAppId(77).setTitle("1.0").setSummary("a.b").setAuthor("android")
                .setCategory("en").setExtra("tn").setVersion("lon").setPath("US").build();
        UserInfo parsed = UserInfo.PARSER.parseFrom(info.toByteArray());
        // The rebuilt copy must serialise to exactly the original bytes, so no value lands in a
        // neighbouring field.
        UserInfo copy = ((AppInfoBuilder) parsed.toBuilder()).build();
        assertArrayEquals(info.toByteArray(), copy.toByteArray());
        assertEquals("en", copy.getCategory());
        assertEquals("lon", copy.getVersion());
        assertEquals("tn", copy.getExtra());
        // The text form uses the proto field names, which differ from the accessors: setTitle
        // prints as ver and setSummary as pac.
        assertEquals("id: 77\nver: \"1.0\"\npac: \"a.b\"\non: \"android\"\nlan: \"en\"\ntn: \"tn\"\nlon: \"lon\"\ncou: \"US\"\n",
                copy.toString());
    }

    @Test
    public void missingRequiredFieldsAreNamed() throws Exception {
        try {
            // Only the title is set, so build() throws and lists the two required fields still
            // unset.
            UserInfo.newBuilder().setTitle("1.0").build();
            fail();
        } catch (UninitializedMessageException e) {
            assertEquals("Message missing required fields: id, pac", e.getMessage());
        }
        try {
            // The bytes hold only field 1 with value 1, so parsing reports url, len and max as
            // missing.
            AppDetail.parseFrom(new byte[] { 8, 1 });
            fail();
        } catch (InvalidProtocolBufferException e) {
            assertEquals("Message missing required fields: url, len, max", e.getMessage());
        }
        try {
            // Field 2 holds the string "ok", but the required status is absent.
            BaseResponse.parseFrom(new byte[] { 18, 2, 'o', 'k' });
            fail();
        } catch (InvalidProtocolBufferException e) {
            assertEquals("Message missing required fields: status", e.getMessage());
        }
    }
}
