/*
 * Collects AppStatus field values, with one presence bit per field, then copies them into a new
 * AppStatus. Setters and clear* methods keep bitField and the value fields in step and call
 * onChanged. mergeFrom overwrites only the fields that the source marks present. build rejects the
 * result unless all five bits are set, while buildPartial does not check. Stream input is parsed
 * by AppStatus.PARSER and merged in, keeping whatever was read even when parsing fails.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

public final class AppStatusBuilder extends GeneratedMessage.Builder<AppStatusBuilder>
  implements AppStatusOrBuilder
{
  private int bitField;
  private int count_;
  private int offset_;
  private int limit_;
  private int flags_;
  /**
   * Starts as the empty string, the same default AppStatus uses. It may also hold a ByteString
   * taken from a parsed message.
   */
  private Object name_ = "";

  AppStatusBuilder()
  {
  }

  private AppStatusBuilder mergeFromStream(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    AppStatus localAppStatus = null;
    try
    {
      localAppStatus = AppStatus.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // On failure, the partly read message is taken from the exception. The finally block merges
      // it before the exception leaves, so fields read before the error stay in this builder.
      localAppStatus = (AppStatus)localInvalidProtocolBufferException.getUnfinishedMessage();
      throw localInvalidProtocolBufferException;
    }
    finally
    {
      if (localAppStatus != null)
        mergeFrom(localAppStatus);
    }
    return this;
  }

  static AppStatusBuilder create()
  {
    return new AppStatusBuilder();
  }

  private AppStatus buildPartialInternal()
  {
    AppStatus localAppStatus = new AppStatus(this, (byte)0);
    int i = this.bitField;
    int j = 0;
    // Every value is copied whatever the bits say; only the presence bits depend on them. For
    // example, after setCount(3) alone the result has count 3 and bitField 0x1, while offset,
    // name, limit and flags keep their builder defaults and their has* methods return false.
    if ((i & 0x1) == 1)
      j |= 1;
    localAppStatus.count = this.count_;
    if ((i & 0x2) == 2)
      j |= 2;
    localAppStatus.offset = this.offset_;
    if ((i & 0x4) == 4)
      j |= 4;
    localAppStatus.name = this.name_;
    if ((i & 0x8) == 8)
      j |= 8;
    localAppStatus.limit = this.limit_;
    if ((i & 0x10) == 16)
      j |= 0x10;
    localAppStatus.flags = this.flags_;
    localAppStatus.bitField = j;
    onBuilt();
    return localAppStatus;
  }

  public final AppStatus build()
  {
    AppStatus localAppStatus = buildPartialInternal();
    // Throws through newUninitializedMessageException when any of the five fields is unset;
    // buildPartial returns the incomplete message instead.
    if (!localAppStatus.isInitialized())
      throw newUninitializedMessageException(localAppStatus);
    return localAppStatus;
  }

  public final AppStatus buildPartial()
  {
    return buildPartialInternal();
  }

  public final AppStatusBuilder clear()
  {
    super.clear();
    this.count_ = 0;
    // The masks -2, -3, -5, -9 and -17 are ~0x1, ~0x2, ~0x4, ~0x8 and ~0x10, each clearing one
    // presence bit.
    this.bitField &= -2;
    this.offset_ = 0;
    this.bitField &= -3;
    this.name_ = "";
    this.bitField &= -5;
    this.limit_ = 0;
    this.bitField &= -9;
    this.flags_ = 0;
    this.bitField &= -17;
    return this;
  }

  public final AppStatusBuilder clone()
  {
    // Copies by building a partial message from this builder and merging it into a fresh one, so
    // the copy gets the same values and presence bits.
    return new AppStatusBuilder().mergeFrom(buildPartialInternal());
  }

  public final AppStatusBuilder mergeFrom(AppStatus paramAppStatus)
  {
    // Compared by identity. The shared default instance has no bits set, so merging it would
    // change nothing.
    if (paramAppStatus == AppStatus.getDefaultInstance())
      return this;
    if (paramAppStatus.hasCount())
      setCount(paramAppStatus.getCount());
    if (paramAppStatus.hasOffset())
      setOffset(paramAppStatus.getOffset());
    if (paramAppStatus.hasName())
    {
      // Name is copied through the field rather than through getName, so a ByteString stays
      // undecoded.
      this.bitField = (0x4 | this.bitField);
      this.name_ = paramAppStatus.name;
      onChanged();
    }
    if (paramAppStatus.hasLimit())
      setLimit(paramAppStatus.getLimit());
    if (paramAppStatus.hasFlags())
      setFlags(paramAppStatus.getFlags());
    // Unknown fields are merged into the builder's set, not substituted for it.
    mergeUnknownFields(paramAppStatus.getUnknownFields());
    return this;
  }

  public final AppStatusBuilder setCount(int paramInt)
  {
    this.bitField = (0x1 | this.bitField);
    this.count_ = paramInt;
    onChanged();
    return this;
  }

  public final AppStatusBuilder setName(String paramString)
  {
    // Null is rejected. An empty string is allowed and still marks name present.
    if (paramString == null)
      throw new NullPointerException();
    this.bitField = (0x4 | this.bitField);
    this.name_ = paramString;
    onChanged();
    return this;
  }

  public final AppStatusBuilder setOffset(int paramInt)
  {
    this.bitField = (0x2 | this.bitField);
    this.offset_ = paramInt;
    onChanged();
    return this;
  }

  public final AppStatusBuilder setLimit(int paramInt)
  {
    this.bitField = (0x8 | this.bitField);
    this.limit_ = paramInt;
    onChanged();
    return this;
  }

  public final AppStatusBuilder setFlags(int paramInt)
  {
    this.bitField = (0x10 | this.bitField);
    this.flags_ = paramInt;
    onChanged();
    return this;
  }

  protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return MoreAppProto.htmlReqFieldAccessors.ensureFieldAccessorsInitialized(AppStatus.class, AppStatusBuilder.class);
  }

  public final boolean isInitialized()
  {
    // Same rule as AppStatus.isInitialized, and buildPartialInternal copies the bits unchanged, so
    // build succeeds exactly when this returns true.
    return (this.bitField & 0x1) == 1
        && (this.bitField & 0x2) == 2
        && (this.bitField & 0x4) == 4
        && (this.bitField & 0x8) == 8
        && (this.bitField & 0x10) == 16;
  }

  public final AppStatus getDefaultInstanceForType()
  {
    return AppStatus.getDefaultInstance();
  }

  public final Descriptors.Descriptor getDescriptorForType()
  {
    return MoreAppProto.htmlReqDescriptor;
  }

  public final AppStatusBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return mergeFromStream(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public final AppStatusBuilder mergeFrom(Message paramMessage)
  {
    // Messages of other types go to the superclass's descriptor-based merge.
    if ((paramMessage instanceof AppStatus))
      return mergeFrom((AppStatus)paramMessage);
    super.mergeFrom(paramMessage);
    return this;
  }

  // Accessors that GeneratedMessage.FieldAccessorTable looks up by the names in DescriptorAssigner.
  public int getCount() { return count_; }
  public boolean hasCount() { return (bitField & 0x1) == 0x1; }
  public AppStatusBuilder clearCount() { bitField &= ~0x1; count_ = 0; onChanged(); return this; }
  public int getOffset() { return offset_; }
  public boolean hasOffset() { return (bitField & 0x2) == 0x2; }
  public AppStatusBuilder clearOffset() { bitField &= ~0x2; offset_ = 0; onChanged(); return this; }
  /**
   * Decodes a ByteString on every call without storing the String.
   */
  public String getName() { return (name_ instanceof String ? (String) name_ : ((ByteString) name_).toStringUtf8()); }
  public boolean hasName() { return (bitField & 0x4) == 0x4; }
  /**
   * Clearing resets the value as well as the bit, so getName returns the empty string afterwards.
   */
  public AppStatusBuilder clearName() { bitField &= ~0x4; name_ = ""; onChanged(); return this; }
  public int getLimit() { return limit_; }
  public boolean hasLimit() { return (bitField & 0x8) == 0x8; }
  public AppStatusBuilder clearLimit() { bitField &= ~0x8; limit_ = 0; onChanged(); return this; }
  public int getFlags() { return flags_; }
  public boolean hasFlags() { return (bitField & 0x10) == 0x10; }
  public AppStatusBuilder clearFlags() { bitField &= ~0x10; flags_ = 0; onChanged(); return this; }
}
