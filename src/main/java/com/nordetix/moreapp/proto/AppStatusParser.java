/*
 * Turns a coded input stream into an AppStatus through its package-visible parsing constructor.
 * AbstractParser adds the parseFrom overloads and the completeness check.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class AppStatusParser extends AbstractParser<AppStatus>
{
  public final AppStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new AppStatus(input, extensionRegistry, (byte)0);
  }
}
