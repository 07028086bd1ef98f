/*
 * Turns a coded input stream into an AppDetail by calling its package-visible parsing constructor.
 * The AbstractParser base class supplies the parseFrom overloads and the isInitialized check on
 * top.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class AppDetailParser extends AbstractParser<AppDetail>
{
  public final AppDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new AppDetail(input, extensionRegistry, (byte)0);
  }
}
