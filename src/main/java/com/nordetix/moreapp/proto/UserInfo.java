/*
 * Protobuf message with an int type and seventeen text fields, each with one presence bit in
 * bitField0. Instances are built by the stream-parsing constructor that PARSER runs, by the
 * builder constructor, or as the shared default instance, and AppInfoBuilder is the builder type
 * it returns. A text field holds a String or a ByteString: parsing stores ByteStrings, the
 * getXBytes helpers replace Strings with their UTF-8 bytes in place, and the public String getters
 * decode on each call. getSerializedSize and writeTo walk field numbers 1 to 18 in the same order,
 * skipping any field whose bit is clear, then append the unknown fields.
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

/**
 * Implements AppInfoOrBuilder and pairs with AppInfoBuilder, the builder class named in the field
 * accessor table and in newBuilder.
 */
public final class UserInfo extends GeneratedMessage implements AppInfoOrBuilder
{
  /**
   * Returned by getParserForType; each parse runs the stream constructor and produces a new
   * UserInfo.
   */
  public static Parser<UserInfo> PARSER = new UserInfoParser();
  /**
   * Created by the no-argument constructor; the static block below then fills its defaults,
   * leaving type 0, empty strings and no presence bits.
   */
  private static final UserInfo DEFAULT_INSTANCE = new UserInfo();
  private final UnknownFieldSet unknownFields;
  /**
   * Bits in wire order: 0x1 type (field 1), 0x2 title, 0x4 summary, 0x8 author, 0x10 source, 0x20
   * link, 0x40 image, 0x80 cover, 0x100 tag, 0x200 category, 0x400 content, 0x800 extra, 0x1000
   * note, 0x2000 region, 0x4000 version, 0x8000 url, 0x10000 host and 0x20000 path (field 18). The
   * declaration order below differs from this, so go by the bits.
   */
  int bitField0;
  int type;
  /**
   * Each text field holds either a String or a ByteString and is package-private, so code in the
   * same package can assign it directly.
   */
  Object title;
  Object summary;
  Object tag;

  Object category;
  Object source;

  Object link;
  Object image;

  Object cover;

  Object content;
  Object extra;

  Object note;
  Object region;

  Object version;
  Object url;

  Object host;
  Object path;

