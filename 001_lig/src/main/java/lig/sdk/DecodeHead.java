/*
 * Holds a message with three optional nested submessages, a DeviceInfo, a LidSecret and an OsInfo,
 * and converts it to and from the Protocol Buffers wire format. Each submessage's presence is
 * tracked by one bit in bitField0_, and the serializer, size, equals, hashCode and merge paths all
 * test that bit rather than the field reference. Values are assembled in the nested Builder, which
 * may hold each submessage either as a plain message or through a SingleFieldBuilderV3, and
 * buildPartial copies the set fields into a new instance that has no setters. Parsing goes through
 * the static PARSER, which creates a Builder, streams tags into it and builds the result.
 */
package lig.sdk;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code lig.sdk.DecodeHead}
 */
public final class DecodeHead extends
        GeneratedMessageV3 implements
        DecodeHeadOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use DecodeHead.newBuilder() to construct.
    private DecodeHead(GeneratedMessageV3.Builder<?> builder) {
        // Only base state is set up here; the three field references and bitField0_ are filled in
        // afterwards by Builder.buildPartial0, and only for fields whose presence bit is set in
        // the builder.
        super(builder);
    }

    /**
     * Leaves all three submessages null and bitField0_ at 0, which is the state of
     * DEFAULT_INSTANCE and of any empty message.
     */
    private DecodeHead() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Lets the library's reflection machinery create a blank instance; the result matches
        // DEFAULT_INSTANCE in content but is a distinct object.
        return new DecodeHead();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held as a static in Detect and shared with Builder.getDescriptor and
        // getDescriptorForType, so all three report the same schema.
        return Detect.internal_static_lig_sdk_DecodeHead_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to DecodeHead and Builder
        // when first needed, which is what lets setField and getField by descriptor reach the
        // typed getters and setters.
        return Detect.internal_static_lig_sdk_DecodeHead_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DecodeHead.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 for deviceinfo, 0x2 for lidsecret, 0x4 for osinfo; for example 0x5 means
     * deviceinfo and osinfo are set and lidsecret is not.
     */
    private int bitField0_;

    /**
     * Field numbers are used by hashCode and match the wire tags read in Builder.mergeFrom: tag =
     * (number << 3) | 2, so 1 gives 10, 2 gives 18 and 3 gives 26.
     */
    public static final int DEVICEINFO_FIELD_NUMBER = 1;
    /**
     * Null whenever the field was never set; readers should go through getDeviceinfo, which
     * substitutes the default instance.
     */
    private DeviceInfo deviceinfo_;

    /**
     * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
     *
     * @return Whether the deviceinfo field is set.
     */
    @Override
    public boolean hasDeviceinfo() {
        // Presence comes only from the bit, so a field set to an empty DeviceInfo still reports
        // true here.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
     *
     * @return The deviceinfo.
     */
    @Override
    public DeviceInfo getDeviceinfo() {
        // Never returns null: an unset field yields DeviceInfo.getDefaultInstance(), so callers
        // must use hasDeviceinfo to tell unset from empty.
        return deviceinfo_ == null ? DeviceInfo.getDefaultInstance() : deviceinfo_;
    }

    /**
     * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
     */
    @Override
    public DeviceInfoOrBuilder getDeviceinfoOrBuilder() {
        // On a built message the OrBuilder view is the same object as getDeviceinfo returns, since
        // no nested builder exists at this level.
        return deviceinfo_ == null ? DeviceInfo.getDefaultInstance() : deviceinfo_;
    }

    public static final int LIDSECRET_FIELD_NUMBER = 2;
    /**
     * Null until set; reads go through getLidsecret, which falls back to
     * LidSecret.getDefaultInstance().
     */
    private LidSecret lidsecret_;

    /**
     * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
     *
     * @return Whether the lidsecret field is set.
     */
    @Override
    public boolean hasLidsecret() {
        // Bit 0x2 alone decides presence, independent of whether the stored message has any
        // content.
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
     *
     * @return The lidsecret.
     */
    @Override
    public LidSecret getLidsecret() {
        // Returns the default LidSecret rather than null when the field is unset.
        return lidsecret_ == null ? LidSecret.getDefaultInstance() : lidsecret_;
    }

    /**
     * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
     */
    @Override
    public LidSecretOrBuilder getLidsecretOrBuilder() {
        return lidsecret_ == null ? LidSecret.getDefaultInstance() : lidsecret_;
    }

    public static final int OSINFO_FIELD_NUMBER = 3;
    /**
     * Null when unset; getOsinfo supplies OsInfo.getDefaultInstance() in that case.
     */
    private OsInfo osinfo_;

    /**
     * <code>.lig.sdk.OsInfo osinfo = 3;</code>
     *
     * @return Whether the osinfo field is set.
     */
    @Override
    public boolean hasOsinfo() {
        // Bit 0x4 marks osinfo present; it is set by the builder on set, merge or parse of field
        // 3.
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>.lig.sdk.OsInfo osinfo = 3;</code>
     *
     * @return The osinfo.
     */
    @Override
    public OsInfo getOsinfo() {
        // Returns OsInfo.getDefaultInstance() when unset, never null.
        return osinfo_ == null ? OsInfo.getDefaultInstance() : osinfo_;
    }

    /**
     * <code>.lig.sdk.OsInfo osinfo = 3;</code>
     */
    @Override
    public OsInfoOrBuilder getOsinfoOrBuilder() {
        return osinfo_ == null ? OsInfo.getDefaultInstance() : osinfo_;
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 1 known true, 0 known false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field check comes before caching 1, so every call on this type ends with true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order and only when their bit is set, so an unset
        // field contributes no bytes at all.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getDeviceinfo());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getLidsecret());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(3, getOsinfo());
        }
        // Unknown fields kept from parsing are appended last, so bytes this type did not recognise
        // survive a parse and reserialise round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation; afterwards the cached value is returned
        // without walking the fields.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize counts the tag, the length prefix and the body; a DeviceInfo
            // whose own encoding is 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, getDeviceinfo());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(2, getLidsecret());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(3, getOsinfo());
        }
        size += getUnknownFields().getSerializedSize();
        // Caching is valid because the fields of a built message cannot be changed through this
        // class.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects that are not DecodeHead are handed to the superclass comparison instead of being
        // rejected outright.
        if (!(obj instanceof DecodeHead)) {
            return super.equals(obj);
        }
        DecodeHead other = (DecodeHead) obj;

        // Presence is compared before content, so a message with deviceinfo unset and one with
        // deviceinfo set to an empty DeviceInfo are unequal even though both getters return equal
        // values.
        if (hasDeviceinfo() != other.hasDeviceinfo()) return false;
        if (hasDeviceinfo()) {
            if (!getDeviceinfo()
                    .equals(other.getDeviceinfo())) return false;
        }
        if (hasLidsecret() != other.hasLidsecret()) return false;
        if (hasLidsecret()) {
            if (!getLidsecret()
                    .equals(other.getLidsecret())) return false;
        }
        if (hasOsinfo() != other.hasOsinfo()) return false;
        if (hasOsinfo()) {
            if (!getOsinfo()
                    .equals(other.getOsinfo())) return false;
        }
        // Unknown fields take part in equality, so two messages that differ only in unrecognised
        // bytes are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that happens to equal 0 is recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field mixes its field number in before its value, so the same submessage in
        // different fields hashes differently; with only osinfo set the result is 29 * (53 * (37 *
        // (19 * 41 + descriptorHash) + 3) + osinfoHash) + unknownHash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasDeviceinfo()) {
            hash = (37 * hash) + DEVICEINFO_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceinfo().hashCode();
        }
        if (hasLidsecret()) {
            hash = (37 * hash) + LIDSECRET_FIELD_NUMBER;
            hash = (53 * hash) + getLidsecret().hashCode();
        }
        if (hasOsinfo()) {
            hash = (37 * hash) + OSINFO_FIELD_NUMBER;
            hash = (53 * hash) + getOsinfo().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static DecodeHead parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER, which builds without any required-field
        // check since this type has none.
        return PARSER.parseFrom(data);
    }

    public static DecodeHead parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DecodeHead parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DecodeHead parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DecodeHead parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Parses the whole array as one message; malformed input raises
        // InvalidProtocolBufferException carrying whatever was read.
        return PARSER.parseFrom(data);
    }

    public static DecodeHead parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DecodeHead parseFrom(InputStream input)
            throws IOException {
        // The InputStream variants pass through parseWithIOException so that stream failures
        // surface as IOException rather than wrapped protocol errors.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DecodeHead parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DecodeHead parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read one after another from a single stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static DecodeHead parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DecodeHead parseFrom(
            CodedInputStream input)
            throws IOException {
        // Parses from an already positioned CodedInputStream, consuming tags until the stream ends
        // or an end-group tag appears.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DecodeHead parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh, empty Builder independent of this instance's contents.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE skips the merge and returns a blank Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DecodeHead prototype) {
        // Starts from empty and merges the prototype, so only the prototype's set fields and
        // unknown fields end up in the builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Comparing by identity with DEFAULT_INSTANCE avoids a pointless merge of an empty
        // message.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged when this builder is modified, which keeps an
        // enclosing builder's cached state in step.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code lig.sdk.DecodeHead}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            DecodeHeadOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Detect.internal_static_lig_sdk_DecodeHead_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Detect.internal_static_lig_sdk_DecodeHead_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DecodeHead.class, Builder.class);
        }

        // Construct using lig.sdk.DecodeHead.newBuilder()
        private Builder() {
            // Top-level builder with no parent; edits here do not propagate anywhere else.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            // Used when this builder is nested inside another message's builder; the parent link
            // is set before any field builders are created.
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders flag is on, all three SingleFieldBuilderV3
            // instances are created at once, so every submessage is then held through its field
            // builder rather than the plain reference.
            if (DecodeHead.alwaysUseFieldBuilders) {
                getDeviceinfoFieldBuilder();
                getLidsecretFieldBuilder();
                getOsinfoFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Clearing the bits first makes every has method report false even before the
            // references are reset.
            bitField0_ = 0;
            deviceinfo_ = null;
            if (deviceinfoBuilder_ != null) {
                // dispose detaches the nested builder from this parent so later edits to it no
                // longer notify this builder.
                deviceinfoBuilder_.dispose();
                deviceinfoBuilder_ = null;
            }
            lidsecret_ = null;
            if (lidsecretBuilder_ != null) {
                lidsecretBuilder_.dispose();
                lidsecretBuilder_ = null;
            }
            osinfo_ = null;
            if (osinfoBuilder_ != null) {
                osinfoBuilder_.dispose();
                osinfoBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Detect.internal_static_lig_sdk_DecodeHead_descriptor;
        }

        @Override
        public DecodeHead getDefaultInstanceForType() {
            return DecodeHead.getDefaultInstance();
        }

        @Override
        public DecodeHead build() {
            // Because isInitialized on DecodeHead always yields true, this check passes and build
            // behaves like buildPartial.
            DecodeHead result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DecodeHead buildPartial() {
            DecodeHead result = new DecodeHead(this);
            // With no bits set the copy step is skipped, and the result keeps null fields,
            // matching an empty message.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt lets the library mark the builder as built so later edits are reported to
            // any parent.
            onBuilt();
            return result;
        }

        private void buildPartial0(DecodeHead result) {
            // Only fields whose bit is set are copied; the result's presence bits are assembled
            // locally and ORed in once at the end.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // When a nested field builder exists, it is the sole holder of the value, so the
                // value must come from its build() rather than the plain reference.
                result.deviceinfo_ = deviceinfoBuilder_ == null
                        ? deviceinfo_
                        : deviceinfoBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.lidsecret_ = lidsecretBuilder_ == null
                        ? lidsecret_
                        : lidsecretBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.osinfo_ = osinfoBuilder_ == null
                        ? osinfo_
                        : osinfoBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            // OR is used rather than assignment so bits already on the result are kept; a new
            // result starts at 0, so this equals a copy of the set bits.
            result.bitField0_ |= to_bitField0_;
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

        @Override
        public Builder mergeFrom(Message other) {
            // A DecodeHead goes to the typed merge below; any other message type falls back to the
            // descriptor-driven merge in the superclass.
            if (other instanceof DecodeHead) {
                return mergeFrom((DecodeHead) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(DecodeHead other) {
            // The default instance has nothing set, so merging it would change nothing; the
            // identity test returns early.
            if (other == DecodeHead.getDefaultInstance()) return this;
            if (other.hasDeviceinfo()) {
                // Submessages are merged field by field via mergeDeviceinfo and the others, not
                // replaced, so values already present in this builder can survive.
                mergeDeviceinfo(other.getDeviceinfo());
            }
            if (other.hasLidsecret()) {
                mergeLidsecret(other.getLidsecret());
            }
            if (other.hasOsinfo()) {
                mergeOsinfo(other.getOsinfo());
            }
            // Unknown fields are combined as well, and onChanged notifies any parent once after
            // all three fields.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist in this type, so the builder is always considered complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected up front; callers without extensions pass the empty
            // registry instead.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                        // readMessage reads the length and merges the bytes into the nested
                        // builder, so a repeated field 1 in the input merges into earlier data
                        // instead of replacing it.
                        case 10: {
                            input.readMessage(
                                    getDeviceinfoFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // 18 is (2 << 3) | 2, field 2 length-delimited, merged into the lidsecret
                        // field builder.
                        case 18: {
                            input.readMessage(
                                    getLidsecretFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // 26 is (3 << 3) | 2, field 3 length-delimited, merged into the osinfo
                        // field builder.
                        case 26: {
                            input.readMessage(
                                    getOsinfoFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        default: {
                            // Unrecognised tags are kept as unknown fields; a false result means
                            // an end-group tag was met, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the protocol
                // exception only wrapped one, keeping the original failure type.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder is notified about the partial data
                // already merged.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits use the same layout as the message: 0x1 deviceinfo, 0x2 lidsecret,
         * 0x4 osinfo.
         */
        private int bitField0_;

        /**
         * At most one of these two holds the value at a time: once deviceinfoBuilder_ is created,
         * deviceinfo_ is set to null.
         */
        private DeviceInfo deviceinfo_;
        private SingleFieldBuilderV3<
                DeviceInfo, DeviceInfo.Builder, DeviceInfoOrBuilder> deviceinfoBuilder_;

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         *
         * @return Whether the deviceinfo field is set.
         */
        public boolean hasDeviceinfo() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         *
         * @return The deviceinfo.
         */
        public DeviceInfo getDeviceinfo() {
            // Reads from whichever holder is active; with neither set, the default DeviceInfo is
            // returned.
            if (deviceinfoBuilder_ == null) {
                return deviceinfo_ == null ? DeviceInfo.getDefaultInstance() : deviceinfo_;
            } else {
                return deviceinfoBuilder_.getMessage();
            }
        }

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         */
        public Builder setDeviceinfo(DeviceInfo value) {
            // A null value is rejected explicitly on the plain path; with a field builder active,
            // the value goes to setMessage instead.
            if (deviceinfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceinfo_ = value;
            } else {
                deviceinfoBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         */
        public Builder setDeviceinfo(
                DeviceInfo.Builder builderForValue) {
            if (deviceinfoBuilder_ == null) {
                // The builder argument is built immediately, so later edits to builderForValue do
                // not reach this field.
                deviceinfo_ = builderForValue.build();
            } else {
                deviceinfoBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         */
        public Builder mergeDeviceinfo(DeviceInfo value) {
            if (deviceinfoBuilder_ == null) {
                // Merging into existing content happens only when the field is set and holds a
                // non-default message; otherwise the incoming value simply takes its place, e.g.
                // an unset field just stores value as is.
                if (((bitField0_ & 0x00000001) != 0) &&
                        deviceinfo_ != null &&
                        deviceinfo_ != DeviceInfo.getDefaultInstance()) {
                    getDeviceinfoBuilder().mergeFrom(value);
                } else {
                    deviceinfo_ = value;
                }
            } else {
                deviceinfoBuilder_.mergeFrom(value);
            }
            if (deviceinfo_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         */
        public Builder clearDeviceinfo() {
            // Clears the bit and drops both holders, so getDeviceinfo afterwards returns the
            // default instance.
            bitField0_ = (bitField0_ & ~0x00000001);
            deviceinfo_ = null;
            if (deviceinfoBuilder_ != null) {
                deviceinfoBuilder_.dispose();
                deviceinfoBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         */
        public DeviceInfo.Builder getDeviceinfoBuilder() {
            // Marks the field present even if nothing is then set on the returned builder, so the
            // built message will carry an empty DeviceInfo.
            bitField0_ |= 0x00000001;
            onChanged();
            return getDeviceinfoFieldBuilder().getBuilder();
        }

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         */
        public DeviceInfoOrBuilder getDeviceinfoOrBuilder() {
            // Gives a read-only view without forcing a build of the nested builder.
            if (deviceinfoBuilder_ != null) {
                return deviceinfoBuilder_.getMessageOrBuilder();
            } else {
                return deviceinfo_ == null ?
                        DeviceInfo.getDefaultInstance() : deviceinfo_;
            }
        }

        /**
         * <code>.lig.sdk.DeviceInfo deviceinfo = 1;</code>
         */
        private SingleFieldBuilderV3<
                DeviceInfo, DeviceInfo.Builder, DeviceInfoOrBuilder>
        getDeviceinfoFieldBuilder() {
            if (deviceinfoBuilder_ == null) {
                // The field builder is seeded with the current value and the clean state; nulling
                // deviceinfo_ afterwards keeps the field builder as its only holder.
                deviceinfoBuilder_ = new SingleFieldBuilderV3<
                        DeviceInfo, DeviceInfo.Builder, DeviceInfoOrBuilder>(
                        getDeviceinfo(),
                        getParentForChildren(),
                        isClean());
                deviceinfo_ = null;
            }
            return deviceinfoBuilder_;
        }

        /**
         * Like deviceinfo_, this and lidsecretBuilder_ never both hold the value once the field
         * builder exists.
         */
        private LidSecret lidsecret_;
        private SingleFieldBuilderV3<
                LidSecret, LidSecret.Builder, LidSecretOrBuilder> lidsecretBuilder_;

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         *
         * @return Whether the lidsecret field is set.
         */
        public boolean hasLidsecret() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         *
         * @return The lidsecret.
         */
        public LidSecret getLidsecret() {
            if (lidsecretBuilder_ == null) {
                // Falls back to the default LidSecret when neither holder has a value.
                return lidsecret_ == null ? LidSecret.getDefaultInstance() : lidsecret_;
            } else {
                return lidsecretBuilder_.getMessage();
            }
        }

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         */
        public Builder setLidsecret(LidSecret value) {
            if (lidsecretBuilder_ == null) {
                // Null is refused only on the plain path; a field builder receives the value
                // through setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                lidsecret_ = value;
            } else {
                lidsecretBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         */
        public Builder setLidsecret(
                LidSecret.Builder builderForValue) {
            if (lidsecretBuilder_ == null) {
                // Takes a built snapshot of builderForValue; later edits to that builder are not
                // seen here.
                lidsecret_ = builderForValue.build();
            } else {
                lidsecretBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         */
        public Builder mergeLidsecret(LidSecret value) {
            if (lidsecretBuilder_ == null) {
                // Only a set, non-default existing value is merged into; otherwise value replaces
                // it.
                if (((bitField0_ & 0x00000002) != 0) &&
                        lidsecret_ != null &&
                        lidsecret_ != LidSecret.getDefaultInstance()) {
                    getLidsecretBuilder().mergeFrom(value);
                } else {
                    lidsecret_ = value;
                }
            } else {
                lidsecretBuilder_.mergeFrom(value);
            }
            if (lidsecret_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         */
        public Builder clearLidsecret() {
            // Clears bit 0x2 and discards both holders, disposing the nested builder so it stops
            // notifying this one.
            bitField0_ = (bitField0_ & ~0x00000002);
            lidsecret_ = null;
            if (lidsecretBuilder_ != null) {
                lidsecretBuilder_.dispose();
                lidsecretBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         */
        public LidSecret.Builder getLidsecretBuilder() {
            // Setting the bit here means fetching the builder alone makes lidsecret present in the
            // built message.
            bitField0_ |= 0x00000002;
            onChanged();
            return getLidsecretFieldBuilder().getBuilder();
        }

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         */
        public LidSecretOrBuilder getLidsecretOrBuilder() {
            // Read-only view that avoids building the nested message.
            if (lidsecretBuilder_ != null) {
                return lidsecretBuilder_.getMessageOrBuilder();
            } else {
                return lidsecret_ == null ?
                        LidSecret.getDefaultInstance() : lidsecret_;
            }
        }

        /**
         * <code>.lig.sdk.LidSecret lidsecret = 2;</code>
         */
        private SingleFieldBuilderV3<
                LidSecret, LidSecret.Builder, LidSecretOrBuilder>
        getLidsecretFieldBuilder() {
            if (lidsecretBuilder_ == null) {
                // Moves the current value into a new field builder and clears lidsecret_ so only
                // one holder remains.
                lidsecretBuilder_ = new SingleFieldBuilderV3<
                        LidSecret, LidSecret.Builder, LidSecretOrBuilder>(
                        getLidsecret(),
                        getParentForChildren(),
                        isClean());
                lidsecret_ = null;
            }
            return lidsecretBuilder_;
        }

        /**
         * Like the other two fields, this and osinfoBuilder_ are never both the live holder once
         * the field builder exists.
         */
        private OsInfo osinfo_;
        private SingleFieldBuilderV3<
                OsInfo, OsInfo.Builder, OsInfoOrBuilder> osinfoBuilder_;

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         *
         * @return Whether the osinfo field is set.
         */
        public boolean hasOsinfo() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         *
         * @return The osinfo.
         */
        public OsInfo getOsinfo() {
            if (osinfoBuilder_ == null) {
                // Returns the default OsInfo when nothing is held.
                return osinfo_ == null ? OsInfo.getDefaultInstance() : osinfo_;
            } else {
                return osinfoBuilder_.getMessage();
            }
        }

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         */
        public Builder setOsinfo(OsInfo value) {
            if (osinfoBuilder_ == null) {
                // Null values are rejected on the plain path before being stored.
                if (value == null) {
                    throw new NullPointerException();
                }
                osinfo_ = value;
            } else {
                osinfoBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         */
        public Builder setOsinfo(
                OsInfo.Builder builderForValue) {
            if (osinfoBuilder_ == null) {
                // Stores a snapshot built from builderForValue at call time.
                osinfo_ = builderForValue.build();
            } else {
                osinfoBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         */
        public Builder mergeOsinfo(OsInfo value) {
            if (osinfoBuilder_ == null) {
                // Merges into existing content only when bit 0x4 is set and the stored value is
                // non-null and not the default; otherwise value replaces it.
                if (((bitField0_ & 0x00000004) != 0) &&
                        osinfo_ != null &&
                        osinfo_ != OsInfo.getDefaultInstance()) {
                    getOsinfoBuilder().mergeFrom(value);
                } else {
                    osinfo_ = value;
                }
            } else {
                osinfoBuilder_.mergeFrom(value);
            }
            if (osinfo_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         */
        public Builder clearOsinfo() {
            // Clears bit 0x4 and both holders, disposing any nested builder.
            bitField0_ = (bitField0_ & ~0x00000004);
            osinfo_ = null;
            if (osinfoBuilder_ != null) {
                osinfoBuilder_.dispose();
                osinfoBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         */
        public OsInfo.Builder getOsinfoBuilder() {
            // Fetching this builder marks osinfo present even if nothing is then written to it.
            bitField0_ |= 0x00000004;
            onChanged();
            return getOsinfoFieldBuilder().getBuilder();
        }

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         */
        public OsInfoOrBuilder getOsinfoOrBuilder() {
            // Read-only view; uses the field builder's current state when one exists.
            if (osinfoBuilder_ != null) {
                return osinfoBuilder_.getMessageOrBuilder();
            } else {
                return osinfo_ == null ?
                        OsInfo.getDefaultInstance() : osinfo_;
            }
        }

        /**
         * <code>.lig.sdk.OsInfo osinfo = 3;</code>
         */
        private SingleFieldBuilderV3<
                OsInfo, OsInfo.Builder, OsInfoOrBuilder>
        getOsinfoFieldBuilder() {
            if (osinfoBuilder_ == null) {
                // Seeds the new field builder with the current osinfo and clears the plain
                // reference so the builder becomes its sole holder.
                osinfoBuilder_ = new SingleFieldBuilderV3<
                        OsInfo, OsInfo.Builder, OsInfoOrBuilder>(
                        getOsinfo(),
                        getParentForChildren(),
                        isClean());
                osinfo_ = null;
            }
            return osinfoBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown-field set rather than combining it with what is already
            // there.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Combines the given unknown fields with those already held; mergeFrom(DecodeHead)
            // relies on this.
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Shared empty message returned by getDefaultInstance and used as a sentinel by toBuilder and
     * mergeFrom identity checks.
     */
    private static final DecodeHead DEFAULT_INSTANCE;

    static {
        // Created once during class initialisation with all fields unset and bitField0_ at 0.
        DEFAULT_INSTANCE = new DecodeHead();
    }

    public static DecodeHead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<DecodeHead>
            PARSER = new AbstractParser<DecodeHead>() {
        @Override
        public DecodeHead parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse uses a fresh Builder, so no state carries over between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure, the exception carries a partial message built from whatever fields
                // were read before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain I/O failures are wrapped as protocol exceptions so this method's single
                // declared exception type covers them.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used instead of build, so no completeness check runs on the parsed
            // result.
            return builder.buildPartial();
        }
    };

    public static Parser<DecodeHead> parser() {
        // Exposes the same shared PARSER used by every static parseFrom overload.
        return PARSER;
    }

    @Override
    public Parser<DecodeHead> getParserForType() {
        // Lets generic code that holds only a message instance parse more messages of this type.
        return PARSER;
    }

    @Override
    public DecodeHead getDefaultInstanceForType() {
        // Instance-level access to the shared empty message, matching the static
        // getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
