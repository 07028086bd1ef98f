/*
 * Empty interface shared by AppStatus and AppStatusBuilder, on top of MessageOrBuilder.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.MessageOrBuilder;

public interface AppStatusOrBuilder extends MessageOrBuilder
{
}
