/*
 * A mutable builder with its own presence bits, status and message, which buildPartialInternal
 * copies into a new BaseResponse. build throws when status is absent, while buildPartial does not.
 * Merging from a BaseResponse copies only the fields that message marks present. Merging from a
 * stream parses a whole BaseResponse first and then merges it, including a partial one when
 * parsing fails.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

public final class BaseResponseBuilder
        extends GeneratedMessage.Builder implements BaseResponseOrBuilder {
    @Override
    public Message build() {
        return buildChecked();
    }

    @Override
    public Message buildPartial() {
        return buildPartialInternal();
    }

    @Override
    public GeneratedMessage.Builder clear() {
        super.clear();
        status = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        message = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    @Override
    public GeneratedMessage.Builder clone() {
        // Copies by building a message from the current state and merging it into a fresh builder.
        return new BaseResponseBuilder().mergeFrom(buildPartialInternal());
    }

    @Override
    public Message getDefaultInstanceForType() {
        return BaseResponse.getDefaultInstance();
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return MoreAppProto.baseResponseDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return MoreAppProto.baseResponseFieldAccessors.ensureFieldAccessorsInitialized(BaseResponse.class, BaseResponseBuilder.class);
    }

    @Override
    public boolean isInitialized() {
        // Mirrors BaseResponse.isInitialized: only the status bit is required.
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            return false;
        }
        return true;
    }

    @Override
    public BaseResponseBuilder mergeFrom(Message other) {
        // Messages of another type go through the descriptor-based merge in the superclass.
        if (other instanceof BaseResponse) {
            return mergeFrom((BaseResponse) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    @Override
    public BaseResponseBuilder mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return mergeFromStream(input, extensionRegistry);
    }

    BaseResponseBuilder() {
    }

    private BaseResponseBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        BaseResponse baseResponse = null;
        try {
            // The stream is parsed into a separate message first, so this builder changes only
            // once parsing ends.
            baseResponse = BaseResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            baseResponse =
                    (BaseResponse) e.getUnfinishedMessage();
            // The finally block still merges the unfinished message before this exception
            // propagates.
            throw e;
        } finally {
            if (baseResponse != null) {
                mergeFrom(baseResponse);
            }
        }
        return this;
    }

    private int bitField0_;
    private int status;
    /**
     * Starts as "" so that getMessage works before any set.
     */
    private Object message = "";

    private BaseResponse buildChecked() {
        BaseResponse result = buildPartialInternal();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    private BaseResponse buildPartialInternal() {
        // This constructor takes the builder's unknown fields.
        BaseResponse result = new BaseResponse(this, (byte) 0);
        int bitField0 = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // Values are copied even when their bit is clear; the presence bits alone decide what the
        // result serializes.
        result.status = status;
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.message = message;
        result.bitField0_ = to_bitField0_;
        // Marks the built state in the superclass, whose later onChanged calls notify a parent
        // builder, if there is one.
        onBuilt();
        return result;
    }

    public BaseResponseBuilder mergeFrom(BaseResponse other) {
        // The shared default instance is recognised by identity and contributes nothing to merge.
        if (other == BaseResponse.getDefaultInstance()) {
            return this;
        }
        if (other.hasStatus()) {
            bitField0_ |= 0x00000001;
            status = other.getStatus();
            onChanged();
        }
        if (other.hasMessage()) {
            bitField0_ |= 0x00000002;
            // Copies the raw reference, String or ByteString, with no conversion.
            message = other.message;
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    // Accessors that GeneratedMessage.FieldAccessorTable looks up by the names in DescriptorAssigner.
    public int getStatus() { return status; }
    public boolean hasStatus() { return (bitField0_ & 0x00000001) == 0x00000001; }
    public BaseResponseBuilder setStatus(int value) { bitField0_ |= 0x00000001; status = value; onChanged(); return this; }
    public BaseResponseBuilder clearStatus() { bitField0_ &= ~0x00000001; status = 0; onChanged(); return this; }
    public String getMessage() { return (message instanceof String ? (String) message : ((ByteString) message).toStringUtf8()); }
    public boolean hasMessage() { return (bitField0_ & 0x00000002) == 0x00000002; }
    /**
     * Rejects null before touching state, so a failed call leaves the builder unchanged.
     */
    public BaseResponseBuilder setMessage(String value) { if (value == null) { throw new NullPointerException(); } bitField0_ |= 0x00000002; message = value; onChanged(); return this; }
    public BaseResponseBuilder clearMessage() { bitField0_ &= ~0x00000002; message = ""; onChanged(); return this; }
}
