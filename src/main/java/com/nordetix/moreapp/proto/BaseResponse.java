/*
 * An immutable protobuf message holding an int status (field 1, the only field isInitialized
 * requires) and an optional message read as raw bytes and decoded as UTF-8 on demand. Instances
 * come from the stream constructor, reached through BaseResponseParser, or from
 * BaseResponseBuilder, which writes the package-private fields directly. bitField0_ records which
 * fields were present (bit 0x1 status, 0x2 message), and getSerializedSize and writeTo emit only
 * those fields. Descriptor and accessor lookups go through MoreAppProto's static fields, which
 * DescriptorAssigner fills.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class BaseResponse extends GeneratedMessage implements BaseResponseOrBuilder {
    /**
     * Built with the no-arg constructor; its field values are set later by the static block, after
     * this line has run.
     */
    private static final BaseResponse DEFAULT_INSTANCE = new BaseResponse();
    /**
     * The shared parser used by parseFrom, getParserForType and
     * BaseResponseBuilder.mergeFromStream.
     */
    @SuppressWarnings("PublicField")
    public static Parser<BaseResponse> PARSER = new BaseResponseParser();

    /**
     * Copies only the unknown fields; buildPartialInternal then assigns status, message and
     * bitField0_ itself.
     */
    private BaseResponse(GeneratedMessage.Builder builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    BaseResponse(GeneratedMessage.Builder builder, byte ignore) {
        this(builder);
    }

    private BaseResponse() {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private BaseResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Absent fields therefore read as 0 and "".
        initFields();
        // Presence bits are collected locally and published in the finally block, so a partly
        // parsed message still has consistent bits.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;

            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                default: {
                    // parseUnknownField returns false on an end-group tag, which stops the loop.
                    // Every other unrecognised field is kept in unknownFieldsBuilder so that
                    // writeTo can emit it again.
                    if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint). If status repeats,
                // the last value wins.
                case 8:
                    mutable_bitField0_ |= 0x00000001;
                    status = input.readInt32();
                    break;
                // Tag 18 is (2 << 3) | 2, a length-delimited field 2. It is stored as a ByteString
                // and decoded only by getMessage.
                case 18:
                    mutable_bitField0_ |= 0x00000002;
                    message = input.readBytes();
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled object so that callers such as mergeFromStream can still
            // merge what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike.
            bitField0_ = mutable_bitField0_;
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    BaseResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte ignore)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public static BaseResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BaseResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Converts a String message to UTF-8 once and caches the ByteString in place, so later calls
     * skip the encoding. For example, "ok" becomes 2 bytes. getMessage still works afterwards
     * because it handles both types.
     */
    private ByteString getMessageBytes() {
        Object ref = message;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            message = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        this.status = 0;
        this.message = "";
    }

    private BaseResponseBuilder copyToBuilder() {
        return new BaseResponseBuilder().mergeFrom(this);
    }

    public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getStatus() {
        return status;
    }

    public boolean hasMessage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<BaseResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. For example, status 1 alone
        // gives a 1-byte tag plus a 1-byte varint, so the size is 2. A negative status takes a
        // 10-byte varint.
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1) {
            memoizedSerializedSize = 0;
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                memoizedSerializedSize += CodedOutputStream.computeInt32Size(1, status);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(2, getMessageBytes());
            }
            memoizedSerializedSize += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return MoreAppProto.baseResponseFieldAccessors.ensureFieldAccessorsInitialized(BaseResponse.class, BaseResponseBuilder.class);
    }

    @Override
    public boolean isInitialized() {
        // The memo is -1 until first checked, then 0 (false) or 1 (true). Only a missing status
        // makes the message uninitialized.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == -1) {
            if (!(hasStatus())) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        } else {
            return (isInitialized == 1);
        }
    }

    @Override
    public Message.Builder newBuilderForType() {
        return new BaseResponseBuilder();
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new BaseResponseBuilder();
    }

    @Override
    public Message.Builder toBuilder() {
        return copyToBuilder();
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache; the returned value is not used here.
        getSerializedSize();
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            output.writeInt32(1, status);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            output.writeBytes(2, getMessageBytes());
        }
        // Unknown fields kept from parsing are written after the known fields.
        getUnknownFields().writeTo(output);
    }

    private final UnknownFieldSet unknownFields;
    int bitField0_;
    int status;
    /**
     * Holds either a String or a ByteString; readers must handle both.
     */
    Object message;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // Without this, the default instance's message would be null and getMessage on it would
        // throw.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * A ByteString is decoded on every call and never cached back as a String.
     */
    public String getMessage() {
        Object ref = message;
        return (ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8());
    }
}
