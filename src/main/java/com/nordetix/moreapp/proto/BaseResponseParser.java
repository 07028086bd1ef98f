/*
 * Backs BaseResponse.PARSER. parsePartialFrom runs BaseResponse's stream constructor, and
 * AbstractParser's parseFrom variants build on it and add the required-field check.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BaseResponseParser extends AbstractParser<BaseResponse> {
    @Override
    public BaseResponse parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new BaseResponse(input, extensionRegistry, (byte) 0);
    }
}
