package org.vallafen.dl.varanalysis.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

public final class SegmentInformationRecords {
    private SegmentInformationRecords() {}
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    public interface SegmentInformationCollectionOrBuilder extends
            MessageOrBuilder {

        java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation>
        getRecordsList();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation getRecords(int index);
        int getRecordsCount();
        java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder>
        getRecordsOrBuilderList();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder getRecordsOrBuilder(
                int index);
    }
    /**
     * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.SegmentInformationCollection}
     */
    public  static final class SegmentInformationCollection extends
            GeneratedMessage implements
            SegmentInformationCollectionOrBuilder {
        // Use SegmentInformationCollection.newBuilder() to construct.
        private SegmentInformationCollection(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private SegmentInformationCollection() {
            records_ = java.util.Collections.emptyList();
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private SegmentInformationCollection(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                records_ = new java.util.ArrayList<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            records_.add(
                                    input.readMessage(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    records_ = java.util.Collections.unmodifiableList(records_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection.Builder.class);
        }

        public static final int RECORDS_FIELD_NUMBER = 1;
        private java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation> records_;
        public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation> getRecordsList() {
            return records_;
        }
        public java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder>
        getRecordsOrBuilderList() {
            return records_;
        }
        public int getRecordsCount() {
            return records_.size();
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation getRecords(int index) {
            return records_.get(index);
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder getRecordsOrBuilder(
                int index) {
            return records_.get(index);
        }

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < records_.size(); i++) {
                output.writeMessage(1, records_.get(i));
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < records_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, records_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection)) {
                return super.equals(obj);
            }
            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection other = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection) obj;

            boolean result = true;
            result = result && getRecordsList()
                    .equals(other.getRecordsList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (getRecordsCount() > 0) {
                hash = (37 * hash) + RECORDS_FIELD_NUMBER;
                hash = (53 * hash) + getRecordsList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.SegmentInformationCollection}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollectionOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection.Builder.class);
            }

            // Construct using org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getRecordsFieldBuilder();
                }
            }
            public Builder clear() {
                super.clear();
                if (recordsBuilder_ == null) {
                    records_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    recordsBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_descriptor;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection getDefaultInstanceForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection.getDefaultInstance();
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection build() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection buildPartial() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection result = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection(this);
                int from_bitField0_ = bitField0_;
                if (recordsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        records_ = java.util.Collections.unmodifiableList(records_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.records_ = records_;
                } else {
                    result.records_ = recordsBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection) {
                    return mergeFrom((org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection other) {
                if (other == org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection.getDefaultInstance()) return this;
                if (recordsBuilder_ == null) {
                    if (!other.records_.isEmpty()) {
                        if (records_.isEmpty()) {
                            records_ = other.records_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureRecordsIsMutable();
                            records_.addAll(other.records_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.records_.isEmpty()) {
                        if (recordsBuilder_.isEmpty()) {
                            recordsBuilder_.dispose();
                            recordsBuilder_ = null;
                            records_ = other.records_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            recordsBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getRecordsFieldBuilder() : null;
                        } else {
                            recordsBuilder_.addAllMessages(other.records_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation> records_ =
                    java.util.Collections.emptyList();
            private void ensureRecordsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    records_ = new java.util.ArrayList<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation>(records_);
                    bitField0_ |= 0x00000001;
                }
            }

            private RepeatedFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder> recordsBuilder_;

            public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation> getRecordsList() {
                if (recordsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(records_);
                } else {
                    return recordsBuilder_.getMessageList();
                }
            }
            public int getRecordsCount() {
                if (recordsBuilder_ == null) {
                    return records_.size();
                } else {
                    return recordsBuilder_.getCount();
                }
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation getRecords(int index) {
                if (recordsBuilder_ == null) {
                    return records_.get(index);
                } else {
                    return recordsBuilder_.getMessage(index);
                }
            }
            public Builder setRecords(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation value) {
                if (recordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecordsIsMutable();
                    records_.set(index, value);
                    onChanged();
                } else {
                    recordsBuilder_.setMessage(index, value);
                }
                return this;
            }
            public Builder setRecords(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            public Builder addRecords(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation value) {
                if (recordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecordsIsMutable();
                    records_.add(value);
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(value);
                }
                return this;
            }
            public Builder addRecords(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation value) {
                if (recordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureRecordsIsMutable();
                    records_.add(index, value);
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(index, value);
                }
                return this;
            }
            public Builder addRecords(
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.add(builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            public Builder addRecords(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            public Builder addAllRecords(
                    Iterable<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation> values) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, records_);
                    onChanged();
                } else {
                    recordsBuilder_.addAllMessages(values);
                }
                return this;
            }
            public Builder clearRecords() {
                if (recordsBuilder_ == null) {
                    records_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    recordsBuilder_.clear();
                }
                return this;
            }
            public Builder removeRecords(int index) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.remove(index);
                    onChanged();
                } else {
                    recordsBuilder_.remove(index);
                }
                return this;
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder getRecordsBuilder(
                    int index) {
                return getRecordsFieldBuilder().getBuilder(index);
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder getRecordsOrBuilder(
                    int index) {
                if (recordsBuilder_ == null) {
                    return records_.get(index);  } else {
                    return recordsBuilder_.getMessageOrBuilder(index);
                }
            }
            public java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder>
            getRecordsOrBuilderList() {
                if (recordsBuilder_ != null) {
                    return recordsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(records_);
                }
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder addRecordsBuilder() {
                return getRecordsFieldBuilder().addBuilder(
                        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.getDefaultInstance());
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder addRecordsBuilder(
                    int index) {
                return getRecordsFieldBuilder().addBuilder(
                        index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.getDefaultInstance());
            }
            public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder>
            getRecordsBuilderList() {
                return getRecordsFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder>
            getRecordsFieldBuilder() {
                if (recordsBuilder_ == null) {
                    recordsBuilder_ = new RepeatedFieldBuilderV3<
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder>(
                            records_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    records_ = null;
                }
                return recordsBuilder_;
            }
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection();
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Deprecated public static final Parser<SegmentInformationCollection>
                PARSER = new AbstractParser<SegmentInformationCollection>() {
            public SegmentInformationCollection parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SegmentInformationCollection(input, extensionRegistry);
            }
        };

        public static Parser<SegmentInformationCollection> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<SegmentInformationCollection> getParserForType() {
            return PARSER;
        }

        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationCollection getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface SegmentInformationOrBuilder extends
            MessageOrBuilder {

        boolean hasStartPosition();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getStartPosition();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder getStartPositionOrBuilder();

        boolean hasEndPosition();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getEndPosition();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder getEndPositionOrBuilder();

        boolean hasLength();
        int getLength();

        java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample>
        getSampleList();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample getSample(int index);
        int getSampleCount();
        java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder>
        getSampleOrBuilderList();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder getSampleOrBuilder(
                int index);
    }
    /**
     * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.SegmentInformation}
     */
    public  static final class SegmentInformation extends
            GeneratedMessage implements
            SegmentInformationOrBuilder {
        // Use SegmentInformation.newBuilder() to construct.
        private SegmentInformation(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private SegmentInformation() {
            length_ = 0;
            sample_ = java.util.Collections.emptyList();
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private SegmentInformation(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = startPosition_.toBuilder();
                            }
                            startPosition_ = input.readMessage(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(startPosition_);
                                startPosition_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 18: {
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = endPosition_.toBuilder();
                            }
                            endPosition_ = input.readMessage(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(endPosition_);
                                endPosition_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 34: {
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                sample_ = new java.util.ArrayList<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            sample_.add(
                                    input.readMessage(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.PARSER, extensionRegistry));
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000004;
                            length_ = input.readUInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    sample_ = java.util.Collections.unmodifiableList(sample_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder.class);
        }

        private int bitField0_;
        public static final int START_POSITION_FIELD_NUMBER = 1;
        private org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition startPosition_;
        public boolean hasStartPosition() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getStartPosition() {
            return startPosition_ == null ? org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance() : startPosition_;
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder getStartPositionOrBuilder() {
            return startPosition_ == null ? org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance() : startPosition_;
        }

        public static final int END_POSITION_FIELD_NUMBER = 2;
        private org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition endPosition_;
        public boolean hasEndPosition() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getEndPosition() {
            return endPosition_ == null ? org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance() : endPosition_;
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder getEndPositionOrBuilder() {
            return endPosition_ == null ? org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance() : endPosition_;
        }

        public static final int LENGTH_FIELD_NUMBER = 5;
        private int length_;
        public boolean hasLength() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getLength() {
            return length_;
        }

        public static final int SAMPLE_FIELD_NUMBER = 4;
        private java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample> sample_;
        public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample> getSampleList() {
            return sample_;
        }
        public java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder>
        getSampleOrBuilderList() {
            return sample_;
        }
        public int getSampleCount() {
            return sample_.size();
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample getSample(int index) {
            return sample_.get(index);
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder getSampleOrBuilder(
                int index) {
            return sample_.get(index);
        }

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getStartPosition());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getEndPosition());
            }
            for (int i = 0; i < sample_.size(); i++) {
                output.writeMessage(4, sample_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt32(5, length_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getStartPosition());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getEndPosition());
            }
            for (int i = 0; i < sample_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, sample_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeUInt32Size(5, length_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation)) {
                return super.equals(obj);
            }
            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation other = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation) obj;

            boolean result = true;
            result = result && (hasStartPosition() == other.hasStartPosition());
            if (hasStartPosition()) {
                result = result && getStartPosition()
                        .equals(other.getStartPosition());
            }
            result = result && (hasEndPosition() == other.hasEndPosition());
            if (hasEndPosition()) {
                result = result && getEndPosition()
                        .equals(other.getEndPosition());
            }
            result = result && (hasLength() == other.hasLength());
            if (hasLength()) {
                result = result && (getLength()
                        == other.getLength());
            }
            result = result && getSampleList()
                    .equals(other.getSampleList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasStartPosition()) {
                hash = (37 * hash) + START_POSITION_FIELD_NUMBER;
                hash = (53 * hash) + getStartPosition().hashCode();
            }
            if (hasEndPosition()) {
                hash = (37 * hash) + END_POSITION_FIELD_NUMBER;
                hash = (53 * hash) + getEndPosition().hashCode();
            }
            if (hasLength()) {
                hash = (37 * hash) + LENGTH_FIELD_NUMBER;
                hash = (53 * hash) + getLength();
            }
            if (getSampleCount() > 0) {
                hash = (37 * hash) + SAMPLE_FIELD_NUMBER;
                hash = (53 * hash) + getSampleList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.SegmentInformation}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformationOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.Builder.class);
            }

            // Construct using org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getStartPositionFieldBuilder();
                    getEndPositionFieldBuilder();
                    getSampleFieldBuilder();
                }
            }
            public Builder clear() {
                super.clear();
                if (startPositionBuilder_ == null) {
                    startPosition_ = null;
                } else {
                    startPositionBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (endPositionBuilder_ == null) {
                    endPosition_ = null;
                } else {
                    endPositionBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                length_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                if (sampleBuilder_ == null) {
                    sample_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    sampleBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_descriptor;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation getDefaultInstanceForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.getDefaultInstance();
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation build() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation buildPartial() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation result = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (startPositionBuilder_ == null) {
                    result.startPosition_ = startPosition_;
                } else {
                    result.startPosition_ = startPositionBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (endPositionBuilder_ == null) {
                    result.endPosition_ = endPosition_;
                } else {
                    result.endPosition_ = endPositionBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.length_ = length_;
                if (sampleBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                        sample_ = java.util.Collections.unmodifiableList(sample_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.sample_ = sample_;
                } else {
                    result.sample_ = sampleBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation) {
                    return mergeFrom((org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation other) {
                if (other == org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation.getDefaultInstance()) return this;
                if (other.hasStartPosition()) {
                    mergeStartPosition(other.getStartPosition());
                }
                if (other.hasEndPosition()) {
                    mergeEndPosition(other.getEndPosition());
                }
                if (other.hasLength()) {
                    setLength(other.getLength());
                }
                if (sampleBuilder_ == null) {
                    if (!other.sample_.isEmpty()) {
                        if (sample_.isEmpty()) {
                            sample_ = other.sample_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureSampleIsMutable();
                            sample_.addAll(other.sample_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.sample_.isEmpty()) {
                        if (sampleBuilder_.isEmpty()) {
                            sampleBuilder_.dispose();
                            sampleBuilder_ = null;
                            sample_ = other.sample_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            sampleBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getSampleFieldBuilder() : null;
                        } else {
                            sampleBuilder_.addAllMessages(other.sample_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition startPosition_ = null;
            private SingleFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder> startPositionBuilder_;
            public boolean hasStartPosition() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getStartPosition() {
                if (startPositionBuilder_ == null) {
                    return startPosition_ == null ? org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance() : startPosition_;
                } else {
                    return startPositionBuilder_.getMessage();
                }
            }
            public Builder setStartPosition(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition value) {
                if (startPositionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    startPosition_ = value;
                    onChanged();
                } else {
                    startPositionBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            public Builder setStartPosition(
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder builderForValue) {
                if (startPositionBuilder_ == null) {
                    startPosition_ = builderForValue.build();
                    onChanged();
                } else {
                    startPositionBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            public Builder mergeStartPosition(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition value) {
                if (startPositionBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            startPosition_ != null &&
                            startPosition_ != org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance()) {
                        startPosition_ =
                                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.newBuilder(startPosition_).mergeFrom(value).buildPartial();
                    } else {
                        startPosition_ = value;
                    }
                    onChanged();
                } else {
                    startPositionBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            public Builder clearStartPosition() {
                if (startPositionBuilder_ == null) {
                    startPosition_ = null;
                    onChanged();
                } else {
                    startPositionBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder getStartPositionBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getStartPositionFieldBuilder().getBuilder();
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder getStartPositionOrBuilder() {
                if (startPositionBuilder_ != null) {
                    return startPositionBuilder_.getMessageOrBuilder();
                } else {
                    return startPosition_ == null ?
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance() : startPosition_;
                }
            }
            private SingleFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder>
            getStartPositionFieldBuilder() {
                if (startPositionBuilder_ == null) {
                    startPositionBuilder_ = new SingleFieldBuilderV3<
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder>(
                            getStartPosition(),
                            getParentForChildren(),
                            isClean());
                    startPosition_ = null;
                }
                return startPositionBuilder_;
            }

            private org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition endPosition_ = null;
            private SingleFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder> endPositionBuilder_;
            public boolean hasEndPosition() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getEndPosition() {
                if (endPositionBuilder_ == null) {
                    return endPosition_ == null ? org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance() : endPosition_;
                } else {
                    return endPositionBuilder_.getMessage();
                }
            }
            public Builder setEndPosition(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition value) {
                if (endPositionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    endPosition_ = value;
                    onChanged();
                } else {
                    endPositionBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            public Builder setEndPosition(
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder builderForValue) {
                if (endPositionBuilder_ == null) {
                    endPosition_ = builderForValue.build();
                    onChanged();
                } else {
                    endPositionBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            public Builder mergeEndPosition(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition value) {
                if (endPositionBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            endPosition_ != null &&
                            endPosition_ != org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance()) {
                        endPosition_ =
                                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.newBuilder(endPosition_).mergeFrom(value).buildPartial();
                    } else {
                        endPosition_ = value;
                    }
                    onChanged();
                } else {
                    endPositionBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            public Builder clearEndPosition() {
                if (endPositionBuilder_ == null) {
                    endPosition_ = null;
                    onChanged();
                } else {
                    endPositionBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder getEndPositionBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getEndPositionFieldBuilder().getBuilder();
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder getEndPositionOrBuilder() {
                if (endPositionBuilder_ != null) {
                    return endPositionBuilder_.getMessageOrBuilder();
                } else {
                    return endPosition_ == null ?
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance() : endPosition_;
                }
            }
            private SingleFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder>
            getEndPositionFieldBuilder() {
                if (endPositionBuilder_ == null) {
                    endPositionBuilder_ = new SingleFieldBuilderV3<
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder>(
                            getEndPosition(),
                            getParentForChildren(),
                            isClean());
                    endPosition_ = null;
                }
                return endPositionBuilder_;
            }

            private int length_ ;
            public boolean hasLength() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            public int getLength() {
                return length_;
            }
            public Builder setLength(int value) {
                bitField0_ |= 0x00000004;
                length_ = value;
                onChanged();
                return this;
            }
            public Builder clearLength() {
                bitField0_ = (bitField0_ & ~0x00000004);
                length_ = 0;
                onChanged();
                return this;
            }

            private java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample> sample_ =
                    java.util.Collections.emptyList();
            private void ensureSampleIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    sample_ = new java.util.ArrayList<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample>(sample_);
                    bitField0_ |= 0x00000008;
                }
            }

            private RepeatedFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder> sampleBuilder_;

            public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample> getSampleList() {
                if (sampleBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(sample_);
                } else {
                    return sampleBuilder_.getMessageList();
                }
            }
            public int getSampleCount() {
                if (sampleBuilder_ == null) {
                    return sample_.size();
                } else {
                    return sampleBuilder_.getCount();
                }
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample getSample(int index) {
                if (sampleBuilder_ == null) {
                    return sample_.get(index);
                } else {
                    return sampleBuilder_.getMessage(index);
                }
            }
            public Builder setSample(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample value) {
                if (sampleBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSampleIsMutable();
                    sample_.set(index, value);
                    onChanged();
                } else {
                    sampleBuilder_.setMessage(index, value);
                }
                return this;
            }
            public Builder setSample(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder builderForValue) {
                if (sampleBuilder_ == null) {
                    ensureSampleIsMutable();
                    sample_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    sampleBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            public Builder addSample(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample value) {
                if (sampleBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSampleIsMutable();
                    sample_.add(value);
                    onChanged();
                } else {
                    sampleBuilder_.addMessage(value);
                }
                return this;
            }
            public Builder addSample(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample value) {
                if (sampleBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSampleIsMutable();
                    sample_.add(index, value);
                    onChanged();
                } else {
                    sampleBuilder_.addMessage(index, value);
                }
                return this;
            }
            public Builder addSample(
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder builderForValue) {
                if (sampleBuilder_ == null) {
                    ensureSampleIsMutable();
                    sample_.add(builderForValue.build());
                    onChanged();
                } else {
                    sampleBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            public Builder addSample(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder builderForValue) {
                if (sampleBuilder_ == null) {
                    ensureSampleIsMutable();
                    sample_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    sampleBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            public Builder addAllSample(
                    Iterable<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample> values) {
                if (sampleBuilder_ == null) {
                    ensureSampleIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, sample_);
                    onChanged();
                } else {
                    sampleBuilder_.addAllMessages(values);
                }
                return this;
            }
            public Builder clearSample() {
                if (sampleBuilder_ == null) {
                    sample_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    sampleBuilder_.clear();
                }
                return this;
            }
            public Builder removeSample(int index) {
                if (sampleBuilder_ == null) {
                    ensureSampleIsMutable();
                    sample_.remove(index);
                    onChanged();
                } else {
                    sampleBuilder_.remove(index);
                }
                return this;
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder getSampleBuilder(
                    int index) {
                return getSampleFieldBuilder().getBuilder(index);
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder getSampleOrBuilder(
                    int index) {
                if (sampleBuilder_ == null) {
                    return sample_.get(index);  } else {
                    return sampleBuilder_.getMessageOrBuilder(index);
                }
            }
            public java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder>
            getSampleOrBuilderList() {
                if (sampleBuilder_ != null) {
                    return sampleBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(sample_);
                }
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder addSampleBuilder() {
                return getSampleFieldBuilder().addBuilder(
                        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.getDefaultInstance());
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder addSampleBuilder(
                    int index) {
                return getSampleFieldBuilder().addBuilder(
                        index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.getDefaultInstance());
            }
            public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder>
            getSampleBuilderList() {
                return getSampleFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder>
            getSampleFieldBuilder() {
                if (sampleBuilder_ == null) {
                    sampleBuilder_ = new RepeatedFieldBuilderV3<
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder>(
                            sample_,
                            ((bitField0_ & 0x00000008) == 0x00000008),
                            getParentForChildren(),
                            isClean());
                    sample_ = null;
                }
                return sampleBuilder_;
            }
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation();
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Deprecated public static final Parser<SegmentInformation>
                PARSER = new AbstractParser<SegmentInformation>() {
            public SegmentInformation parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SegmentInformation(input, extensionRegistry);
            }
        };

        public static Parser<SegmentInformation> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<SegmentInformation> getParserForType() {
            return PARSER;
        }

        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SegmentInformation getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface SampleOrBuilder extends
            MessageOrBuilder {

        java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base>
        getBaseList();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base getBase(int index);
        int getBaseCount();
        java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder>
        getBaseOrBuilderList();
        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder getBaseOrBuilder(
                int index);
    }
    /**
     * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.Sample}
     */
    public  static final class Sample extends
            GeneratedMessage implements
            SampleOrBuilder {
        // Use Sample.newBuilder() to construct.
        private Sample(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private Sample() {
            base_ = java.util.Collections.emptyList();
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private Sample(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                base_ = new java.util.ArrayList<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            base_.add(
                                    input.readMessage(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    base_ = java.util.Collections.unmodifiableList(base_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder.class);
        }

        public static final int BASE_FIELD_NUMBER = 1;
        private java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base> base_;
        public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base> getBaseList() {
            return base_;
        }
        public java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder>
        getBaseOrBuilderList() {
            return base_;
        }
        public int getBaseCount() {
            return base_.size();
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base getBase(int index) {
            return base_.get(index);
        }
        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder getBaseOrBuilder(
                int index) {
            return base_.get(index);
        }

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < base_.size(); i++) {
                output.writeMessage(1, base_.get(i));
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < base_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, base_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample)) {
                return super.equals(obj);
            }
            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample other = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample) obj;

            boolean result = true;
            result = result && getBaseList()
                    .equals(other.getBaseList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (getBaseCount() > 0) {
                hash = (37 * hash) + BASE_FIELD_NUMBER;
                hash = (53 * hash) + getBaseList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.Sample}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.SampleOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.Builder.class);
            }

            // Construct using org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getBaseFieldBuilder();
                }
            }
            public Builder clear() {
                super.clear();
                if (baseBuilder_ == null) {
                    base_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    baseBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_descriptor;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample getDefaultInstanceForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.getDefaultInstance();
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample build() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample buildPartial() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample result = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample(this);
                int from_bitField0_ = bitField0_;
                if (baseBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        base_ = java.util.Collections.unmodifiableList(base_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.base_ = base_;
                } else {
                    result.base_ = baseBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample) {
                    return mergeFrom((org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample other) {
                if (other == org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample.getDefaultInstance()) return this;
                if (baseBuilder_ == null) {
                    if (!other.base_.isEmpty()) {
                        if (base_.isEmpty()) {
                            base_ = other.base_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureBaseIsMutable();
                            base_.addAll(other.base_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.base_.isEmpty()) {
                        if (baseBuilder_.isEmpty()) {
                            baseBuilder_.dispose();
                            baseBuilder_ = null;
                            base_ = other.base_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            baseBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getBaseFieldBuilder() : null;
                        } else {
                            baseBuilder_.addAllMessages(other.base_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base> base_ =
                    java.util.Collections.emptyList();
            private void ensureBaseIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    base_ = new java.util.ArrayList<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base>(base_);
                    bitField0_ |= 0x00000001;
                }
            }

            private RepeatedFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder> baseBuilder_;

            public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base> getBaseList() {
                if (baseBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(base_);
                } else {
                    return baseBuilder_.getMessageList();
                }
            }
            public int getBaseCount() {
                if (baseBuilder_ == null) {
                    return base_.size();
                } else {
                    return baseBuilder_.getCount();
                }
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base getBase(int index) {
                if (baseBuilder_ == null) {
                    return base_.get(index);
                } else {
                    return baseBuilder_.getMessage(index);
                }
            }
            public Builder setBase(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base value) {
                if (baseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBaseIsMutable();
                    base_.set(index, value);
                    onChanged();
                } else {
                    baseBuilder_.setMessage(index, value);
                }
                return this;
            }
            public Builder setBase(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder builderForValue) {
                if (baseBuilder_ == null) {
                    ensureBaseIsMutable();
                    base_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    baseBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            public Builder addBase(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base value) {
                if (baseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBaseIsMutable();
                    base_.add(value);
                    onChanged();
                } else {
                    baseBuilder_.addMessage(value);
                }
                return this;
            }
            public Builder addBase(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base value) {
                if (baseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBaseIsMutable();
                    base_.add(index, value);
                    onChanged();
                } else {
                    baseBuilder_.addMessage(index, value);
                }
                return this;
            }
            public Builder addBase(
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder builderForValue) {
                if (baseBuilder_ == null) {
                    ensureBaseIsMutable();
                    base_.add(builderForValue.build());
                    onChanged();
                } else {
                    baseBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            public Builder addBase(
                    int index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder builderForValue) {
                if (baseBuilder_ == null) {
                    ensureBaseIsMutable();
                    base_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    baseBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            public Builder addAllBase(
                    Iterable<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base> values) {
                if (baseBuilder_ == null) {
                    ensureBaseIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, base_);
                    onChanged();
                } else {
                    baseBuilder_.addAllMessages(values);
                }
                return this;
            }
            public Builder clearBase() {
                if (baseBuilder_ == null) {
                    base_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    baseBuilder_.clear();
                }
                return this;
            }
            public Builder removeBase(int index) {
                if (baseBuilder_ == null) {
                    ensureBaseIsMutable();
                    base_.remove(index);
                    onChanged();
                } else {
                    baseBuilder_.remove(index);
                }
                return this;
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder getBaseBuilder(
                    int index) {
                return getBaseFieldBuilder().getBuilder(index);
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder getBaseOrBuilder(
                    int index) {
                if (baseBuilder_ == null) {
                    return base_.get(index);  } else {
                    return baseBuilder_.getMessageOrBuilder(index);
                }
            }
            public java.util.List<? extends org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder>
            getBaseOrBuilderList() {
                if (baseBuilder_ != null) {
                    return baseBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(base_);
                }
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder addBaseBuilder() {
                return getBaseFieldBuilder().addBuilder(
                        org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.getDefaultInstance());
            }
            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder addBaseBuilder(
                    int index) {
                return getBaseFieldBuilder().addBuilder(
                        index, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.getDefaultInstance());
            }
            public java.util.List<org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder>
            getBaseBuilderList() {
                return getBaseFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder>
            getBaseFieldBuilder() {
                if (baseBuilder_ == null) {
                    baseBuilder_ = new RepeatedFieldBuilderV3<
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder>(
                            base_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    base_ = null;
                }
                return baseBuilder_;
            }
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample();
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Deprecated public static final Parser<Sample>
                PARSER = new AbstractParser<Sample>() {
            public Sample parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Sample(input, extensionRegistry);
            }
        };

        public static Parser<Sample> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<Sample> getParserForType() {
            return PARSER;
        }

        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Sample getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface BaseOrBuilder extends
            MessageOrBuilder {

        java.util.List<java.lang.Float> getFeaturesList();
        int getFeaturesCount();
        float getFeatures(int index);

        java.util.List<java.lang.Float> getLabelsList();
        int getLabelsCount();
        float getLabels(int index);

        java.util.List<java.lang.Integer> getColorList();
        int getColorCount();
        int getColor(int index);

        java.util.List<java.lang.String>
                getTrueLabelList();
        int getTrueLabelCount();
        java.lang.String getTrueLabel(int index);
        ByteString
                getTrueLabelBytes(int index);

        boolean hasPrePostProcessingGenotype();
        java.lang.String getPrePostProcessingGenotype();
        ByteString
                getPrePostProcessingGenotypeBytes();

        boolean hasOffset();
        int getOffset();

        boolean hasHasCandidateIndel();
        boolean getHasCandidateIndel();

        boolean hasHasTrueIndel();
        boolean getHasTrueIndel();

        boolean hasIsVariant();
        boolean getIsVariant();

        boolean hasReferenceAllele();
        java.lang.String getReferenceAllele();
        ByteString
                getReferenceAlleleBytes();

        boolean hasFormattedCounts();
        java.lang.String getFormattedCounts();
        ByteString
                getFormattedCountsBytes();

        boolean hasLocation();
        int getLocation();
    }
    /**
     * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.Base}
     */
    public  static final class Base extends
            GeneratedMessage implements
            BaseOrBuilder {
        // Use Base.newBuilder() to construct.
        private Base(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private Base() {
            features_ = java.util.Collections.emptyList();
            labels_ = java.util.Collections.emptyList();
            color_ = java.util.Collections.emptyList();
            trueLabel_ = LazyStringArrayList.EMPTY;
            prePostProcessingGenotype_ = "";
            offset_ = 0;
            hasCandidateIndel_ = false;
            hasTrueIndel_ = false;
            isVariant_ = false;
            referenceAllele_ = "";
            formattedCounts_ = "";
            location_ = 0;
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private Base(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                                features_ = new java.util.ArrayList<java.lang.Float>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                features_.add(input.readFloat());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 13: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                features_ = new java.util.ArrayList<java.lang.Float>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            features_.add(input.readFloat());
                            break;
                        }
                        case 18: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                                labels_ = new java.util.ArrayList<java.lang.Float>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                labels_.add(input.readFloat());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 21: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                labels_ = new java.util.ArrayList<java.lang.Float>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            labels_.add(input.readFloat());
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                trueLabel_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            trueLabel_.add(bs);
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000004;
                            hasCandidateIndel_ = input.readBool();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000008;
                            hasTrueIndel_ = input.readBool();
                            break;
                        }
                        case 48: {
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                color_ = new java.util.ArrayList<java.lang.Integer>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            color_.add(input.readUInt32());
                            break;
                        }
                        case 50: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                                color_ = new java.util.ArrayList<java.lang.Integer>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                color_.add(input.readUInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000010;
                            isVariant_ = input.readBool();
                            break;
                        }
                        case 66: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            referenceAllele_ = bs;
                            break;
                        }
                        case 74: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000040;
                            formattedCounts_ = bs;
                            break;
                        }
                        case 82: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            prePostProcessingGenotype_ = bs;
                            break;
                        }
                        case 88: {
                            bitField0_ |= 0x00000002;
                            offset_ = input.readUInt32();
                            break;
                        }
                        case 96: {
                            bitField0_ |= 0x00000080;
                            location_ = input.readUInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    features_ = java.util.Collections.unmodifiableList(features_);
                }
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    labels_ = java.util.Collections.unmodifiableList(labels_);
                }
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    trueLabel_ = trueLabel_.getUnmodifiableView();
                }
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    color_ = java.util.Collections.unmodifiableList(color_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Base_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Base_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder.class);
        }

        private int bitField0_;
        public static final int FEATURES_FIELD_NUMBER = 1;
        private java.util.List<java.lang.Float> features_;
        public java.util.List<java.lang.Float>
        getFeaturesList() {
            return features_;
        }
        public int getFeaturesCount() {
            return features_.size();
        }
        public float getFeatures(int index) {
            return features_.get(index);
        }

        public static final int LABELS_FIELD_NUMBER = 2;
        private java.util.List<java.lang.Float> labels_;
        public java.util.List<java.lang.Float>
        getLabelsList() {
            return labels_;
        }
        public int getLabelsCount() {
            return labels_.size();
        }
        public float getLabels(int index) {
            return labels_.get(index);
        }

        public static final int COLOR_FIELD_NUMBER = 6;
        private java.util.List<java.lang.Integer> color_;
        public java.util.List<java.lang.Integer>
        getColorList() {
            return color_;
        }
        public int getColorCount() {
            return color_.size();
        }
        public int getColor(int index) {
            return color_.get(index);
        }

        public static final int TRUELABEL_FIELD_NUMBER = 3;
        private LazyStringList trueLabel_;
        public ProtocolStringList
                getTrueLabelList() {
            return trueLabel_;
        }
        public int getTrueLabelCount() {
            return trueLabel_.size();
        }
        public java.lang.String getTrueLabel(int index) {
            return trueLabel_.get(index);
        }
        public ByteString
                getTrueLabelBytes(int index) {
            return trueLabel_.getByteString(index);
        }

        public static final int PREPOSTPROCESSINGGENOTYPE_FIELD_NUMBER = 10;
        private volatile java.lang.Object prePostProcessingGenotype_;
        public boolean hasPrePostProcessingGenotype() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public java.lang.String getPrePostProcessingGenotype() {
            java.lang.Object ref = prePostProcessingGenotype_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    prePostProcessingGenotype_ = s;
                }
                return s;
            }
        }
        public ByteString
                getPrePostProcessingGenotypeBytes() {
            java.lang.Object ref = prePostProcessingGenotype_;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                prePostProcessingGenotype_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int OFFSET_FIELD_NUMBER = 11;
        private int offset_;
        public boolean hasOffset() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public int getOffset() {
            return offset_;
        }

        public static final int HASCANDIDATEINDEL_FIELD_NUMBER = 4;
        private boolean hasCandidateIndel_;
        public boolean hasHasCandidateIndel() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public boolean getHasCandidateIndel() {
            return hasCandidateIndel_;
        }

        public static final int HASTRUEINDEL_FIELD_NUMBER = 5;
        private boolean hasTrueIndel_;
        public boolean hasHasTrueIndel() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public boolean getHasTrueIndel() {
            return hasTrueIndel_;
        }

        public static final int ISVARIANT_FIELD_NUMBER = 7;
        private boolean isVariant_;
        public boolean hasIsVariant() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public boolean getIsVariant() {
            return isVariant_;
        }

        public static final int REFERENCEALLELE_FIELD_NUMBER = 8;
        private volatile java.lang.Object referenceAllele_;
        public boolean hasReferenceAllele() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public java.lang.String getReferenceAllele() {
            java.lang.Object ref = referenceAllele_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    referenceAllele_ = s;
                }
                return s;
            }
        }
        public ByteString
                getReferenceAlleleBytes() {
            java.lang.Object ref = referenceAllele_;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                referenceAllele_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FORMATTEDCOUNTS_FIELD_NUMBER = 9;
        private volatile java.lang.Object formattedCounts_;
        public boolean hasFormattedCounts() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public java.lang.String getFormattedCounts() {
            java.lang.Object ref = formattedCounts_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    formattedCounts_ = s;
                }
                return s;
            }
        }
        public ByteString
                getFormattedCountsBytes() {
            java.lang.Object ref = formattedCounts_;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                formattedCounts_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LOCATION_FIELD_NUMBER = 12;
        private int location_;
        public boolean hasLocation() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public int getLocation() {
            return location_;
        }

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < features_.size(); i++) {
                output.writeFloat(1, features_.get(i));
            }
            for (int i = 0; i < labels_.size(); i++) {
                output.writeFloat(2, labels_.get(i));
            }
            for (int i = 0; i < trueLabel_.size(); i++) {
                GeneratedMessage.writeString(output, 3, trueLabel_.getRaw(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(4, hasCandidateIndel_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(5, hasTrueIndel_);
            }
            for (int i = 0; i < color_.size(); i++) {
                output.writeUInt32(6, color_.get(i));
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBool(7, isVariant_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                GeneratedMessage.writeString(output, 8, referenceAllele_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                GeneratedMessage.writeString(output, 9, formattedCounts_);
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                GeneratedMessage.writeString(output, 10, prePostProcessingGenotype_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt32(11, offset_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeUInt32(12, location_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            {
                int dataSize = 0;
                dataSize = 4 * getFeaturesList().size();
                size += dataSize;
                size += 1 * getFeaturesList().size();
            }
            {
                int dataSize = 0;
                dataSize = 4 * getLabelsList().size();
                size += dataSize;
                size += 1 * getLabelsList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < trueLabel_.size(); i++) {
                    dataSize += computeStringSizeNoTag(trueLabel_.getRaw(i));
                }
                size += dataSize;
                size += 1 * getTrueLabelList().size();
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBoolSize(4, hasCandidateIndel_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBoolSize(5, hasTrueIndel_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < color_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt32SizeNoTag(color_.get(i));
                }
                size += dataSize;
                size += 1 * getColorList().size();
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBoolSize(7, isVariant_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += GeneratedMessage.computeStringSize(8, referenceAllele_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += GeneratedMessage.computeStringSize(9, formattedCounts_);
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += GeneratedMessage.computeStringSize(10, prePostProcessingGenotype_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt32Size(11, offset_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeUInt32Size(12, location_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base)) {
                return super.equals(obj);
            }
            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base other = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base) obj;

            boolean result = true;
            result = result && getFeaturesList()
                    .equals(other.getFeaturesList());
            result = result && getLabelsList()
                    .equals(other.getLabelsList());
            result = result && getColorList()
                    .equals(other.getColorList());
            result = result && getTrueLabelList()
                    .equals(other.getTrueLabelList());
            result = result && (hasPrePostProcessingGenotype() == other.hasPrePostProcessingGenotype());
            if (hasPrePostProcessingGenotype()) {
                result = result && getPrePostProcessingGenotype()
                        .equals(other.getPrePostProcessingGenotype());
            }
            result = result && (hasOffset() == other.hasOffset());
            if (hasOffset()) {
                result = result && (getOffset()
                        == other.getOffset());
            }
            result = result && (hasHasCandidateIndel() == other.hasHasCandidateIndel());
            if (hasHasCandidateIndel()) {
                result = result && (getHasCandidateIndel()
                        == other.getHasCandidateIndel());
            }
            result = result && (hasHasTrueIndel() == other.hasHasTrueIndel());
            if (hasHasTrueIndel()) {
                result = result && (getHasTrueIndel()
                        == other.getHasTrueIndel());
            }
            result = result && (hasIsVariant() == other.hasIsVariant());
            if (hasIsVariant()) {
                result = result && (getIsVariant()
                        == other.getIsVariant());
            }
            result = result && (hasReferenceAllele() == other.hasReferenceAllele());
            if (hasReferenceAllele()) {
                result = result && getReferenceAllele()
                        .equals(other.getReferenceAllele());
            }
            result = result && (hasFormattedCounts() == other.hasFormattedCounts());
            if (hasFormattedCounts()) {
                result = result && getFormattedCounts()
                        .equals(other.getFormattedCounts());
            }
            result = result && (hasLocation() == other.hasLocation());
            if (hasLocation()) {
                result = result && (getLocation()
                        == other.getLocation());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (getFeaturesCount() > 0) {
                hash = (37 * hash) + FEATURES_FIELD_NUMBER;
                hash = (53 * hash) + getFeaturesList().hashCode();
            }
            if (getLabelsCount() > 0) {
                hash = (37 * hash) + LABELS_FIELD_NUMBER;
                hash = (53 * hash) + getLabelsList().hashCode();
            }
            if (getColorCount() > 0) {
                hash = (37 * hash) + COLOR_FIELD_NUMBER;
                hash = (53 * hash) + getColorList().hashCode();
            }
            if (getTrueLabelCount() > 0) {
                hash = (37 * hash) + TRUELABEL_FIELD_NUMBER;
                hash = (53 * hash) + getTrueLabelList().hashCode();
            }
            if (hasPrePostProcessingGenotype()) {
                hash = (37 * hash) + PREPOSTPROCESSINGGENOTYPE_FIELD_NUMBER;
                hash = (53 * hash) + getPrePostProcessingGenotype().hashCode();
            }
            if (hasOffset()) {
                hash = (37 * hash) + OFFSET_FIELD_NUMBER;
                hash = (53 * hash) + getOffset();
            }
            if (hasHasCandidateIndel()) {
                hash = (37 * hash) + HASCANDIDATEINDEL_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getHasCandidateIndel());
            }
            if (hasHasTrueIndel()) {
                hash = (37 * hash) + HASTRUEINDEL_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getHasTrueIndel());
            }
            if (hasIsVariant()) {
                hash = (37 * hash) + ISVARIANT_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getIsVariant());
            }
            if (hasReferenceAllele()) {
                hash = (37 * hash) + REFERENCEALLELE_FIELD_NUMBER;
                hash = (53 * hash) + getReferenceAllele().hashCode();
            }
            if (hasFormattedCounts()) {
                hash = (37 * hash) + FORMATTEDCOUNTS_FIELD_NUMBER;
                hash = (53 * hash) + getFormattedCounts().hashCode();
            }
            if (hasLocation()) {
                hash = (37 * hash) + LOCATION_FIELD_NUMBER;
                hash = (53 * hash) + getLocation();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.Base}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.BaseOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Base_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Base_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.Builder.class);
            }

            // Construct using org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                super.clear();
                features_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                labels_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                color_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                trueLabel_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                prePostProcessingGenotype_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                offset_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                hasCandidateIndel_ = false;
                bitField0_ = (bitField0_ & ~0x00000040);
                hasTrueIndel_ = false;
                bitField0_ = (bitField0_ & ~0x00000080);
                isVariant_ = false;
                bitField0_ = (bitField0_ & ~0x00000100);
                referenceAllele_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                formattedCounts_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                location_ = 0;
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_Base_descriptor;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base getDefaultInstanceForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.getDefaultInstance();
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base build() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base buildPartial() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base result = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    features_ = java.util.Collections.unmodifiableList(features_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.features_ = features_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    labels_ = java.util.Collections.unmodifiableList(labels_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.labels_ = labels_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    color_ = java.util.Collections.unmodifiableList(color_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.color_ = color_;
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    trueLabel_ = trueLabel_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.trueLabel_ = trueLabel_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.prePostProcessingGenotype_ = prePostProcessingGenotype_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.offset_ = offset_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.hasCandidateIndel_ = hasCandidateIndel_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.hasTrueIndel_ = hasTrueIndel_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.isVariant_ = isVariant_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.referenceAllele_ = referenceAllele_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.formattedCounts_ = formattedCounts_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.location_ = location_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base) {
                    return mergeFrom((org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base other) {
                if (other == org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base.getDefaultInstance()) return this;
                if (!other.features_.isEmpty()) {
                    if (features_.isEmpty()) {
                        features_ = other.features_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureFeaturesIsMutable();
                        features_.addAll(other.features_);
                    }
                    onChanged();
                }
                if (!other.labels_.isEmpty()) {
                    if (labels_.isEmpty()) {
                        labels_ = other.labels_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureLabelsIsMutable();
                        labels_.addAll(other.labels_);
                    }
                    onChanged();
                }
                if (!other.color_.isEmpty()) {
                    if (color_.isEmpty()) {
                        color_ = other.color_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureColorIsMutable();
                        color_.addAll(other.color_);
                    }
                    onChanged();
                }
                if (!other.trueLabel_.isEmpty()) {
                    if (trueLabel_.isEmpty()) {
                        trueLabel_ = other.trueLabel_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureTrueLabelIsMutable();
                        trueLabel_.addAll(other.trueLabel_);
                    }
                    onChanged();
                }
                if (other.hasPrePostProcessingGenotype()) {
                    bitField0_ |= 0x00000010;
                    prePostProcessingGenotype_ = other.prePostProcessingGenotype_;
                    onChanged();
                }
                if (other.hasOffset()) {
                    setOffset(other.getOffset());
                }
                if (other.hasHasCandidateIndel()) {
                    setHasCandidateIndel(other.getHasCandidateIndel());
                }
                if (other.hasHasTrueIndel()) {
                    setHasTrueIndel(other.getHasTrueIndel());
                }
                if (other.hasIsVariant()) {
                    setIsVariant(other.getIsVariant());
                }
                if (other.hasReferenceAllele()) {
                    bitField0_ |= 0x00000200;
                    referenceAllele_ = other.referenceAllele_;
                    onChanged();
                }
                if (other.hasFormattedCounts()) {
                    bitField0_ |= 0x00000400;
                    formattedCounts_ = other.formattedCounts_;
                    onChanged();
                }
                if (other.hasLocation()) {
                    setLocation(other.getLocation());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private java.util.List<java.lang.Float> features_ = java.util.Collections.emptyList();
            private void ensureFeaturesIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    features_ = new java.util.ArrayList<java.lang.Float>(features_);
                    bitField0_ |= 0x00000001;
                }
            }
            public java.util.List<java.lang.Float>
            getFeaturesList() {
                return java.util.Collections.unmodifiableList(features_);
            }
            public int getFeaturesCount() {
                return features_.size();
            }
            public float getFeatures(int index) {
                return features_.get(index);
            }
            public Builder setFeatures(
                    int index, float value) {
                ensureFeaturesIsMutable();
                features_.set(index, value);
                onChanged();
                return this;
            }
            public Builder addFeatures(float value) {
                ensureFeaturesIsMutable();
                features_.add(value);
                onChanged();
                return this;
            }
            public Builder addAllFeatures(
                    Iterable<? extends java.lang.Float> values) {
                ensureFeaturesIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, features_);
                onChanged();
                return this;
            }
            public Builder clearFeatures() {
                features_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            private java.util.List<java.lang.Float> labels_ = java.util.Collections.emptyList();
            private void ensureLabelsIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    labels_ = new java.util.ArrayList<java.lang.Float>(labels_);
                    bitField0_ |= 0x00000002;
                }
            }
            public java.util.List<java.lang.Float>
            getLabelsList() {
                return java.util.Collections.unmodifiableList(labels_);
            }
            public int getLabelsCount() {
                return labels_.size();
            }
            public float getLabels(int index) {
                return labels_.get(index);
            }
            public Builder setLabels(
                    int index, float value) {
                ensureLabelsIsMutable();
                labels_.set(index, value);
                onChanged();
                return this;
            }
            public Builder addLabels(float value) {
                ensureLabelsIsMutable();
                labels_.add(value);
                onChanged();
                return this;
            }
            public Builder addAllLabels(
                    Iterable<? extends java.lang.Float> values) {
                ensureLabelsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, labels_);
                onChanged();
                return this;
            }
            public Builder clearLabels() {
                labels_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            private java.util.List<java.lang.Integer> color_ = java.util.Collections.emptyList();
            private void ensureColorIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    color_ = new java.util.ArrayList<java.lang.Integer>(color_);
                    bitField0_ |= 0x00000004;
                }
            }
            public java.util.List<java.lang.Integer>
            getColorList() {
                return java.util.Collections.unmodifiableList(color_);
            }
            public int getColorCount() {
                return color_.size();
            }
            public int getColor(int index) {
                return color_.get(index);
            }
            public Builder setColor(
                    int index, int value) {
                ensureColorIsMutable();
                color_.set(index, value);
                onChanged();
                return this;
            }
            public Builder addColor(int value) {
                ensureColorIsMutable();
                color_.add(value);
                onChanged();
                return this;
            }
            public Builder addAllColor(
                    Iterable<? extends java.lang.Integer> values) {
                ensureColorIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, color_);
                onChanged();
                return this;
            }
            public Builder clearColor() {
                color_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            private LazyStringList trueLabel_ = LazyStringArrayList.EMPTY;
            private void ensureTrueLabelIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    trueLabel_ = new LazyStringArrayList(trueLabel_);
                    bitField0_ |= 0x00000008;
                }
            }
            public ProtocolStringList
                    getTrueLabelList() {
                return trueLabel_.getUnmodifiableView();
            }
            public int getTrueLabelCount() {
                return trueLabel_.size();
            }
            public java.lang.String getTrueLabel(int index) {
                return trueLabel_.get(index);
            }
            public ByteString
                    getTrueLabelBytes(int index) {
                return trueLabel_.getByteString(index);
            }
            public Builder setTrueLabel(
                    int index, java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTrueLabelIsMutable();
                trueLabel_.set(index, value);
                onChanged();
                return this;
            }
            public Builder addTrueLabel(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTrueLabelIsMutable();
                trueLabel_.add(value);
                onChanged();
                return this;
            }
            public Builder addAllTrueLabel(
                    Iterable<java.lang.String> values) {
                ensureTrueLabelIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, trueLabel_);
                onChanged();
                return this;
            }
            public Builder clearTrueLabel() {
                trueLabel_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }
            public Builder addTrueLabelBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTrueLabelIsMutable();
                trueLabel_.add(value);
                onChanged();
                return this;
            }

            private java.lang.Object prePostProcessingGenotype_ = "";
            public boolean hasPrePostProcessingGenotype() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            public java.lang.String getPrePostProcessingGenotype() {
                java.lang.Object ref = prePostProcessingGenotype_;
                if (!(ref instanceof java.lang.String)) {
                    ByteString bs =
                            (ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        prePostProcessingGenotype_ = s;
                    }
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            public ByteString
                    getPrePostProcessingGenotypeBytes() {
                java.lang.Object ref = prePostProcessingGenotype_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    prePostProcessingGenotype_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setPrePostProcessingGenotype(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                prePostProcessingGenotype_ = value;
                onChanged();
                return this;
            }
            public Builder clearPrePostProcessingGenotype() {
                bitField0_ = (bitField0_ & ~0x00000010);
                prePostProcessingGenotype_ = getDefaultInstance().getPrePostProcessingGenotype();
                onChanged();
                return this;
            }
            public Builder setPrePostProcessingGenotypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                prePostProcessingGenotype_ = value;
                onChanged();
                return this;
            }

            private int offset_ ;
            public boolean hasOffset() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            public int getOffset() {
                return offset_;
            }
            public Builder setOffset(int value) {
                bitField0_ |= 0x00000020;
                offset_ = value;
                onChanged();
                return this;
            }
            public Builder clearOffset() {
                bitField0_ = (bitField0_ & ~0x00000020);
                offset_ = 0;
                onChanged();
                return this;
            }

            private boolean hasCandidateIndel_ ;
            public boolean hasHasCandidateIndel() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            public boolean getHasCandidateIndel() {
                return hasCandidateIndel_;
            }
            public Builder setHasCandidateIndel(boolean value) {
                bitField0_ |= 0x00000040;
                hasCandidateIndel_ = value;
                onChanged();
                return this;
            }
            public Builder clearHasCandidateIndel() {
                bitField0_ = (bitField0_ & ~0x00000040);
                hasCandidateIndel_ = false;
                onChanged();
                return this;
            }

            private boolean hasTrueIndel_ ;
            public boolean hasHasTrueIndel() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            public boolean getHasTrueIndel() {
                return hasTrueIndel_;
            }
            public Builder setHasTrueIndel(boolean value) {
                bitField0_ |= 0x00000080;
                hasTrueIndel_ = value;
                onChanged();
                return this;
            }
            public Builder clearHasTrueIndel() {
                bitField0_ = (bitField0_ & ~0x00000080);
                hasTrueIndel_ = false;
                onChanged();
                return this;
            }

            private boolean isVariant_ ;
            public boolean hasIsVariant() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            public boolean getIsVariant() {
                return isVariant_;
            }
            public Builder setIsVariant(boolean value) {
                bitField0_ |= 0x00000100;
                isVariant_ = value;
                onChanged();
                return this;
            }
            public Builder clearIsVariant() {
                bitField0_ = (bitField0_ & ~0x00000100);
                isVariant_ = false;
                onChanged();
                return this;
            }

            private java.lang.Object referenceAllele_ = "";
            public boolean hasReferenceAllele() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            public java.lang.String getReferenceAllele() {
                java.lang.Object ref = referenceAllele_;
                if (!(ref instanceof java.lang.String)) {
                    ByteString bs =
                            (ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        referenceAllele_ = s;
                    }
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            public ByteString
                    getReferenceAlleleBytes() {
                java.lang.Object ref = referenceAllele_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    referenceAllele_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setReferenceAllele(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                referenceAllele_ = value;
                onChanged();
                return this;
            }
            public Builder clearReferenceAllele() {
                bitField0_ = (bitField0_ & ~0x00000200);
                referenceAllele_ = getDefaultInstance().getReferenceAllele();
                onChanged();
                return this;
            }
            public Builder setReferenceAlleleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                referenceAllele_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object formattedCounts_ = "";
            public boolean hasFormattedCounts() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            public java.lang.String getFormattedCounts() {
                java.lang.Object ref = formattedCounts_;
                if (!(ref instanceof java.lang.String)) {
                    ByteString bs =
                            (ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        formattedCounts_ = s;
                    }
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            public ByteString
                    getFormattedCountsBytes() {
                java.lang.Object ref = formattedCounts_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    formattedCounts_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setFormattedCounts(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                formattedCounts_ = value;
                onChanged();
                return this;
            }
            public Builder clearFormattedCounts() {
                bitField0_ = (bitField0_ & ~0x00000400);
                formattedCounts_ = getDefaultInstance().getFormattedCounts();
                onChanged();
                return this;
            }
            public Builder setFormattedCountsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                formattedCounts_ = value;
                onChanged();
                return this;
            }

            private int location_ ;
            public boolean hasLocation() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            public int getLocation() {
                return location_;
            }
            public Builder setLocation(int value) {
                bitField0_ |= 0x00000800;
                location_ = value;
                onChanged();
                return this;
            }
            public Builder clearLocation() {
                bitField0_ = (bitField0_ & ~0x00000800);
                location_ = 0;
                onChanged();
                return this;
            }
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base();
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Deprecated public static final Parser<Base>
                PARSER = new AbstractParser<Base>() {
            public Base parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Base(input, extensionRegistry);
            }
        };

        public static Parser<Base> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<Base> getParserForType() {
            return PARSER;
        }

        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.Base getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface ReferencePositionOrBuilder extends
            MessageOrBuilder {

        boolean hasReferenceIndex();
        int getReferenceIndex();

        boolean hasReferenceId();
        java.lang.String getReferenceId();
        ByteString
                getReferenceIdBytes();

        boolean hasLocation();
        int getLocation();
    }
    /**
     * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.ReferencePosition}
     */
    public  static final class ReferencePosition extends
            GeneratedMessage implements
            ReferencePositionOrBuilder {
        // Use ReferencePosition.newBuilder() to construct.
        private ReferencePosition(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private ReferencePosition() {
            referenceIndex_ = 0;
            referenceId_ = "";
            location_ = 0;
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private ReferencePosition(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000004;
                            location_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000001;
                            referenceIndex_ = input.readUInt32();
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            referenceId_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder.class);
        }

        private int bitField0_;
        public static final int REFERENCE_INDEX_FIELD_NUMBER = 2;
        private int referenceIndex_;
        public boolean hasReferenceIndex() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getReferenceIndex() {
            return referenceIndex_;
        }

        public static final int REFERENCE_ID_FIELD_NUMBER = 3;
        private volatile java.lang.Object referenceId_;
        public boolean hasReferenceId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public java.lang.String getReferenceId() {
            java.lang.Object ref = referenceId_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    referenceId_ = s;
                }
                return s;
            }
        }
        public ByteString
                getReferenceIdBytes() {
            java.lang.Object ref = referenceId_;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                referenceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LOCATION_FIELD_NUMBER = 1;
        private int location_;
        public boolean hasLocation() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getLocation() {
            return location_;
        }

        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt32(1, location_);
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt32(2, referenceIndex_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessage.writeString(output, 3, referenceId_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, location_);
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt32Size(2, referenceIndex_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessage.computeStringSize(3, referenceId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition)) {
                return super.equals(obj);
            }
            org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition other = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition) obj;

            boolean result = true;
            result = result && (hasReferenceIndex() == other.hasReferenceIndex());
            if (hasReferenceIndex()) {
                result = result && (getReferenceIndex()
                        == other.getReferenceIndex());
            }
            result = result && (hasReferenceId() == other.hasReferenceId());
            if (hasReferenceId()) {
                result = result && getReferenceId()
                        .equals(other.getReferenceId());
            }
            result = result && (hasLocation() == other.hasLocation());
            if (hasLocation()) {
                result = result && (getLocation()
                        == other.getLocation());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasReferenceIndex()) {
                hash = (37 * hash) + REFERENCE_INDEX_FIELD_NUMBER;
                hash = (53 * hash) + getReferenceIndex();
            }
            if (hasReferenceId()) {
                hash = (37 * hash) + REFERENCE_ID_FIELD_NUMBER;
                hash = (53 * hash) + getReferenceId().hashCode();
            }
            if (hasLocation()) {
                hash = (37 * hash) + LOCATION_FIELD_NUMBER;
                hash = (53 * hash) + getLocation();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code org.vallafen.dl.varanalysis.protobuf.ReferencePosition}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePositionOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.class, org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.Builder.class);
            }

            // Construct using org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                super.clear();
                referenceIndex_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                referenceId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                location_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_descriptor;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getDefaultInstanceForType() {
                return org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance();
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition build() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition buildPartial() {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition result = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.referenceIndex_ = referenceIndex_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.referenceId_ = referenceId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.location_ = location_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(Message other) {
                if (other instanceof org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition) {
                    return mergeFrom((org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition other) {
                if (other == org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition.getDefaultInstance()) return this;
                if (other.hasReferenceIndex()) {
                    setReferenceIndex(other.getReferenceIndex());
                }
                if (other.hasReferenceId()) {
                    bitField0_ |= 0x00000002;
                    referenceId_ = other.referenceId_;
                    onChanged();
                }
                if (other.hasLocation()) {
                    setLocation(other.getLocation());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private int referenceIndex_ ;
            public boolean hasReferenceIndex() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public int getReferenceIndex() {
                return referenceIndex_;
            }
            public Builder setReferenceIndex(int value) {
                bitField0_ |= 0x00000001;
                referenceIndex_ = value;
                onChanged();
                return this;
            }
            public Builder clearReferenceIndex() {
                bitField0_ = (bitField0_ & ~0x00000001);
                referenceIndex_ = 0;
                onChanged();
                return this;
            }

            private java.lang.Object referenceId_ = "";
            public boolean hasReferenceId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public java.lang.String getReferenceId() {
                java.lang.Object ref = referenceId_;
                if (!(ref instanceof java.lang.String)) {
                    ByteString bs =
                            (ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        referenceId_ = s;
                    }
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            public ByteString
                    getReferenceIdBytes() {
                java.lang.Object ref = referenceId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    referenceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setReferenceId(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                referenceId_ = value;
                onChanged();
                return this;
            }
            public Builder clearReferenceId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                referenceId_ = getDefaultInstance().getReferenceId();
                onChanged();
                return this;
            }
            public Builder setReferenceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                referenceId_ = value;
                onChanged();
                return this;
            }

            private int location_ ;
            public boolean hasLocation() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            public int getLocation() {
                return location_;
            }
            public Builder setLocation(int value) {
                bitField0_ |= 0x00000004;
                location_ = value;
                onChanged();
                return this;
            }
            public Builder clearLocation() {
                bitField0_ = (bitField0_ & ~0x00000004);
                location_ = 0;
                onChanged();
                return this;
            }
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition();
        }

        public static org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Deprecated public static final Parser<ReferencePosition>
                PARSER = new AbstractParser<ReferencePosition>() {
            public ReferencePosition parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ReferencePosition(input, extensionRegistry);
            }
        };

        public static Parser<ReferencePosition> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<ReferencePosition> getParserForType() {
            return PARSER;
        }

        public org.vallafen.dl.varanalysis.protobuf.SegmentInformationRecords.ReferencePosition getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    private static final Descriptors.Descriptor
            internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_org_vallafen_dl_varanalysis_protobuf_Base_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_org_vallafen_dl_varanalysis_protobuf_Base_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        java.lang.String[] descriptorData = {"\n\u001fSegmentInformationRecords.proto\u0012'org.campagnelab.dl.varanalysis.protobuf\"l\n\u001cSegmentInformationCollection\u0012L\n\u0007records\u0018\u0001 \u0003(\u000b2;.org.campagnelab.dl.varanalysis.protobuf.SegmentInformation\"\u008b\u0002\n\u0012SegmentInformation\u0012R\n\u000estart_position\u0018\u0001 \u0001(\u000b2:.org.campagnelab.dl.varanalysis.protobuf.ReferencePosition\u0012P\n\fend_position\u0018\u0002 \u0001(\u000b2:.org.campagnelab.dl.varanalysis.protobuf.ReferencePosition\u0012\u000e\n\u0006length\u0018\u0005 \u0001(\r\u0012?\n\u0006sample\u0018",
                "\u0004 \u0003(\u000b2/.org.campagnelab.dl.varanalysis.protobuf.Sample\"E\n\u0006Sample\u0012;\n\u0004base\u0018\u0001 \u0003(\u000b2-.org.campagnelab.dl.varanalysis.protobuf.Base\"\u0085\u0002\n\u0004Base\u0012\u0010\n\bfeatures\u0018\u0001 \u0003(\u0002\u0012\u000e\n\u0006labels\u0018\u0002 \u0003(\u0002\u0012\r\n\u0005color\u0018\u0006 \u0003(\r\u0012\u0011\n\ttrueLabel\u0018\u0003 \u0003(\t\u0012!\n\u0019prePostProcessingGenotype\u0018\n \u0001(\t\u0012\u000e\n\u0006offset\u0018\u000b \u0001(\r\u0012\u0019\n\u0011hasCandidateIndel\u0018\u0004 \u0001(\b\u0012\u0014\n\fhasTrueIndel\u0018\u0005 \u0001(\b\u0012\u0011\n\tisVariant\u0018\u0007 \u0001(\b\u0012\u0017\n\u000freferenceAllele\u0018\b \u0001(\t\u0012\u0017\n\u000fformattedCounts\u0018\t \u0001(\t\u0012\u0010\n\blocation\u0018\f \u0001(\r\"T\n\u0011Referen",
                "cePosition\u0012\u0017\n\u000freference_index\u0018\u0002 \u0001(\r\u0012\u0014\n\freference_id\u0018\u0003 \u0001(\t\u0012\u0010\n\blocation\u0018\u0001 \u0001(\rB+\n'org.campagnelab.dl.varanalysis.protobufH\u0001"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformationCollection_descriptor,
                new java.lang.String[] { "Records", });
        internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_vallafen_dl_varanalysis_protobuf_SegmentInformation_descriptor,
                new java.lang.String[] { "StartPosition", "EndPosition", "Length", "Sample", });
        internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_vallafen_dl_varanalysis_protobuf_Sample_descriptor,
                new java.lang.String[] { "Base", });
        internal_static_org_vallafen_dl_varanalysis_protobuf_Base_descriptor =
                getDescriptor().getMessageTypes().get(3);
        internal_static_org_vallafen_dl_varanalysis_protobuf_Base_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_vallafen_dl_varanalysis_protobuf_Base_descriptor,
                new java.lang.String[] { "Features", "Labels", "Color", "TrueLabel", "PrePostProcessingGenotype", "Offset", "HasCandidateIndel", "HasTrueIndel", "IsVariant", "ReferenceAllele", "FormattedCounts", "Location", });
        internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_vallafen_dl_varanalysis_protobuf_ReferencePosition_descriptor,
                new java.lang.String[] { "ReferenceIndex", "ReferenceId", "Location", });
    }

}
