/*
 * Mutable builder for an AppDetail message with five fields: an int code, three text fields and an
 * int priority. Values arrive from setters, from another AppDetail through mergeFrom, or from a
 * CodedInputStream that AppDetail.PARSER reads and this builder then merges. bitField0 records
 * which fields are set: merges and setters turn bits on, and clear and the clearX methods turn
 * them off. buildUnchecked copies those bits into the message so its has-methods report the same
 * presence. build checks required fields before returning, while buildPartial and clone skip that
 * check.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

/**
 * Extends the raw GeneratedMessage.Builder, so the overrides below return base builder and Message
 * types. The setters and mergeFrom(AppDetail) return ItemInfoBuilder for chaining.
 */
public final class ItemInfoBuilder extends GeneratedMessage.Builder
		implements ItemInfoOrBuilder {

	/**
	 * Presence bits: 0x1 code, 0x2 title, 0x4 summary, 0x8 content, 0x10 priority. A value counts
	 * as present to the has-methods only while its bit is set.
	 */
	private int bitField0;
	private int code;
	/**
	 * Holds a String (from the constructor, setTitle or clear) or a ByteString copied from a
	 * merged AppDetail. getTitle decodes the ByteString form as UTF-8 on every call, and summary
	 * and content follow the same rule.
	 */
	private Object title;
	private Object summary;
	private Object content;
	private int priority;

	/**
	 * Text fields start as empty strings rather than null, so the getters and buildUnchecked never
	 * see null. All presence bits start at zero.
	 */
	ItemInfoBuilder() {
		title = "";
		summary = "";
		content = "";
	}

	static ItemInfoBuilder create() {
		return new ItemInfoBuilder();
	}

	private ItemInfoBuilder parseFromStream(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		AppDetail parsedMessage = null;
		try {
			parsedMessage = AppDetail.PARSER.parsePartialFrom(
					input, extensionRegistry);
			return this;
		} catch (InvalidProtocolBufferException e) {
			// Taking the unfinished message from the exception is what lets the finally block
			// merge the fields read before the failure. The original exception is then rethrown.
			parsedMessage = (AppDetail) e.getUnfinishedMessage();
			throw e;
		} finally {
			// Whatever was read, even partially, is merged into this builder.
			if (parsedMessage != null) {
				mergeFrom(parsedMessage);
			}
		}
	}

	private AppDetail buildChecked() {
		// Builds without checks first, then throws the library's uninitialized-message exception
		// if the built message reports a missing required field.
		AppDetail localAppDetail = buildUnchecked();
		if (!localAppDetail.isInitialized()) {
			throw newUninitializedMessageException(localAppDetail);
		}
		return localAppDetail;
	}

	private AppDetail buildUnchecked() {
		// Every value is copied whether or not its bit is set, so an unset field carries its
		// default (0 or an empty string) into the message.
		AppDetail localAppDetail = new AppDetail(
				this, (byte) 0);
		int bitField0 = this.bitField0;
		// i collects the presence bits handed to the message. For example, bitField0 = 0x5 (code
		// and summary set) yields i = 0x5, and any bit above 0x10 is dropped.
		int i = 0;
		if ((bitField0 & 0x1) == 1) {
			i |= 1;
		}
		localAppDetail.code = this.code;
		if ((bitField0 & 0x2) == 2) {
			i |= 2;
		}
		localAppDetail.title = this.title;
		if ((bitField0 & 0x4) == 4) {
			i |= 4;
		}
		localAppDetail.summary = this.summary;
		if ((bitField0 & 0x8) == 8) {
			i |= 8;
		}
		localAppDetail.content = this.content;
		if ((bitField0 & 0x10) == 16) {
			i |= 16;
		}
		localAppDetail.priority = this.priority;

		localAppDetail.bitField = i;
		onBuilt();
		return localAppDetail;
	}

	public final ItemInfoBuilder mergeFrom(
			AppDetail paramAppDetail) {
		// Identity check against the shared default instance: merging it would set nothing, so it
		// returns before any has-checks.
		if (paramAppDetail == AppDetail
				.getDefaultInstance()) {
			return this;
		}
		// Only fields present in the source overwrite this builder's values and set their bits.
		// Absent fields leave the current values and bits untouched.
		if (paramAppDetail.hasCode()) {
			code = paramAppDetail.getCode();
			bitField0 |= 0x1;
			onChanged();
		}
		if (paramAppDetail.hasTitle()) {
			bitField0 |= 0x2;
			// The raw field is copied, so a ByteString read off the wire stays a ByteString here
			// until getTitle decodes it.
			title = paramAppDetail.title;
			onChanged();
		}
		if (paramAppDetail.hasSummary()) {
			bitField0 |= 0x4;
			summary = paramAppDetail.summary;
			onChanged();
		}
		if (paramAppDetail.hasContent()) {
			bitField0 |= 0x8;
			content = paramAppDetail.content;
			onChanged();
		}
		if (paramAppDetail.hasPriority()) {
			priority = paramAppDetail.getPriority();
			bitField0 |= 0x10;
			onChanged();
		}
		// Unknown fields from the source are merged as well, so a clone or re-serialization keeps
		// them.
		mergeUnknownFields(paramAppDetail
				.getUnknownFields());
		return this;
	}

	@Override
	public final Message build() {
		return buildChecked();
	}

	@Override
	public final Message buildPartial() {
		return buildUnchecked();
	}

	@Override
	public final GeneratedMessage.Builder clear() {
		super.clear();
		code = 0;
		// Each mask clears exactly one presence bit: 0xFFFFFFFE clears 0x1, 0xFFFFFFFD clears 0x2,
		// and so on up to 0xFFFFFFEF for 0x10. All other bits are left intact.
		bitField0 &= 0xFFFFFFFE;
		title = "";
		bitField0 &= 0xFFFFFFFD;
		summary = "";
		bitField0 &= 0xFFFFFFFB;
		content = "";
		bitField0 &= 0xFFFFFFF7;
		priority = 0;
		bitField0 &= 0xFFFFFFEF;
		return this;

	}

	@Override
	public final GeneratedMessage.Builder clone() {
		// Copies through an unchecked built message, so cloning works even when required fields
		// are missing. The new builder receives the same present values, bits and unknown fields.
		return new ItemInfoBuilder().mergeFrom(buildUnchecked());

	}

	@Override
	public final Message getDefaultInstanceForType() {
		return AppDetail.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return MoreAppProto.htmlResDescriptor;

	}

	@Override
	protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// ensureFieldAccessorsInitialized binds the descriptor's fields to AppDetail and this
		// builder, then returns the table for reflective access.
		return MoreAppProto.htmlResFieldAccessors.ensureFieldAccessorsInitialized(
				AppDetail.class,
				ItemInfoBuilder.class);
	}

	@Override
	public final boolean isInitialized() {
		// The required fields are code (0x1), summary (0x4), content (0x8) and priority (0x10);
		// title is not checked. For example, bitField0 = 0x1D passes, while 0x1B fails because the
		// summary bit is missing.
		int i = (bitField0 & 0x1) == 1 ? 1 : 0;
		if (i == 0) {
			return false;
		}
		i = (bitField0 & 0x4) == 4 ? 1 : 0;
		if (i == 0) {
			return false;
		}
		i = (bitField0 & 0x8) == 8 ? 1 : 0;
		if (i == 0) {
			return false;
		}

		i = (bitField0 & 0x10) == 16 ? 1 : 0;
		if (i == 0) {
			return false;
		}
		return true;
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(Message paramMessage) {
		// An AppDetail takes the typed merge above. Any other message type falls back to the base
		// class's descriptor-driven merge.
		if (paramMessage instanceof AppDetail) {
			return mergeFrom((AppDetail) paramMessage);
		}
		super.mergeFrom(paramMessage);
		return this;
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(CodedInputStream paramCodedInputStream,
			ExtensionRegistryLite paramExtensionRegistryLite)
			throws InvalidProtocolBufferException {
		// Fields read from the stream are merged on top, so values for fields the input lacks
		// survive.
		return parseFromStream(paramCodedInputStream, paramExtensionRegistryLite);
	}

	// Accessors that GeneratedMessage.FieldAccessorTable looks up by the names in DescriptorAssigner.
	public int getCode() { return code; }
	/**
	 * Each has-method tests one bit from the table at bitField0.
	 */
	public boolean hasCode() { return (bitField0 & 0x1) == 0x1; }
	/**
	 * Setters store the value, set the bit and call onChanged. The clear methods restore the
	 * default, drop the bit and also call onChanged.
	 */
	public ItemInfoBuilder setCode(int value) { bitField0 |= 0x1; code = value; onChanged(); return this; }
	public ItemInfoBuilder clearCode() { bitField0 &= ~0x1; code = 0; onChanged(); return this; }
	public String getTitle() { return (title instanceof String ? (String) title : ((ByteString) title).toStringUtf8()); }
	public boolean hasTitle() { return (bitField0 & 0x2) == 0x2; }
	/**
	 * Null is rejected up front so a text field never holds null; setSummary and setContent do the
	 * same.
	 */
	public ItemInfoBuilder setTitle(String value) { if (value == null) { throw new NullPointerException(); } bitField0 |= 0x2; title = value; onChanged(); return this; }
	public ItemInfoBuilder clearTitle() { bitField0 &= ~0x2; title = ""; onChanged(); return this; }
	public String getSummary() { return (summary instanceof String ? (String) summary : ((ByteString) summary).toStringUtf8()); }
	public boolean hasSummary() { return (bitField0 & 0x4) == 0x4; }
	public ItemInfoBuilder setSummary(String value) { if (value == null) { throw new NullPointerException(); } bitField0 |= 0x4; summary = value; onChanged(); return this; }
	public ItemInfoBuilder clearSummary() { bitField0 &= ~0x4; summary = ""; onChanged(); return this; }
	public String getContent() { return (content instanceof String ? (String) content : ((ByteString) content).toStringUtf8()); }
	public boolean hasContent() { return (bitField0 & 0x8) == 0x8; }
	public ItemInfoBuilder setContent(String value) { if (value == null) { throw new NullPointerException(); } bitField0 |= 0x8; content = value; onChanged(); return this; }
	public ItemInfoBuilder clearContent() { bitField0 &= ~0x8; content = ""; onChanged(); return this; }
	public int getPriority() { return priority; }
	public boolean hasPriority() { return (bitField0 & 0x10) == 0x10; }
	public ItemInfoBuilder setPriority(int value) { bitField0 |= 0x10; priority = value; onChanged(); return this; }
	public ItemInfoBuilder clearPriority() { bitField0 &= ~0x10; priority = 0; onChanged(); return this; }
}
