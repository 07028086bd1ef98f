/*
 * Parser that builds each UserInfo by running its stream constructor; UserInfo.PARSER holds an
 * instance.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class UserInfoParser extends AbstractParser<UserInfo>
{

  public final UserInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    // A parse failure surfaces as InvalidProtocolBufferException carrying the partly read message.
    return new UserInfo(input, extensionRegistry, (byte)0);
  }
}
