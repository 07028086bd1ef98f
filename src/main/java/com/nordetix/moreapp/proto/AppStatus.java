/*
 * Holds a protobuf message with five fields: int count, int offset, text name, int limit and int
 * flags, and isInitialized requires all of them. Parsing, presence bits, the String/ByteString
 * swap for name, size caching and writing follow the same pattern as AppDetail. The stream
 * constructor sets one bitField bit per field read, and the later methods read those bits.
 * AppStatusBuilder creates instances through the package-visible builder constructor and then
 * writes the fields and bitField directly. newBuilder and toBuilder hand out such builders.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class AppStatus extends GeneratedMessage implements AppStatusOrBuilder
{
  /**
   * Presence bits: 0x1 count, 0x2 offset, 0x4 name, 0x8 limit, 0x10 flags.
   * AppStatusBuilder.buildPartialInternal assigns this field and the value fields directly.
   */
  int bitField;
  int count;
  int offset;
  /**
   * Holds a String or a ByteString; getNameBytes and getName accept either.
   */
  Object name;
  int limit;
  int flags;
  private final UnknownFieldSet unknownFields;
  /**
   * Cached isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  public static Parser<AppStatus> PARSER = new AppStatusParser();
  private static final AppStatus defaultInstance;

  private AppStatus(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults first, so missing fields read as 0 or the empty string.
    initFields();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    boolean done = false;
    try
    {
      while (!done)
      {
        // Tag = (field number << 3) | wire type. So 8, 16, 32 and 40 are varints for fields 1, 2,
        // 4 and 5, and 26 is length-delimited field 3; 0 ends the input.
        int tag = paramCodedInputStream.readTag();
        switch (tag)
        {
        case 0:
          done = true;
          break;
        case 8:
          this.bitField = (0x1 | this.bitField);
          this.count = paramCodedInputStream.readInt32();
          break;
        case 16:
          this.bitField = (0x2 | this.bitField);
          this.offset = paramCodedInputStream.readInt32();
          break;
        case 26:
          this.bitField = (0x4 | this.bitField);
          // Stored as raw bytes and decoded only when getName is called, which does not cache the
          // result.
          this.name = paramCodedInputStream.readBytes();
          break;
        case 32:
          this.bitField = (0x8 | this.bitField);
          this.limit = paramCodedInputStream.readInt32();
          break;
        case 40:
          this.bitField = (0x10 | this.bitField);
          this.flags = paramCodedInputStream.readInt32();
          break;
        default:
          // Unrecognised tags are kept in localBuilder for writeTo; a false return stops the loop.
          if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, tag))
            done = true;
        }
      }
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // AppStatusBuilder.mergeFromStream reads this partial message back with getUnfinishedMessage
      // and merges it.
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    }
    catch (IOException localIOException)
    {
      throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Assigned on every exit path, so even a failed parse leaves unknownFields set.
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }

  // Entry point used by AppStatusParser.
  AppStatus(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, byte paramByte)
    throws InvalidProtocolBufferException
  {
    this(paramCodedInputStream, paramExtensionRegistryLite);
  }

  private AppStatus(GeneratedMessage.Builder paramBuilder)
  {
    super(paramBuilder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Only the unknown fields come from the builder. Values and bits are written in by
    // buildPartialInternal after this returns, so name is null until then.
    this.unknownFields = paramBuilder.getUnknownFields();
  }

  // Entry point used by AppStatusBuilder.
  AppStatus(GeneratedMessage.Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  private AppStatus()
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static AppStatus getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Returns an empty builder with all presence bits clear.
   */
  public static AppStatusBuilder newBuilder()
  {
    return AppStatusBuilder.create();
  }

  public final AppStatus getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final Parser<AppStatus> getParserForType()
  {
    return PARSER;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  public final boolean hasCount()
  {
    return (0x1 & this.bitField) == 1;
  }

  public final int getCount()
  {
    return this.count;
  }

  public final boolean hasOffset()
  {
    return (0x2 & this.bitField) == 2;
  }

  public final int getOffset()
  {
    return this.offset;
  }

  public final boolean hasName()
  {
    return (0x4 & this.bitField) == 4;
  }

  /**
   * Returns the bytes to write, caching the encoded form in place of a String so repeated size and
   * write calls encode only once.
   */
  private ByteString getNameBytes()
  {
    Object localObject = this.name;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.name = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets values only; bitField is untouched.
   */
  private void initFields()
  {
    this.count = 0;
    this.offset = 0;
    this.name = "";
    this.limit = 0;
    this.flags = 0;
  }

  private AppStatusBuilder copyToBuilder()
  {
    return AppStatusBuilder.create().mergeFrom(this);
  }

  public final boolean hasLimit()
  {
    return (0x8 & this.bitField) == 8;
  }

  public final int getLimit()
  {
    return this.limit;
  }

  public final boolean hasFlags()
  {
    return (0x10 & this.bitField) == 16;
  }

  public final int getFlags()
  {
    return this.flags;
  }

  protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return MoreAppProto.htmlReqFieldAccessors.ensureFieldAccessorsInitialized(AppStatus.class, AppStatusBuilder.class);
  }

  /**
   * All five fields are required. For example, a builder that set everything except flags produces
   * a message that caches 0 here, and AppStatusBuilder.build then throws.
   */
  public final boolean isInitialized()
  {
    int i = this.memoizedIsInitialized;
    if (i == -1)
    {
      if (!hasCount())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOffset())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasName())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLimit())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFlags())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    return i == 1;
  }

  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Fills the size cache first; getNameBytes also turns a String name into bytes that the write
    // below reuses.
    getSerializedSize();
    // Written in field-number order, each only when its presence bit is set.
    if ((0x1 & this.bitField) == 1)
      paramCodedOutputStream.writeInt32(1, this.count);
    if ((0x2 & this.bitField) == 2)
      paramCodedOutputStream.writeInt32(2, this.offset);
    if ((0x4 & this.bitField) == 4)
      paramCodedOutputStream.writeBytes(3, getNameBytes());
    if ((0x8 & this.bitField) == 8)
      paramCodedOutputStream.writeInt32(4, this.limit);
    if ((0x10 & this.bitField) == 16)
      paramCodedOutputStream.writeInt32(5, this.flags);
    getUnknownFields().writeTo(paramCodedOutputStream);
  }

  public final int getSerializedSize()
  {
    int j = this.memoizedSerializedSize;
    if (j != -1)
      return j;
    int k = 0;
    if ((0x1 & this.bitField) == 1)
      k = CodedOutputStream.computeInt32Size(1, this.count);
    if ((0x2 & this.bitField) == 2)
      k += CodedOutputStream.computeInt32Size(2, this.offset);
    if ((0x4 & this.bitField) == 4)
      k += CodedOutputStream.computeBytesSize(3, getNameBytes());
    if ((0x8 & this.bitField) == 8)
      k += CodedOutputStream.computeInt32Size(4, this.limit);
    if ((0x10 & this.bitField) == 16)
      k += CodedOutputStream.computeInt32Size(5, this.flags);
    // Unknown fields are added so the total matches what writeTo emits.
    int m = k + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = m;
    return m;
  }

  protected final Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public final AppStatusBuilder newBuilderForType()
  {
    return AppStatusBuilder.create();
  }

  public final AppStatusBuilder toBuilder()
  {
    return copyToBuilder();
  }

  protected final AppStatusBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return AppStatusBuilder.create();
  }

  static
  {
    // Default instance: values come from initFields, bitField is 0, so every has* method returns
    // false.
    defaultInstance = new AppStatus();
    defaultInstance.initFields();
  }

  public final String getName()
  {
    Object localObject = this.name;
    // Decodes a ByteString on every call without storing the String back.
    return (localObject instanceof String ? (String) localObject : ((ByteString) localObject).toStringUtf8());
  }
}