  Object author;
  /**
   * -1 means not yet computed; otherwise 0 or 1 caches the isInitialized result.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Stays -1 until getSerializedSize first runs, then holds the cached byte count.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    // Without this step the no-argument constructor would leave the text fields null, and the
    // getters would fail on the ByteString cast.
    DEFAULT_INSTANCE.initFields();
  }

  private UserInfo(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
  {
    // Defaults are set before reading, so any field missing from the input keeps type 0 or an
    // empty string.
    initFields();
    // Collects every field with an unrecognized tag so that writeTo can emit it again unchanged.
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    // The loop runs while j is 0. It is set to 1 at end of input, or when parseUnknownField
    // reports an end-group tag.
    int j = 0;
    try
    {
      // Reads tagged fields until the end of input; unrecognized tags are kept as unknown fields.
      while (j == 0)
      {
        // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is field 2
        // length-delimited (2 << 3 | 2), and 130 is field 16 (16 << 3 | 2).
        int n = paramCodedInputStream.readTag();
        switch (n)
        {
        // readTag returns 0 at end of input, which ends the loop.
        case 0:
          j = 1;
          continue;
        case 8:
          // A repeated tag for the same field overwrites the earlier value; the bit is set either
          // way.
          bitField0 |= 1;
          type = paramCodedInputStream.readInt32();
          continue;
        case 18:
          bitField0 |= 2;
          // Text arrives as raw bytes and stays a ByteString; UTF-8 decoding happens later in the
          // getters.
          title = paramCodedInputStream.readBytes();
          continue;
        case 26:
          bitField0 |= 4;
          summary = paramCodedInputStream.readBytes();
          continue;

        case 34:
          bitField0 |= 8;
          // Field 4 fills author and bit 0x8, matching hasAuthor and the writes in writeTo.
          author = paramCodedInputStream.readBytes();
          continue;

        case 42:
          bitField0 |= 16;
          source = paramCodedInputStream.readBytes();
          continue;
          
        case 50:
          bitField0 |= 32;
          link = paramCodedInputStream.readBytes();
          continue;
          
        case 58:
          bitField0 |= 64;
          image = paramCodedInputStream.readBytes();
          continue;
          
        case 66:
          bitField0 |= 128;
          cover = paramCodedInputStream.readBytes();
          continue;
          
        case 74:
          bitField0 |= 256;
          // Field 9 fills tag and bit 0x100, even though tag is declared earlier among the fields.
          tag = paramCodedInputStream.readBytes();
          continue;
          
        case 82:
          bitField0 |= 512;
          category = paramCodedInputStream.readBytes();
          continue;
          
        case 90:
          bitField0 |= 1024;
          content = paramCodedInputStream.readBytes();
          continue;
          
        case 98:
          bitField0 |= 2048;
          extra = paramCodedInputStream.readBytes();
          continue;
          
        case 106:
          bitField0 |= 4096;
          note = paramCodedInputStream.readBytes();
          continue;
          
        case 114:
          bitField0 |= 8192;
          region = paramCodedInputStream.readBytes();
          continue;
          
        case 122:
          bitField0 |= 16384;
          version = paramCodedInputStream.readBytes();
          continue;
          
        case 130:
          bitField0 |= 32768;
          url = paramCodedInputStream.readBytes();
          continue;
          
        case 138:
          bitField0 |= 65536;
          host = paramCodedInputStream.readBytes();
          continue;
          
        case 146:
          bitField0 |= 131072;
          path = paramCodedInputStream.readBytes();
          continue;

        default:
          // Any other tag goes to the base class, which stores it in localBuilder or, for an
          // end-group tag, returns false.
          if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, n))
            j = 1;
          continue;
        }
      }
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // Attaching this partly filled message lets callers recover the fields read before the
      // error.
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    }
    catch (IOException localIOException)
    {
      // Other I/O errors are rewrapped as InvalidProtocolBufferException, keeping only the message
      // text, so callers handle one exception type.
      throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and failure alike, so the final unknownFields is always assigned. A
      // message attached to an exception also carries the unknown fields read so far.
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * The byte argument is ignored; it only gives this package-visible overload a signature distinct
   * from the private constructor it forwards to.
   */
  UserInfo(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, byte paramByte)
      throws InvalidProtocolBufferException
  {
    this(paramCodedInputStream, paramExtensionRegistryLite);
  }

  private UserInfo(GeneratedMessage.Builder<?> paramBuilder)
  {
    super(paramBuilder);
    // Only the unknown fields come from the builder. This constructor sets no field value or bit,
    // so each stays at its Java default (0 or null) until the caller assigns it.
    this.unknownFields = paramBuilder.getUnknownFields();
  }

