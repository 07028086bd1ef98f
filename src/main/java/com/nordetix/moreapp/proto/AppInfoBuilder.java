package com.nordetix.moreapp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for UserInfo messages. Each field has its own bit in bits, and the buildUserInfo,
 * mergeFrom and clear methods all use that same bit for it.
 */
public  final class AppInfoBuilder extends
        GeneratedMessage.Builder<AppInfoBuilder>
        implements AppInfoOrBuilder {
    // One bit per field, set once the field has been assigned.
    private int bits;

    AppInfoBuilder() {
        // Reads the protobuf builder flag only for its side effect; the value is not used.
        boolean unused = UserInfo.alwaysUseFieldBuilders;
    }

    AppInfoBuilder(GeneratedMessage.BuilderParent parent) {
        // With a parent, onChanged() tells the parent builder whenever a field here is set.
        super(parent);
        boolean unused = UserInfo.alwaysUseFieldBuilders;
    }

    static AppInfoBuilder create() {
        return new AppInfoBuilder();
    }

    private int appId ;
    public AppInfoBuilder setAppId(int value) {
        // Bit 0x1 marks appId as set, and isInitialized() requires it.
        bits |= 0x00000001;
        appId = value;
        onChanged();
        return this;
    }

    private Object packageName = "";
    public AppInfoBuilder setTitle(
            String value) {
        // Null is rejected before bits or the field change, so a failed call leaves the builder as
        // it was.
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 0x00000002;
        packageName = value;
        onChanged();
        return this;
    }

    private Object title = "";
    public AppInfoBuilder setSummary(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bit 0x4 marks title as set, and isInitialized() requires it.
        bits |= 0x00000004;
        title = value;
        onChanged();
        return this;
    }

    private Object iconUrl = "";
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
     * No setter assigns sourceUrl; its bit 0x1000 is set only by mergeFrom(UserInfo) and cleared
     * by clear().
     */
    private Object sourceUrl = "";

    private Object thumbnailUrl = "";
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
        UserInfo parsedMessage = null;
        try {
            // Partial parse: required fields are not checked here.
            parsedMessage = (UserInfo) UserInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On malformed input, whatever was decoded before the error is still merged by the
            // finally block, and then the exception is rethrown.
            parsedMessage = (UserInfo) e.getUnfinishedMessage();
            throw e;
        } finally {
            // parsedMessage is null when the stream throws an IOException other than
            // InvalidProtocolBufferException, so nothing is merged then.
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Copies every value whether or not it was set, but copies only the set bits into bitField0_.
     * An unset field therefore keeps its default and reports has() as false.
     */
    private UserInfo buildUserInfo() {
        UserInfo result = new UserInfo(this);
        // Reading bits once keeps the copied mask consistent with the values copied below.
        int fromBits = bits;
        int toBits = 0;
        if ((fromBits & 0x00000001) == 0x00000001) {
            toBits |= 0x00000001;
        }
        result.appId_ = appId;
        if ((fromBits & 0x00000002) == 0x00000002) {
            toBits |= 0x00000002;
        }
        result.packageName_ = packageName;
        if ((fromBits & 0x00000004) == 0x00000004) {
            toBits |= 0x00000004;
        }
        result.title_ = title;
        if ((fromBits & 0x00000008) == 0x00000008) {
            toBits |= 0x00000008;
        }
        result.iconUrl_ = iconUrl;
        if ((fromBits & 0x00000010) == 0x00000010) {
            toBits |= 0x00000010;
        }
        result.downloadUrl_ = downloadUrl;
        if ((fromBits & 0x00000020) == 0x00000020) {
            toBits |= 0x00000020;
        }
        result.description_ = description;
        if ((fromBits & 0x00000040) == 0x00000040) {
            toBits |= 0x00000040;
        }
        result.category_ = category;
        if ((fromBits & 0x00000080) == 0x00000080) {
            toBits |= 0x00000080;
        }
        result.developer_ = developer;
        if ((fromBits & 0x00000100) == 0x00000100) {
            toBits |= 0x00000100;
        }
        result.screenshotUrl_ = screenshotUrl;
        if ((fromBits & 0x00000200) == 0x00000200) {
            toBits |= 0x00000200;
        }
        result.version_ = version;
        if ((fromBits & 0x00000400) == 0x00000400) {
            toBits |= 0x00000400;
        }
        result.size_ = size;
        if ((fromBits & 0x00000800) == 0x00000800) {
            toBits |= 0x00000800;
        }
        result.language_ = language;
        if ((fromBits & 0x00001000) == 0x00001000) {
            toBits |= 0x00001000;
        }
        result.sourceUrl_ = sourceUrl;
        if ((fromBits & 0x00002000) == 0x00002000) {
            toBits |= 0x00002000;
        }
        result.thumbnailUrl_ = thumbnailUrl;
        if ((fromBits & 0x00004000) == 0x00004000) {
            toBits |= 0x00004000;
        }
        result.author_ = author;
        if ((fromBits & 0x00008000) == 0x00008000) {
            toBits |= 0x00008000;
        }
        result.rating_ = rating;
        if ((fromBits & 0x00010000) == 0x00010000) {
            toBits |= 0x00010000;
        }
        result.updateTime_ = updateTime;
        if ((fromBits & 0x00020000) == 0x00020000) {
            toBits |= 0x00020000;
        }
        result.extra_ = extra;
        result.bitField0_ = toBits;
        // Must run after all fields are copied, so the builder is no longer treated as dirty.
        onBuilt();
        return result;
    }

    @Override
    public final UserInfo build() {
        UserInfo result = buildUserInfo();
        // build() fails when appId or title is unset; buildPartial() returns the message without
        // this check.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message buildPartial() {
        return buildUserInfo();
    }

    public final AppInfoBuilder mergeFrom(UserInfo other) {
        // Merging the default instance does nothing, unknown fields included.
        if (other != UserInfo.getDefaultInstance()) {
            if (other.hasAppId()) {
                // Uses the setter, so appId is the only field here merged through the same path as
                // a direct set.
                setAppId(other.getAppId());
            }
            if (other.hasPackageName()) {
                bits |= 0x00000002;
                // Copies the stored object as it is, which may be a String or another form,
                // without converting it to a String.
                packageName = other.packageName_;
                onChanged();
            }
            if (other.hasTitle()) {
                bits |= 0x00000004;
                title = other.title_;
                onChanged();
            }
            if (other.hasIconUrl()) {
                bits |= 0x00000008;
                iconUrl = other.iconUrl_;
                onChanged();
            }
            if (other.hasDownloadUrl()) {
                bits |= 0x00000010;
                downloadUrl = other.downloadUrl_;
                onChanged();
            }
            if (other.hasDescription()) {
                bits |= 0x00000020;
                description = other.description_;
                onChanged();
            }
            if (other.hasCategory()) {
                bits |= 0x00000040;
                category = other.category_;
                onChanged();
            }
            if (other.hasDeveloper()) {
                bits |= 0x00000080;
                developer = other.developer_;
                onChanged();
            }
            if (other.hasScreenshotUrl()) {
                bits |= 0x00000100;
                screenshotUrl = other.screenshotUrl_;
                onChanged();
            }
            if (other.hasVersion()) {
                bits |= 0x00000200;
                version = other.version_;
                onChanged();
            }
            if (other.hasSize()) {
                bits |= 0x00000400;
                size = other.size_;
                onChanged();
            }
            if (other.hasLanguage()) {
                bits |= 0x00000800;
                language = other.language_;
                onChanged();
            }
            if (other.hasSourceUrl()) {
                bits |= 0x00001000;
                sourceUrl = other.sourceUrl_;
                onChanged();
            }
            if (other.hasThumbnailUrl()) {
                bits |= 0x00002000;
                thumbnailUrl = other.thumbnailUrl_;
                onChanged();
            }
            if (other.hasAuthor()) {
                bits |= 0x00004000;
                author = other.author_;
                onChanged();
            }
            if (other.hasRating()) {
                bits |= 0x00008000;
                rating = other.rating_;
                onChanged();
            }
            if (other.hasUpdateTime()) {
                bits |= 0x00010000;
                updateTime = other.updateTime_;
                onChanged();
            }
            if (other.hasExtra()) {
                bits |= 0x00020000;
                extra = other.extra_;
                onChanged();
            }
            // Unknown fields are added to this builder's unknown fields, not put in place of them.
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }

    @Override
    public final AppInfoBuilder mergeFrom(Message other) {
        // A UserInfo takes the field-by-field path above; any other Message goes through
        // reflection in the superclass.
        if (other instanceof UserInfo) {
            return mergeFrom((UserInfo) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    @Override
    public final AppInfoBuilder clear() {
        // The superclass clear runs first; every field is then reset to its default and its bit
        // cleared, so isInitialized() is false afterwards.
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
        // A clone goes through a partial build, so it copies only fields whose bits are set, plus
        // unknown fields.
        return new AppInfoBuilder().mergeFrom(buildUserInfo());
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return UserInfo.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return MoreAppProto.userInfoDescriptor;
    }

    @Override
    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection table to UserInfo and this builder class; both must match the
        // descriptor's fields.
        return MoreAppProto.userInfoFieldAccessorTable.ensureFieldAccessorsInitialized(UserInfo.class, AppInfoBuilder.class);
    }

    // appId and title are required.
    @Override
    public final boolean isInitialized() {
        return (bits & 0x00000001) == 0x00000001 && (bits & 0x00000004) == 0x00000004;
    }
}
