/*
 * Mutable protobuf builder that collects eighteen fields (one int, seventeen strings) and produces
 * UserInfo messages. Setters, the clear methods and mergeFrom record each assigned field in the
 * bits mask and call onChanged. buildUserInfo copies every field value, plus the matching bits,
 * into a new UserInfo. Input comes from direct setters, from another UserInfo, from any Message
 * through reflection, or from a CodedInputStream that is parsed into a UserInfo and then merged.
 * Names do not line up across setter, field and message: for example setTitle writes packageName,
 * which build copies to the message's title, so follow the bit mask rather than the names.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builds UserInfo messages; the self-type parameter makes inherited builder methods return
 * AppInfoBuilder.
 */
public  final class AppInfoBuilder extends
        GeneratedMessage.Builder<AppInfoBuilder>
        implements AppInfoOrBuilder {
    // One bit per field, set once the field has been assigned.
    private int bits;

    AppInfoBuilder() {
    }

    /**
     * Factory for an empty builder: all has-bits clear, appId 0 and every string field empty.
     */
    static AppInfoBuilder create() {
        return new AppInfoBuilder();
    }

    /**
     * Bit 0x1. Written by setAppId, setType and mergeFrom, built into the message's type field and
     * read by getType.
     */
    private int appId ;
    public AppInfoBuilder setAppId(int value) {
        bits |= 0x00000001;
        appId = value;
        onChanged();
        return this;
    }

    /**
     * Typed Object so it can hold a String from a setter or whatever object mergeFrom copies out
     * of a UserInfo. The getters decode that object as a ByteString when it is not a String.
     */
    private Object packageName = "";
    /**
     * Pattern shared by every string setter: a null argument throws NullPointerException before
     * any state changes, then the bit is set, the value stored and onChanged called. This one uses
     * bit 0x2 and writes packageName, which build copies to the message's title and getTitle
     * reads.
     */
    public AppInfoBuilder setTitle(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000002;
        packageName = value;
        onChanged();
        return this;
    }

    private Object title = "";
    /**
     * Bit 0x4 writes the field named title. Build copies it to the message's summary, getSummary
     * reads it, and isInitialized requires this bit.
     */
    public AppInfoBuilder setSummary(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000004;
        title = value;
        onChanged();
        return this;
    }

    private Object iconUrl = "";
    /**
     * Bit 0x8 writes iconUrl, which becomes the message's author and is read by getAuthor.
     */
    public AppInfoBuilder setAuthor(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000008;
        iconUrl = value;
        onChanged();
        return this;
    }

    private Object downloadUrl = "";
    /**
     * Bit 0x10 writes downloadUrl, which becomes the message's source.
     */
    public AppInfoBuilder setSource(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000010;
        downloadUrl = value;
        onChanged();
        return this;
    }

    private Object description = "";
    /**
     * Bit 0x20 writes description, which becomes the message's link.
     */
    public AppInfoBuilder setLink(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000020;
        description = value;
        onChanged();
        return this;
    }

    private Object category = "";
    /**
     * Bit 0x40 writes the field category, which becomes the message's image.
     */
    public AppInfoBuilder setImage(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000040;
        category = value;
        onChanged();
        return this;
    }

    private Object developer = "";
    /**
     * Bit 0x80 writes developer, which becomes the message's cover.
     */
    public AppInfoBuilder setCover(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000080;
        developer = value;
        onChanged();
        return this;
    }

    private Object screenshotUrl = "";
    /**
     * Bit 0x100 writes screenshotUrl, which becomes the message's tag.
     */
    public AppInfoBuilder setTag(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000100;
        screenshotUrl = value;
        onChanged();
        return this;
    }

    private Object version = "";
    /**
     * Bit 0x200 writes the field version, which becomes the message's category.
     */
    public AppInfoBuilder setCategory(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000200;
        version = value;
        onChanged();
        return this;
    }

    private Object size = "";
    /**
     * Bit 0x400 writes size, which becomes the message's content.
     */
    public AppInfoBuilder setContent(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000400;

        size = value;
        onChanged();
        return this;
    }

    private Object language = "";
    /**
     * Bit 0x800 writes language, which becomes the message's extra. The builder field named extra
     * is a different one and belongs to setPath.
     */
    public AppInfoBuilder setExtra(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000800;

        language = value;
        onChanged();
        return this;
    }

    /**
     * Bit 0x1000. Only setNote and mergeFrom assign it, and build turns it into the message's
     * note.
     */
    private Object sourceUrl = "";

    private Object thumbnailUrl = "";
    /**
     * Bit 0x2000 writes thumbnailUrl, which becomes the message's region.
     */
    public AppInfoBuilder setRegion(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00002000;

        thumbnailUrl = value;
        onChanged();
        return this;
    }

    private Object author = "";
    /**
     * Bit 0x4000 writes the field author, which becomes the message's version.
     */
    public AppInfoBuilder setVersion(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00004000;

        author = value;
        onChanged();
        return this;
    }

    private Object rating = "";
    /**
     * Bit 0x8000 writes rating, which becomes the message's url.
     */
    public AppInfoBuilder setUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00008000;

        rating = value;
        onChanged();
        return this;
    }

    private Object updateTime = "";
    /**
     * Bit 0x10000 writes updateTime, which becomes the message's host.
     */
    public AppInfoBuilder setHost(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00010000;

        updateTime = value;
        onChanged();
        return this;
    }

    private Object extra = "";
    /**
     * Bit 0x20000 writes the builder field extra, which becomes the message's path.
     */
    public AppInfoBuilder setPath(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00020000;

        extra = value;
        onChanged();
        return this;
    }

    @Override
    public final AppInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // parsePartialFrom skips the required-field check. A message missing required fields
        // therefore still merges here, and only build rejects it.
        UserInfo parsedMessage = null;
        try {
            parsedMessage = UserInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On malformed input, the partly parsed message (possibly null) is kept so the finally
            // block merges whatever was read before the exception propagates. Other IOExceptions
            // leave parsedMessage null, and nothing is merged.
            parsedMessage = (UserInfo) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Shared by build, buildPartial and clone. Every value is copied whether or not it is set, but
     * only set has-bits are copied, so toBits ends equal to bits masked to the 18 field bits.
     * Example: after setAppId(5) and setSummary("s"), bits is 0x5, so result.type is 5,
     * result.summary is "s", the other strings are "" and result.bitField0 is 0x5.
     */
    private UserInfo buildUserInfo() {
        UserInfo result = new UserInfo(this, (byte) 0);
        int fromBits = bits;
        int toBits = 0;
        if ((fromBits & 0x00000001) == 0x00000001) {
            toBits |= 0x00000001;
        }
        // Values are assigned outside the if blocks, so defaults reach the message even for unset
        // fields; only the has-bits decide which fields count as present.
        result.type = appId;
        if ((fromBits & 0x00000002) == 0x00000002) {
            toBits |= 0x00000002;
        }
        result.title = packageName;
        if ((fromBits & 0x00000004) == 0x00000004) {
            toBits |= 0x00000004;
        }
        result.summary = title;
        if ((fromBits & 0x00000008) == 0x00000008) {
            toBits |= 0x00000008;
        }
        result.author = iconUrl;
        if ((fromBits & 0x00000010) == 0x00000010) {
            toBits |= 0x00000010;
        }
        result.source = downloadUrl;
        if ((fromBits & 0x00000020) == 0x00000020) {
            toBits |= 0x00000020;
        }
        result.link = description;
        if ((fromBits & 0x00000040) == 0x00000040) {
            toBits |= 0x00000040;
        }
        result.image = category;
        if ((fromBits & 0x00000080) == 0x00000080) {
            toBits |= 0x00000080;
        }
        result.cover = developer;
        if ((fromBits & 0x00000100) == 0x00000100) {
            toBits |= 0x00000100;
        }
        result.tag = screenshotUrl;
        if ((fromBits & 0x00000200) == 0x00000200) {
            toBits |= 0x00000200;
        }
        result.category = version;
        if ((fromBits & 0x00000400) == 0x00000400) {
            toBits |= 0x00000400;
        }
        result.content = size;
        if ((fromBits & 0x00000800) == 0x00000800) {
            toBits |= 0x00000800;
        }
        result.extra = language;
        if ((fromBits & 0x00001000) == 0x00001000) {
            toBits |= 0x00001000;
        }
        result.note = sourceUrl;
        if ((fromBits & 0x00002000) == 0x00002000) {
            toBits |= 0x00002000;
        }
        result.region = thumbnailUrl;
        if ((fromBits & 0x00004000) == 0x00004000) {
            toBits |= 0x00004000;
        }
        result.version = author;
        if ((fromBits & 0x00008000) == 0x00008000) {
            toBits |= 0x00008000;
        }
        result.url = rating;
        if ((fromBits & 0x00010000) == 0x00010000) {
            toBits |= 0x00010000;
        }
        result.host = updateTime;
        if ((fromBits & 0x00020000) == 0x00020000) {
            toBits |= 0x00020000;
        }
        result.path = extra;
        result.bitField0 = toBits;
        // Base builder hook, run once per built message; clone triggers it too.
        onBuilt();
        return result;
    }

    @Override
    public final UserInfo build() {
        UserInfo result = buildUserInfo();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message buildPartial() {
        return buildUserInfo();
    }

    /**
     * Overwrites field by field: each field present in other replaces this builder's value and
     * sets its bit, and absent fields keep their current value and bit. Example: a builder holding
     * packageName "a" (bits 0x2) that merges a message with only summary "b" ends with packageName
     * "a", title "b" and bits 0x6.
     */
    public final AppInfoBuilder mergeFrom(UserInfo other) {
        // The default instance has no present fields, so it is skipped, unknown fields included.
        if (other != UserInfo.getDefaultInstance()) {
            if (other.hasType()) {
                // type goes through setAppId. The string fields below are assigned directly, which
                // carries over the message's stored object, String or ByteString, without a null
                // check.
                setAppId(other.getType());
            }
            if (other.hasTitle()) {
                bits |= 0x00000002;
                packageName = other.title;
                onChanged();
            }
            if (other.hasSummary()) {
                bits |= 0x00000004;
                title = other.summary;
                onChanged();
            }
            if (other.hasAuthor()) {
                bits |= 0x00000008;
                iconUrl = other.author;
                onChanged();
            }
            if (other.hasSource()) {
                bits |= 0x00000010;
                downloadUrl = other.source;
                onChanged();
            }
            if (other.hasLink()) {
                bits |= 0x00000020;
                description = other.link;
                onChanged();
            }
            if (other.hasImage()) {
                bits |= 0x00000040;
                category = other.image;
                onChanged();
            }
            if (other.hasCover()) {
                bits |= 0x00000080;
                developer = other.cover;
                onChanged();
            }
            if (other.hasTag()) {
                bits |= 0x00000100;
                screenshotUrl = other.tag;
                onChanged();
            }
            if (other.hasCategory()) {
                bits |= 0x00000200;
                version = other.category;
                onChanged();
            }
            if (other.hasContent()) {
                bits |= 0x00000400;
                size = other.content;
                onChanged();
            }
            if (other.hasExtra()) {
                bits |= 0x00000800;
                language = other.extra;
                onChanged();
            }
            if (other.hasNote()) {
                bits |= 0x00001000;
                sourceUrl = other.note;
                onChanged();
            }
            if (other.hasRegion()) {
                bits |= 0x00002000;
                thumbnailUrl = other.region;
                onChanged();
            }
            if (other.hasVersion()) {
                bits |= 0x00004000;
                author = other.version;
                onChanged();
            }
            if (other.hasUrl()) {
                bits |= 0x00008000;
                rating = other.url;
                onChanged();
            }
            if (other.hasHost()) {
                bits |= 0x00010000;
                updateTime = other.host;
                onChanged();
            }
            if (other.hasPath()) {
                bits |= 0x00020000;
                extra = other.path;
                onChanged();
            }
            // Unknown fields from other are merged after the known ones.
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }

    @Override
    public final AppInfoBuilder mergeFrom(Message other) {
        if (other instanceof UserInfo) {
            return mergeFrom((UserInfo) other);
        } else {
            // Any other Message is merged by the base builder through reflection, using the
            // descriptor and the field accessor table.
            super.mergeFrom(other);
            return this;
        }
    }

    @Override
    public final AppInfoBuilder clear() {
        // Resets the base builder state, including unknown fields, first. Afterwards every field
        // holds its default and all 18 bits are zero.
        super.clear();
        appId = 0;
        bits &= ~0x00000001;
        packageName = "";
        bits &= ~0x00000002;
        title = "";
        bits &= ~0x00000004;
        iconUrl = "";
        bits &= ~0x00000008;
        downloadUrl = "";
        bits &= ~0x00000010;
        description = "";
        bits &= ~0x00000020;
        category = "";
        bits &= ~0x00000040;
        developer = "";
        bits &= ~0x00000080;
        screenshotUrl = "";
        bits &= ~0x00000100;
        version = "";
        bits &= ~0x00000200;
        size = "";
        bits &= ~0x00000400;
        language = "";
        bits &= ~0x00000800;
        sourceUrl = "";
        bits &= ~0x00001000;
        thumbnailUrl = "";
        bits &= ~0x00002000;
        author = "";
        bits &= ~0x00004000;
        rating = "";
        bits &= ~0x00008000;
        updateTime = "";
        bits &= ~0x00010000;
        extra = "";
        bits &= ~0x00020000;
        return this;
    }

    @Override
    public final AppInfoBuilder clone() {
        // Copies through a partial build and a fresh merge, so values and has-bits carry over. It
        // also runs onBuilt on this builder.
        return new AppInfoBuilder().mergeFrom(buildUserInfo());
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return UserInfo.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        // The base builder's reflective operations look up field definitions through this
        // descriptor from MoreAppProto.
        return MoreAppProto.installLogRequestDescriptor;
    }

    @Override
    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to UserInfo and this builder class,
        // builds the reflective accessors on first use and returns the same table afterwards.
        return MoreAppProto.installLogRequestFieldAccessors.ensureFieldAccessorsInitialized(UserInfo.class, AppInfoBuilder.class);
    }

    // appId and title are required.
    @Override
    public final boolean isInitialized() {
        // Checks bit 0x1 (setAppId or setType) and bit 0x4 (setSummary). A builder with bits 0x3
        // reports false.
        return (bits & 0x00000001) == 0x00000001 && (bits & 0x00000004) == 0x00000004;
    }

    // Accessors that GeneratedMessage.FieldAccessorTable looks up by the names in DescriptorAssigner.
    public int getType() { return appId; }
    public boolean hasType() { return (bits & 0x00000001) == 0x00000001; }
    /**
     * Each clear method drops its bit, restores the default and calls onChanged, so hasX becomes
     * false and getX returns 0 or an empty string.
     */
    public AppInfoBuilder clearType() { bits &= ~0x00000001; appId = 0; onChanged(); return this; }
    /**
     * String getters decode a ByteString with toStringUtf8 on every call and do not store the
     * decoded String back.
     */
    public String getTitle() { return (packageName instanceof String ? (String) packageName : ((ByteString) packageName).toStringUtf8()); }
    public boolean hasTitle() { return (bits & 0x00000002) == 0x00000002; }
    public AppInfoBuilder clearTitle() { bits &= ~0x00000002; packageName = ""; onChanged(); return this; }
    public String getSummary() { return (title instanceof String ? (String) title : ((ByteString) title).toStringUtf8()); }
    public boolean hasSummary() { return (bits & 0x00000004) == 0x00000004; }
    public AppInfoBuilder clearSummary() { bits &= ~0x00000004; title = ""; onChanged(); return this; }
    public String getAuthor() { return (iconUrl instanceof String ? (String) iconUrl : ((ByteString) iconUrl).toStringUtf8()); }
    public boolean hasAuthor() { return (bits & 0x00000008) == 0x00000008; }
    public AppInfoBuilder clearAuthor() { bits &= ~0x00000008; iconUrl = ""; onChanged(); return this; }
    public String getSource() { return (downloadUrl instanceof String ? (String) downloadUrl : ((ByteString) downloadUrl).toStringUtf8()); }
    public boolean hasSource() { return (bits & 0x00000010) == 0x00000010; }
    public AppInfoBuilder clearSource() { bits &= ~0x00000010; downloadUrl = ""; onChanged(); return this; }
    public String getLink() { return (description instanceof String ? (String) description : ((ByteString) description).toStringUtf8()); }
    public boolean hasLink() { return (bits & 0x00000020) == 0x00000020; }
    public AppInfoBuilder clearLink() { bits &= ~0x00000020; description = ""; onChanged(); return this; }
    public String getImage() { return (category instanceof String ? (String) category : ((ByteString) category).toStringUtf8()); }
    public boolean hasImage() { return (bits & 0x00000040) == 0x00000040; }
    public AppInfoBuilder clearImage() { bits &= ~0x00000040; category = ""; onChanged(); return this; }
    public String getCover() { return (developer instanceof String ? (String) developer : ((ByteString) developer).toStringUtf8()); }
    public boolean hasCover() { return (bits & 0x00000080) == 0x00000080; }
    public AppInfoBuilder clearCover() { bits &= ~0x00000080; developer = ""; onChanged(); return this; }
    public String getTag() { return (screenshotUrl instanceof String ? (String) screenshotUrl : ((ByteString) screenshotUrl).toStringUtf8()); }
    public boolean hasTag() { return (bits & 0x00000100) == 0x00000100; }
    public AppInfoBuilder clearTag() { bits &= ~0x00000100; screenshotUrl = ""; onChanged(); return this; }
    public String getCategory() { return (version instanceof String ? (String) version : ((ByteString) version).toStringUtf8()); }
    public boolean hasCategory() { return (bits & 0x00000200) == 0x00000200; }
    public AppInfoBuilder clearCategory() { bits &= ~0x00000200; version = ""; onChanged(); return this; }
    public String getContent() { return (size instanceof String ? (String) size : ((ByteString) size).toStringUtf8()); }
    public boolean hasContent() { return (bits & 0x00000400) == 0x00000400; }
    public AppInfoBuilder clearContent() { bits &= ~0x00000400; size = ""; onChanged(); return this; }
    public String getExtra() { return (language instanceof String ? (String) language : ((ByteString) language).toStringUtf8()); }
    public boolean hasExtra() { return (bits & 0x00000800) == 0x00000800; }
    public AppInfoBuilder clearExtra() { bits &= ~0x00000800; language = ""; onChanged(); return this; }
    /**
     * Reads sourceUrl, bit 0x1000.
     */
    public String getNote() { return (sourceUrl instanceof String ? (String) sourceUrl : ((ByteString) sourceUrl).toStringUtf8()); }
    public boolean hasNote() { return (bits & 0x00001000) == 0x00001000; }
    public AppInfoBuilder clearNote() { bits &= ~0x00001000; sourceUrl = ""; onChanged(); return this; }
    public String getRegion() { return (thumbnailUrl instanceof String ? (String) thumbnailUrl : ((ByteString) thumbnailUrl).toStringUtf8()); }
    public boolean hasRegion() { return (bits & 0x00002000) == 0x00002000; }
    public AppInfoBuilder clearRegion() { bits &= ~0x00002000; thumbnailUrl = ""; onChanged(); return this; }
    public String getVersion() { return (author instanceof String ? (String) author : ((ByteString) author).toStringUtf8()); }
    public boolean hasVersion() { return (bits & 0x00004000) == 0x00004000; }
    public AppInfoBuilder clearVersion() { bits &= ~0x00004000; author = ""; onChanged(); return this; }
    public String getUrl() { return (rating instanceof String ? (String) rating : ((ByteString) rating).toStringUtf8()); }
    public boolean hasUrl() { return (bits & 0x00008000) == 0x00008000; }
    public AppInfoBuilder clearUrl() { bits &= ~0x00008000; rating = ""; onChanged(); return this; }
    public String getHost() { return (updateTime instanceof String ? (String) updateTime : ((ByteString) updateTime).toStringUtf8()); }
    public boolean hasHost() { return (bits & 0x00010000) == 0x00010000; }
    public AppInfoBuilder clearHost() { bits &= ~0x00010000; updateTime = ""; onChanged(); return this; }
    public String getPath() { return (extra instanceof String ? (String) extra : ((ByteString) extra).toStringUtf8()); }
    public boolean hasPath() { return (bits & 0x00020000) == 0x00020000; }
    public AppInfoBuilder clearPath() { bits &= ~0x00020000; extra = ""; onChanged(); return this; }
    /**
     * Alias for setAppId, sharing bit 0x1 and the appId field.
     */
    public AppInfoBuilder setType(int value) { return setAppId(value); }
    /**
     * Only direct setter for bit 0x1000, with the same null check and onChanged call as the other
     * string setters.
     */
    public AppInfoBuilder setNote(String value) { if (value == null) { throw new NullPointerException(); } bits |= 0x00001000; sourceUrl = value; onChanged(); return this; }
}
