/*
 * Holds a protobuf message with two fields: a repeated list of Uint32Arr sub-messages (field 1)
 * and a signed 64-bit integer (field 2). Instances do not change after they are built, and all
 * changes go through the nested Builder. The Builder collects values or reads wire bytes tag by
 * tag in mergeFrom, then hands its list and integer to a new message in buildPartial. One shared
 * PARSER fills a fresh Builder for every static parseFrom variant. Serialized size and hash code
 * are computed once and cached on the message, which holds only because its fields never change
 * afterwards.
 */
package lig.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DecodeBody extends GeneratedMessageV3 implements DecodeBodyOrBuilder {

    private static final long serialVersionUID = 0L;

    public static final int DECODEVALUE_FIELD_NUMBER = 1;
    /**
     * Fixed once the message exists. It is either the empty list from the no-argument constructor
     * or the list handed over by the Builder, which is wrapped unmodifiable or produced by a
     * RepeatedFieldBuilderV3.
     */
    private List<Uint32Arr> decodevalue_;

    public static final int DECODEINDEX_FIELD_NUMBER = 2;

    /**
     * Zero is the wire default. writeTo and getSerializedSize skip it, so a zero value adds no
     * bytes to the output.
     */
    private long decodeindex_ = 0L;

    /**
     * Used only by Builder.buildPartial. The fields are filled in afterwards by the builder, not
     * here.
     */
    private DecodeBody(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the empty state used by DEFAULT_INSTANCE and newInstance: no list entries and an
     * index of zero.
     */
    private DecodeBody() {
        decodevalue_ = Collections.emptyList();
    }

    /**
     * Used by the reflection machinery to create empty instances. It returns a new empty message
     * each time, not DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new DecodeBody();
    }

    /**
     * The descriptor comes from Detect, which must be loaded before any reflection-based call on
     * this type.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Detect.internal_static_lig_sdk_DecodeBody_descriptor;
    }

    /**
     * Ties reflective field access to this class and its Builder. The table sets up its accessors
     * on first use.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Detect.internal_static_lig_sdk_DecodeBody_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DecodeBody.class, Builder.class);
    }

    /**
     * Returns the stored list itself, so callers must not modify it. A list set by the builder is
     * unmodifiable.
     */
    @Override
    public List<Uint32Arr> getDecodevalueList() {
        return decodevalue_;
    }

    @Override
    public List<? extends Uint32ArrOrBuilder>
    getDecodevalueOrBuilderList() {
        return decodevalue_;
    }

    @Override
    public int getDecodevalueCount() {
        return decodevalue_.size();
    }

    @Override
    public Uint32Arr getDecodevalue(int index) {
        return decodevalue_.get(index);
    }

    @Override
    public Uint32ArrOrBuilder getDecodevalueOrBuilder(
            int index) {
        return decodevalue_.get(index);
    }

    @Override
    public long getDecodeindex() {
        return decodeindex_;
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // No field is required, so there is nothing to validate. The result is cached as true, and
        // every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Each list entry is written as its own length-delimited record with field number 1, in
        // list order. An empty list writes nothing.
        for (int i = 0; i < decodevalue_.size(); i++) {
            output.writeMessage(1, decodevalue_.get(i));
        }
        // Skipped at zero so the default value takes no space. A reader sees the same zero when
        // the field is missing.
        if (decodeindex_ != 0L) {
            output.writeInt64(2, decodeindex_);
        }
        // Fields the parser did not recognise are written back after the known ones, so they
        // survive a read-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Any other value is a size already computed for this
        // unchanging message.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        for (int i = 0; i < decodevalue_.size(); i++) {
            // Each entry costs one tag byte, the varint of its length, and its bytes. For example,
            // an entry of 5 bytes costs 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, decodevalue_.get(i));
        }
        if (decodeindex_ != 0L) {
            // Costs one tag byte plus the varint length of the value. For example, 300 needs 1 + 2
            // = 3 bytes, and any negative value uses a 10-byte varint, 11 bytes in all.
            size += CodedOutputStream
                    .computeInt64Size(2, decodeindex_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares the lists element by element, the integer by value, and the unknown fields. Any
     * object that is not a DecodeBody falls back to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DecodeBody)) {
            return super.equals(obj);
        }
        DecodeBody other = (DecodeBody) obj;

        if (!getDecodevalueList()
                .equals(other.getDecodevalueList()))
            return false;
        if (getDecodeindex() != other.getDecodeindex())
            return false;
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks a hash that has not been computed. A hash that happens to equal zero is
        // therefore recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number with its value. The list counts only
        // when it is non-empty, so an empty list hashes like an absent one. The index is always
        // mixed in, even at zero.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getDecodevalueCount() > 0) {
            hash = (37 * hash) + DECODEVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getDecodevalueList().hashCode();
        }
        hash = (37 * hash) + DECODEINDEX_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getDecodeindex());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. Byte-based variants throw
     * InvalidProtocolBufferException on malformed input.
     */
    public static DecodeBody parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DecodeBody parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DecodeBody parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DecodeBody parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DecodeBody parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DecodeBody parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as a single message. To read one of several messages on the same
     * stream, use parseDelimitedFrom.
     */
    public static DecodeBody parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DecodeBody parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * follow each other on one stream.
     */
    public static DecodeBody parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static DecodeBody parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DecodeBody parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DecodeBody parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's fields into a new builder through mergeFrom(DecodeBody).
     */
    public static Builder newBuilder(DecodeBody prototype) {
        return DEFAULT_INSTANCE.toBuilder().
                mergeFrom(prototype);
    }

    /**
     * Skips the merge for the default instance, since it has nothing to copy.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder with a parent, which is used when this message is nested inside another
     * builder.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart used to create messages. The list lives either in decodevalue_ or, once
     * nested element builders are requested, in decodevalueBuilder_. Whenever decodevalueBuilder_
     * is non-null, decodevalue_ is null and every accessor goes through the field builder instead.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            DecodeBodyOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Detect.internal_static_lig_sdk_DecodeBody_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Detect.internal_static_lig_sdk_DecodeBody_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DecodeBody.class, Builder.class);
        }

        // Construct using lig.sdk.DecodeBody.newBuilder()
        private Builder() {
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
        }

        /**
         * Resets both fields and both presence bits. In field-builder mode, the
         * RepeatedFieldBuilderV3 is emptied and kept rather than dropped.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            if (decodevalueBuilder_ == null) {
                decodevalue_ = Collections.emptyList();
            } else {
                decodevalue_ = null;
                decodevalueBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            decodeindex_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Detect.internal_static_lig_sdk_DecodeBody_descriptor;
        }

        @Override
        public DecodeBody getDefaultInstanceForType() {
            return DecodeBody.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus an initialization check. That check never fails here, because
         * isInitialized always returns true.
         */
        @Override
        public DecodeBody build() {
            DecodeBody result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * The order matters. The repeated field is handed over first, then the scalar field only
         * if a presence bit is set, and only then is onBuilt called.
         */
        @Override
        public DecodeBody buildPartial() {
            DecodeBody result = new DecodeBody(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * In list mode, the builder's list is frozen as unmodifiable and bit 0x1 is cleared. The
         * message and the builder then share one list, and any later builder edit first copies it
         * through ensureDecodevalueIsMutable.
         */
        private void buildPartialRepeatedFields(DecodeBody result) {
            if (decodevalueBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    decodevalue_ = Collections.unmodifiableList(decodevalue_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.decodevalue_ = decodevalue_;
            } else {
                result.decodevalue_ = decodevalueBuilder_.build();
            }
        }

        /**
         * Copies decodeindex_ only if bit 0x2 is set. Otherwise the message keeps its own default
         * of zero.
         */
        private void buildPartial0(DecodeBody result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.decodeindex_ = decodeindex_;
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Sends a DecodeBody to the typed merge below. Any other Message goes through the generic
         * reflection-based merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof DecodeBody) {
                return mergeFrom((DecodeBody) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Appends the other message's list to this one. The index is overwritten only when the
         * other's index is non-zero, so merging a message with index zero leaves this builder's
         * index unchanged.
         */
        public Builder mergeFrom(DecodeBody other) {
            // The default instance carries no values, so merging it is skipped.
            if (other == DecodeBody.getDefaultInstance())
                return this;
            if (decodevalueBuilder_ == null) {
                if (!other.decodevalue_.isEmpty()) {
                    // If this list is empty, the other message's unmodifiable list is shared
                    // instead of copied, and bit 0x1 is cleared. For example, merging three
                    // entries into an empty builder shares them; a later add copies the three into
                    // a new ArrayList and appends a fourth.
                    if (decodevalue_.isEmpty()) {
                        decodevalue_ = other.decodevalue_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureDecodevalueIsMutable();
                        decodevalue_.addAll(other.decodevalue_);
                    }
                    onChanged();
                }
            } else {
                if (!other.decodevalue_.isEmpty()) {
                    // An empty field builder is disposed and replaced by the shared list. It is
                    // recreated straight away only when alwaysUseFieldBuilders is set.
                    if (decodevalueBuilder_.isEmpty()) {
                        decodevalueBuilder_.dispose();
                        decodevalueBuilder_ = null;
                        decodevalue_ = other.decodevalue_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        decodevalueBuilder_ =
                                alwaysUseFieldBuilders ?
                                        getDecodevalueFieldBuilder() : null;
                    } else {
                        decodevalueBuilder_.addAllMessages(other.decodevalue_);
                    }
                }
            }
            if (other.getDecodeindex() != 0L) {
                setDecodeindex(other.getDecodeindex());
            }
            // Unknown fields from the other message are merged in as well, so they appear in the
            // built result.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until the end of input (tag 0) or an end-group tag. List entries are added in
         * arrival order, and a later index value overwrites an earlier one. A null registry is
         * rejected before any byte is read.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three, ORed with the wire type.
                    // Field 1 as length-delimited gives 1 << 3 | 2 = 10, and field 2 as varint
                    // gives 2 << 3 | 0 = 16.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            Uint32Arr m =
                                    input.readMessage(
                                            Uint32Arr.parser(),
                                            extensionRegistry);
                            if (decodevalueBuilder_ == null) {
                                ensureDecodevalueIsMutable();
                                decodevalue_.add(m);
                            } else {
                                decodevalueBuilder_.addMessage(m);
                            }
                            break;
                        } // case 10
                        // Sets bit 0x2 even when the value read is zero, so buildPartial0 copies
                        // whatever was read.
                        case 16: {
                            decodeindex_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        // Any other tag is kept as an unknown field, including field 1 or 2 with a
                        // different wire type. parseUnknownField returns false only for an
                        // end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protobuf exception wraps an IOException, that IOException is rethrown
                // instead, so stream failures surface as IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so values already read are still reported as
                // changes.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 means decodevalue_ is a mutable list owned by this builder. Bit 0x2 means
         * decodeindex_ has been set.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list and is replaced by a private ArrayList on the
         * first write.
         */
        private List<Uint32Arr> decodevalue_ =
                Collections.emptyList();

        /**
         * Copy-on-write: copies the current list into a new ArrayList only when bit 0x1 is clear.
         * This way a list shared with a built message or another message is never mutated.
         */
        private void ensureDecodevalueIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                decodevalue_ = new ArrayList<Uint32Arr>(decodevalue_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Created lazily by getDecodevalueFieldBuilder when nested element builders are requested.
         * While it is null, the plain list is used.
         */
        private RepeatedFieldBuilderV3<
                Uint32Arr, Uint32Arr.Builder, Uint32ArrOrBuilder> decodevalueBuilder_;

        /**
         * Returns an unmodifiable view in list mode, so callers cannot edit the list without going
         * through the copy-on-write check.
         */
        @Override
        public List<Uint32Arr> getDecodevalueList() {
            if (decodevalueBuilder_ == null) {
                return Collections.unmodifiableList(decodevalue_);
            } else {
                return decodevalueBuilder_.getMessageList();
            }
        }

        @Override
        public int getDecodevalueCount() {
            if (decodevalueBuilder_ == null) {
                return decodevalue_.size();
            } else {
                return decodevalueBuilder_.getCount();
            }
        }

        @Override
        public Uint32Arr getDecodevalue(int index) {
            if (decodevalueBuilder_ == null) {
                return decodevalue_.get(index);
            } else {
                return decodevalueBuilder_.getMessage(index);
            }
        }

        /**
         * In list mode, a null value is rejected here; in field-builder mode, the check is left to
         * RepeatedFieldBuilderV3. An index outside 0 to count-1 throws from the list.
         */
        public Builder setDecodevalue(
                int index, Uint32Arr value) {
            if (decodevalueBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDecodevalueIsMutable();
                decodevalue_.set(index, value);
                onChanged();
            } else {
                decodevalueBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * builderForValue is built at call time, so later changes to it do not reach this list.
         */
        public Builder setDecodevalue(
                int index, Uint32Arr.Builder builderForValue) {
            if (decodevalueBuilder_ == null) {
                ensureDecodevalueIsMutable();
                decodevalue_.set(index, builderForValue.build());
                onChanged();
            } else {
                decodevalueBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends to the end. A null value throws NullPointerException in either mode.
         */
        public Builder addDecodevalue(Uint32Arr value) {
            if (decodevalueBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDecodevalueIsMutable();
                decodevalue_.add(value);
                onChanged();
            } else {
                decodevalueBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later entries right. The index may equal the count, which
         * appends.
         */
        public Builder addDecodevalue(
                int index, Uint32Arr value) {
            if (decodevalueBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDecodevalueIsMutable();
                decodevalue_.add(index, value);
                onChanged();
            } else {
                decodevalueBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addDecodevalue(
                Uint32Arr.Builder builderForValue) {
            if (decodevalueBuilder_ == null) {
                ensureDecodevalueIsMutable();
                decodevalue_.add(builderForValue.build());
                onChanged();
            } else {
                decodevalueBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addDecodevalue(
                int index, Uint32Arr.Builder builderForValue) {
            if (decodevalueBuilder_ == null) {
                ensureDecodevalueIsMutable();
                decodevalue_.add(index, builderForValue.build());
                onChanged();
            } else {
                decodevalueBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Adds values in iteration order after making the list private.
         * AbstractMessageLite.Builder.addAll rejects null elements.
         */
        public Builder addAllDecodevalue(
                Iterable<? extends Uint32Arr> values) {
            if (decodevalueBuilder_ == null) {
                ensureDecodevalueIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, decodevalue_);
                onChanged();
            } else {
                decodevalueBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list rather than clearing in place, because the current list
         * may be shared with a built message.
         */
        public Builder clearDecodevalue() {
            if (decodevalueBuilder_ == null) {
                decodevalue_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                decodevalueBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies the list first if it is shared, then removes the entry. Entries after index each
         * move one position left.
         */
        public Builder removeDecodevalue(int index) {
            if (decodevalueBuilder_ == null) {
                ensureDecodevalueIsMutable();
                decodevalue_.remove(index);
                onChanged();
            } else {
                decodevalueBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the builder to field-builder mode if it is not already in it, so the returned
         * element builder stays linked to this list.
         */
        public Uint32Arr.Builder getDecodevalueBuilder(
                int index) {
            return getDecodevalueFieldBuilder().getBuilder(index);
        }

        @Override
        public Uint32ArrOrBuilder getDecodevalueOrBuilder(
                int index) {
            if (decodevalueBuilder_ == null) {
                return decodevalue_.get(index);
            } else {
                return decodevalueBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends Uint32ArrOrBuilder>
        getDecodevalueOrBuilderList() {
            if (decodevalueBuilder_ != null) {
                return decodevalueBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(decodevalue_);
            }
        }

        /**
         * Appends an empty element builder and returns it to be filled in. The entry is part of
         * the list immediately.
         */
        public Uint32Arr.Builder addDecodevalueBuilder() {
            return getDecodevalueFieldBuilder().addBuilder(
                    Uint32Arr.getDefaultInstance());
        }

        public Uint32Arr.Builder addDecodevalueBuilder(
                int index) {
            return getDecodevalueFieldBuilder().addBuilder(
                    index, Uint32Arr.getDefaultInstance());
        }

        public List<Uint32Arr.Builder>
        getDecodevalueBuilderList() {
            return getDecodevalueFieldBuilder().getBuilderList();
        }

        /**
         * Moves the plain list into a new RepeatedFieldBuilderV3. It passes whether the list is
         * privately owned (bit 0x1), so the field builder knows whether it must copy before
         * editing.
         */
        private RepeatedFieldBuilderV3<
                Uint32Arr, Uint32Arr.Builder, Uint32ArrOrBuilder>
        getDecodevalueFieldBuilder() {
            if (decodevalueBuilder_ == null) {
                decodevalueBuilder_ = new RepeatedFieldBuilderV3<
                        Uint32Arr, Uint32Arr.Builder, Uint32ArrOrBuilder>(
                        decodevalue_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // From here on decodevalue_ is not used, since every accessor checks
                // decodevalueBuilder_ first.
                decodevalue_ = null;
            }
            return decodevalueBuilder_;
        }

        private long decodeindex_;

        @Override
        public long getDecodeindex() {
            return decodeindex_;
        }

        /**
         * Sets bit 0x2 even for zero, so a built message takes the value. Only clearDecodeindex or
         * clear removes the bit.
         */
        public Builder setDecodeindex(long value) {

            decodeindex_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Clears the presence bit and restores zero, the value a message has when the field is
         * absent.
         */
        public Builder clearDecodeindex() {
            bitField0_ = (bitField0_ & ~0x00000002);
            decodeindex_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Shared empty message returned by getDefaultInstance. mergeFrom compares against it by
     * identity to skip empty merges.
     */
    private static final DecodeBody DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DecodeBody();
    }

    public static DecodeBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by filling a new Builder. On any failure, the thrown exception carries the partially
     * built message holding whatever was read so far.
     */
    private static final Parser<DecodeBody>
            PARSER = new AbstractParser<DecodeBody>() {
        @Override
        public DecodeBody parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Plain I/O errors are wrapped as well, so every failure leaves this parser as an
                // InvalidProtocolBufferException.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial, not build, so no initialization check runs here.
            return builder.buildPartial();
        }
    };

    /**
     * This same PARSER instance backs every static parseFrom method.
     */
    public static Parser<DecodeBody> parser() {
        return PARSER;
    }

    @Override
    public Parser<DecodeBody> getParserForType() {
        return PARSER;
    }

    @Override
    public DecodeBody getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
