package com.nordetix.moreapp.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Shared read interface for AppStatus and its builder. It adds nothing beyond MessageOrBuilder.
 */
public abstract interface AppStatusOrBuilder extends MessageOrBuilder
{
}
