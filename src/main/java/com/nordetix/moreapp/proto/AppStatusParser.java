package com.nordetix.moreapp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser that builds an AppStatus directly from the stream without checking required fields; that
 * check is done by AbstractParser.parseFrom.
 */
final class AppStatusParser extends AbstractParser<AppStatus>
{
  public final AppStatus parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return new AppStatus(paramCodedInputStream, paramExtensionRegistryLite, (byte)0);
  }
}
