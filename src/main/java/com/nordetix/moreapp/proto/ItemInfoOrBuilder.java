/*
 * Marker interface that adds nothing to MessageOrBuilder.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ItemInfoOrBuilder extends MessageOrBuilder
{
}
