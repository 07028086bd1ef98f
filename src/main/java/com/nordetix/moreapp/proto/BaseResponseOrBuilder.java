/*
 * A marker type shared by BaseResponse and BaseResponseBuilder; it declares nothing.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.MessageOrBuilder;

public interface BaseResponseOrBuilder extends MessageOrBuilder {
}
