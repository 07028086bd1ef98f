/*
 * Holds one protobuf message with five fields: an int code, three text fields (title, summary,
 * content) and an int priority. The stream constructor reads wire tags into the fields and sets
 * one presence bit per field in bitField. The has* methods, isInitialized, getSerializedSize and
 * writeTo all read those bits, so a field counts only if its bit is set. Text fields hold either a
 * String or a ByteString and are swapped between the two forms on access. Builders come from
 * ItemInfoBuilder, and the static block builds one shared empty default instance.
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

public final class AppDetail extends GeneratedMessage
  implements ItemInfoOrBuilder
{
  /**
   * Presence bits: 0x1 code, 0x2 title, 0x4 summary, 0x8 content, 0x10 priority. It is
   * package-visible, like the value fields below.
   */
  int bitField;
  int code;
  /**
   * Each text field is a String or a ByteString. Wire data arrives as a ByteString, and accessors
   * may replace it with the other form.
   */
  Object title;
  Object summary;
  Object content;
  int priority;
  private final UnknownFieldSet unknownFields;
  /**
   * Cached isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized;
  /**
   * Cached getSerializedSize result, -1 until first computed. It is kept for the life of the
   * object, since no method here changes field values after construction.
   */
  private int memoizedSerializedSize;
  public static Parser<AppDetail> PARSER = new AppDetailParser();
  private static final AppDetail defaultInstance;

  private AppDetail(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults go in first so that fields absent from the stream read as 0 or the empty string.
    initFields();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    boolean done = false;
    try
    {
      while (!done)
      {
        // A tag packs the field number and wire type as (number << 3) | type. So 8 is field 1 as a
        // varint, 18 is field 2 length-delimited, and so on up to 40 for field 5 as a varint; 0
        // means end of input.
        int tag = paramCodedInputStream.readTag();
        switch (tag)
        {
        case 0:
          done = true;
          break;
        case 8:
          // If a field number appears again, the later value overwrites the earlier one and the
          // bit simply stays set.
          this.bitField = (0x1 | this.bitField);
          this.code = paramCodedInputStream.readInt32();
          break;
        case 18:
          this.bitField = (0x2 | this.bitField);
          // Kept as raw bytes; UTF-8 decoding waits until a getter asks for a String.
          this.title = paramCodedInputStream.readBytes();
          break;
        case 26:
          this.bitField = (0x4 | this.bitField);
          this.summary = paramCodedInputStream.readBytes();
          break;
        case 34:
          this.bitField = (0x8 | this.bitField);
          this.content = paramCodedInputStream.readBytes();
          break;
        case 40:
          this.bitField = (0x10 | this.bitField);
          this.priority = paramCodedInputStream.readInt32();
          break;
        default:
          // Unrecognised tags are stored in localBuilder so that writeTo writes them back out. A
          // false return ends the loop just as tag 0 does.
          if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, tag))
            done = true;
        }
      }
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // Attaching this half-filled object lets callers, such as a builder's stream merge, recover
      // the fields read before the failure.
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    }
    catch (IOException localIOException)
    {
      throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and on failure alike, so the final unknownFields is assigned even when the
      // object leaves attached to an exception.
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }

  // Entry point used by AppDetailParser.
  AppDetail(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, byte paramByte)
    throws InvalidProtocolBufferException
  {
    // The byte argument is not used; it only gives this constructor a package-visible signature
    // distinct from the private one.
    this(paramCodedInputStream, paramExtensionRegistryLite);
  }

  private AppDetail(GeneratedMessage.Builder paramBuilder)
  {
    super(paramBuilder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // This constructor sets no field values or bits. The text fields stay null and bitField stays
    // 0 until the caller assigns them.
    this.unknownFields = paramBuilder.getUnknownFields();
  }

  // Entry point used by ItemInfoBuilder.
  AppDetail(GeneratedMessage.Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  /**
   * Used by the static block to make the default instance; unknown fields start empty.
   */
  private AppDetail()
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static AppDetail getDefaultInstance()
  {
    return defaultInstance;
  }

  public static AppDetail parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  public final AppDetail getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final Parser<AppDetail> getParserForType()
  {
    return PARSER;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  public final boolean hasCode()
  {
    return (0x1 & this.bitField) == 1;
  }

  public final int getCode()
  {
    return this.code;
  }

  public final boolean hasTitle()
  {
    return (0x2 & this.bitField) == 2;
  }

  /**
   * Returns the UTF-8 bytes for writing. A String value is replaced by its ByteString, so later
   * serialisation does not encode it again.
   */
  private ByteString getTitleBytes()
  {
    Object localObject = this.title;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.title = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasSummary()
  {
    return (0x4 & this.bitField) == 4;
  }

  /**
   * Decodes the stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
   * Invalid bytes stay stored, so writeTo emits them unchanged, while each call here decodes them
   * again with replacement characters.
   */
  public final String getSummary()
  {
    Object localObject = this.summary;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.summary = str;
    return str;
  }

  private ByteString getSummaryBytes()
  {
    Object localObject = this.summary;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.summary = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public final boolean hasContent()
  {
    return (0x8 & this.bitField) == 8;
  }

  public final String getContent()
  {
    Object localObject = this.content;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.content = str;
    return str;
  }

  private ByteString getContentBytes()
  {
    Object localObject = this.content;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.content = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Sets values only; bitField is left as it is.
   */
  private void initFields()
  {
    this.code = 0;
    this.title = "";
    this.summary = "";
    this.content = "";
    this.priority = 0;
  }

  private ItemInfoBuilder copyToBuilder()
  {
    // Copies this message into a fresh ItemInfoBuilder through that builder's mergeFrom.
    return ItemInfoBuilder.create().mergeFrom(this);
  }

  public final boolean hasPriority()
  {
    return (0x10 & this.bitField) == 16;
  }

  public final int getPriority()
  {
    return this.priority;
  }

  protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Reflection table from MoreAppProto, bound on first use to this class and ItemInfoBuilder.
    return MoreAppProto.htmlResFieldAccessors.ensureFieldAccessorsInitialized(AppDetail.class, ItemInfoBuilder.class);
  }

  public final boolean isInitialized()
  {
    // Title is the one field not required: a message with code, summary, content and priority but
    // no title passes. For example, a message parsed with only code and title fails at the summary
    // check and caches 0.
    int i = this.memoizedIsInitialized;
    if (i == -1)
    {
      if (!hasCode())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSummary())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasContent())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPriority())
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
    // Called first to fill the size cache. Its getXBytes calls also convert String text fields to
    // ByteString, so the writes below reuse those bytes.
    getSerializedSize();
    // Fields go out in field-number order, and only when their presence bit is set. A value equal
    // to its default but marked present is still written.
    if ((0x1 & this.bitField) == 1)
      paramCodedOutputStream.writeInt32(1, this.code);
    if ((0x2 & this.bitField) == 2)
      paramCodedOutputStream.writeBytes(2, getTitleBytes());
    if ((0x4 & this.bitField) == 4)
      paramCodedOutputStream.writeBytes(3, getSummaryBytes());
    if ((0x8 & this.bitField) == 8)
      paramCodedOutputStream.writeBytes(4, getContentBytes());
    if ((0x10 & this.bitField) == 16)
      paramCodedOutputStream.writeInt32(5, this.priority);
    // Unknown fields kept from parsing are appended after the known ones.
    getUnknownFields().writeTo(paramCodedOutputStream);
  }

  public final int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int j = 0;
    if ((0x1 & this.bitField) == 1)
      j = CodedOutputStream.computeInt32Size(1, this.code);
    if ((0x2 & this.bitField) == 2)
      j += CodedOutputStream.computeBytesSize(2, getTitleBytes());
    if ((0x4 & this.bitField) == 4)
      j += CodedOutputStream.computeBytesSize(3, getSummaryBytes());
    if ((0x8 & this.bitField) == 8)
      j += CodedOutputStream.computeBytesSize(4, getContentBytes());
    if ((0x10 & this.bitField) == 16)
      j += CodedOutputStream.computeInt32Size(5, this.priority);
    // Unknown fields are counted too, matching what writeTo appends.
    int k = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = k;
    return k;
  }

  protected final Object writeReplace()
    throws ObjectStreamException
  {
    // Java serialisation of this message goes through the superclass's replacement object.
    return super.writeReplace();
  }

  public final ItemInfoBuilder newBuilderForType()
  {
    return ItemInfoBuilder.create();
  }

  public final ItemInfoBuilder toBuilder()
  {
    return copyToBuilder();
  }

  protected final ItemInfoBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return ItemInfoBuilder.create();
  }

  static
  {
    // Built with the no-argument constructor and then given defaults. bitField stays 0, so every
    // has* method on the default instance returns false, and so does isInitialized.
    defaultInstance = new AppDetail();
    defaultInstance.initFields();
  }

  public final String getTitle()
  {
    Object localObject = this.title;
    // Decodes on every call and, unlike getSummary, never stores the decoded String back.
    return (localObject instanceof String ? (String) localObject : ((ByteString) localObject).toStringUtf8());
  }
}