  UserInfo(GeneratedMessage.Builder<?> paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  private UserInfo()
  {
    // Called only to create DEFAULT_INSTANCE; its field values come from initFields in the static
    // block.
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  private ByteString getAuthorBytes()
  {
    // A String value is converted to UTF-8 once and the ByteString is stored back, so later size
    // and write passes reuse it. A value already held as a ByteString is returned as is, and every
    // getXBytes helper below follows this pattern for its own field.
    Object localObject = this.author;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.author = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getCategoryBytes()
  {
    Object localObject = this.category;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.category = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getContentBytes()
  {
    Object localObject = this.content;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.content = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getCoverBytes()
  {
    Object localObject = this.cover;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.cover = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getExtraBytes()
  {
    Object localObject = this.extra;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.extra = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getHostBytes()
  {
    Object localObject = this.host;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.host = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getImageBytes()
  {
    Object localObject = this.image;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.image = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getLinkBytes()
  {
    Object localObject = this.link;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.link = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getNoteBytes()
  {
    Object localObject = this.note;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.note = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getPathBytes()
  {
    Object localObject = this.path;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.path = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getRegionBytes()
  {
    Object localObject = this.region;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.region = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getSourceBytes()
  {
    Object localObject = this.source;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.source = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getSummaryBytes()
  {
    Object localObject = this.summary;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.summary = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getTagBytes()
  {
    Object localObject = this.tag;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.tag = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getTitleBytes()
  {
    Object localObject = this.title;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.title = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getUrlBytes()
  {
    Object localObject = this.url;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.url = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private ByteString getVersionBytes()
  {
    Object localObject = this.version;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.version = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  private void initFields()
  {
    // Resets values only and clears no presence bits. It runs before parsing and once for the
    // default instance.
    this.type = 0;
    this.title = "";
    this.summary = "";
    this.author = "";
    this.source = "";
    this.link = "";
    this.image = "";
    this.cover = "";
    this.tag = "";
    this.category = "";
    this.content = "";
    this.extra = "";
    this.note = "";
    this.region = "";
    this.version = "";
    this.url = "";
    this.host = "";
    this.path = "";
  }

  private AppInfoBuilder toBuilderInternal()
  {
    // Starts a new builder and merges this message into it.
    return AppInfoBuilder.create().mergeFrom(this);
  }

  public static AppInfoBuilder newBuilder()
  {
    return AppInfoBuilder.create();
  }

  public static UserInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasType()
  {
    // Each has-method tests one bit from the table at bitField0.
    return (this.bitField0 & 0x1) == 1;
  }

  public final int getType()
  {
    return this.type;
  }

  public final boolean hasTitle()
  {
    return (0x2 & this.bitField0) == 2;
  }

  public final boolean hasSummary()
  {
    return (0x4 & this.bitField0) == 4;
  }

  public final boolean hasAuthor()
  {
    return (0x8 & this.bitField0) == 8;
  }

  public final boolean hasSource()
  {
    return (0x10 & this.bitField0) == 16;
  }

  public final Message getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  public final Parser getParserForType()
  {
    return PARSER;
  }

  public final int getSerializedSize()
  {
    // After the first call the memoized total is returned without walking the fields again.
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;

    // Adds the tag-plus-value size of each present field. For example, type = 5 adds 2 bytes (one
    // tag byte, one varint byte), a negative type adds 11 (its varint takes 10), and a 3-byte
    // title adds 1 + 1 + 3 = 5.
    i = 0;
    int j = this.bitField0;
    if ((j & 0x1) == 1)
      i += CodedOutputStream.computeInt32Size(1, this.type);

    j = this.bitField0;
    // The getXBytes calls made here also cache String fields as ByteStrings in place.
    if ((j & 0x2) == 2)
      i += CodedOutputStream.computeBytesSize(2, getTitleBytes());

    j = this.bitField0;
    if ((j & 0x4) == 4)
      i += CodedOutputStream.computeBytesSize(3, getSummaryBytes());

    j = this.bitField0;
    if ((j & 0x8) == 8)
      i += CodedOutputStream.computeBytesSize(4, getAuthorBytes());

    j = this.bitField0;
    if ((j & 0x10) == 16)
      i += CodedOutputStream.computeBytesSize(5, getSourceBytes());

    j = this.bitField0;
    if ((j & 0x20) == 32)
      i += CodedOutputStream.computeBytesSize(6, getLinkBytes());

    j = this.bitField0;
    if ((j & 0x40) == 64)
      i += CodedOutputStream.computeBytesSize(7, getImageBytes());

    j = this.bitField0;
    if ((j & 0x80) == 128)
      i += CodedOutputStream.computeBytesSize(8, getCoverBytes());

    j = this.bitField0;
    if ((j & 0x100) == 256)
      i += CodedOutputStream.computeBytesSize(9, getTagBytes());

    j = this.bitField0;
    if ((j & 0x200) == 512)
      i += CodedOutputStream.computeBytesSize(10, getCategoryBytes());

    j = this.bitField0;
    if ((j & 0x400) == 1024)
      i += CodedOutputStream.computeBytesSize(11, getContentBytes());

    j = this.bitField0;
    if ((j & 0x800) == 2048)
      i += CodedOutputStream.computeBytesSize(12, getExtraBytes());

    j = this.bitField0;
    if ((j & 0x1000) == 4096)
      i += CodedOutputStream.computeBytesSize(13, getNoteBytes());

    j = this.bitField0;
    if ((j & 0x2000) == 8192)
      i += CodedOutputStream.computeBytesSize(14, getRegionBytes());

    j = this.bitField0;
    if ((j & 0x4000) == 16384)
      i += CodedOutputStream.computeBytesSize(15, getVersionBytes());

    j = this.bitField0;
    // Fields 16 to 18 need a two-byte tag, so, for example, a 3-byte url adds 2 + 1 + 3 = 6.
    if ((j & 32768) == 32768)
      i += CodedOutputStream.computeBytesSize(16, getUrlBytes());

    j = this.bitField0;
    if ((j & 65536) == 65536)
      i += CodedOutputStream.computeBytesSize(17, getHostBytes());

    j = this.bitField0;
    if ((j & 131072) == 131072)
      i += CodedOutputStream.computeBytesSize(18, getPathBytes());

    // Unknown fields kept from parsing count toward the size, matching their write at the end of
    // writeTo.
    i += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  public final boolean hasLink()
  {
    return (0x20 & this.bitField0) == 32;
  }

  public final boolean hasImage()
  {
    return (0x40 & this.bitField0) == 64;
  }

  protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Binds the descriptor table held in MoreAppProto to this class and AppInfoBuilder. Accessors
    // are resolved by name, which the String getters at the end of the class satisfy.
    return MoreAppProto.installLogRequestFieldAccessors.ensureFieldAccessorsInitialized(UserInfo.class, AppInfoBuilder.class);
  }

  public final boolean isInitialized()
  {
    // Only type and summary are required. The answer is worked out once and cached in
    // memoizedIsInitialized.
    int i = this.memoizedIsInitialized;
    boolean bool;
    if (i != -1)
    {
      bool = i == 1;
    }
    else if (!hasType())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else if (!hasSummary())
    {
      this.memoizedIsInitialized = 0;
      bool = false;
    }
    else
    {
      this.memoizedIsInitialized = 1;
      bool = true;
    }
    return bool;
  }

  public final boolean hasCover()
  {
    return (0x80 & this.bitField0) == 128;
  }

  public final boolean hasTag()
  {
    return (0x100 & this.bitField0) == 256;
  }

  public final boolean hasCategory()
  {
    return (0x200 & this.bitField0) == 512;
  }

  public final boolean hasContent()
  {
    return (0x400 & this.bitField0) == 1024;
  }

  public final boolean hasExtra()
  {
    return (0x800 & this.bitField0) == 2048;
  }

  public final Message.Builder newBuilderForType()
  {
    // Both overloads return a new empty builder; the parent argument is not used.
    return AppInfoBuilder.create();
  }

  protected final Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return AppInfoBuilder.create();
  }

  public final boolean hasNote()
  {
    return (0x1000 & this.bitField0) == 4096;
  }

  public final boolean hasRegion()
  {
    return (0x2000 & this.bitField0) == 8192;
  }

  public final boolean hasVersion()
  {
    return (0x4000 & this.bitField0) == 16384;
  }

  public final boolean hasUrl()
  {
    return (32768 & this.bitField0) == 32768;
  }

  public final boolean hasHost()
  {
    return (65536 & this.bitField0) == 65536;
  }

  public final boolean hasPath()
  {
    return (131072 & this.bitField0) == 131072;
  }

  public final Message.Builder toBuilder()
  {
    // Returns a builder seeded with this message's contents; later changes to it do not touch this
    // instance's fields.
    return toBuilderInternal();
  }

  protected final Object writeReplace()
      throws ObjectStreamException
  {
    // Java serialization goes through the base class's replacement object.
    return super.writeReplace();
  }

  public final void writeTo(CodedOutputStream paramCodedOutputStream)
      throws IOException
  {
    // Called first so the size is memoized and String fields are cached as ByteStrings before
    // writing. The returned value itself is not needed.
    getSerializedSize();
    int i = this.bitField0;
    // Fields are written in ascending field-number order and only when their bit is set. For
    // example, bitField0 = 0x5 writes type, then summary.
    if ((i & 0x1) == 1)
      paramCodedOutputStream.writeInt32(1, this.type);

    i = this.bitField0;
    if ((i & 0x2) == 2)
      paramCodedOutputStream.writeBytes(2, getTitleBytes());

    i = this.bitField0;
    if ((i & 0x4) == 4)
      paramCodedOutputStream.writeBytes(3, getSummaryBytes());

    i = this.bitField0;
    if ((i & 0x8) == 8)
      paramCodedOutputStream.writeBytes(4, getAuthorBytes());

    i = this.bitField0;
    if ((i & 0x10) == 16)
      paramCodedOutputStream.writeBytes(5, getSourceBytes());

    i = this.bitField0;
    if ((i & 0x20) == 32)
      paramCodedOutputStream.writeBytes(6, getLinkBytes());

    i = this.bitField0;
    if ((i & 0x40) == 64)
      paramCodedOutputStream.writeBytes(7, getImageBytes());

    i = this.bitField0;
    if ((i & 0x80) == 128)
      paramCodedOutputStream.writeBytes(8, getCoverBytes());

    i = this.bitField0;
    if ((i & 0x100) == 256)
      paramCodedOutputStream.writeBytes(9, getTagBytes());

    i = this.bitField0;
    if ((i & 0x200) == 512)
      paramCodedOutputStream.writeBytes(10, getCategoryBytes());

    i = this.bitField0;
    if ((i & 0x400) == 1024)
      paramCodedOutputStream.writeBytes(11, getContentBytes());

    i = this.bitField0;
    if ((i & 0x800) == 2048)
      paramCodedOutputStream.writeBytes(12, getExtraBytes());

    i = this.bitField0;
    if ((i & 0x1000) == 4096)
      paramCodedOutputStream.writeBytes(13, getNoteBytes());

    i = this.bitField0;
    if ((i & 0x2000) == 8192)
      paramCodedOutputStream.writeBytes(14, getRegionBytes());

    i = this.bitField0;
    if ((i & 0x4000) == 16384)
      paramCodedOutputStream.writeBytes(15, getVersionBytes());

    i = this.bitField0;
    if ((i & 32768) == 32768)
      paramCodedOutputStream.writeBytes(16, getUrlBytes());

    i = this.bitField0;
    if ((i & 65536) == 65536)
      paramCodedOutputStream.writeBytes(17, getHostBytes());

    i = this.bitField0;
    if ((i & 131072) == 131072)
      paramCodedOutputStream.writeBytes(18, getPathBytes());

    // Unknown fields are written last, after all known fields.
    getUnknownFields().writeTo(paramCodedOutputStream);
  }

  // String getters that the field accessor table needs.
  public final String getTitle() { Object o = this.title; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  /**
   * Each getter returns a String as is or decodes a ByteString as UTF-8 on every call. Unlike
   * getXBytes, it never stores the converted value back.
   */
  public final String getSummary() { Object o = this.summary; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getAuthor() { Object o = this.author; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getSource() { Object o = this.source; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getLink() { Object o = this.link; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getImage() { Object o = this.image; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getCover() { Object o = this.cover; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getTag() { Object o = this.tag; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getCategory() { Object o = this.category; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getContent() { Object o = this.content; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getExtra() { Object o = this.extra; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getNote() { Object o = this.note; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getRegion() { Object o = this.region; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getVersion() { Object o = this.version; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getUrl() { Object o = this.url; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getHost() { Object o = this.host; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
  public final String getPath() { Object o = this.path; return (o instanceof String ? (String) o : ((ByteString) o).toStringUtf8()); }
}
