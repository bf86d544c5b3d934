/*
 * Protobuf-lite message on the protobuf runtime under kotlin.reflect.jvm.internal.impl, with one
 * repeated field, number 1, of FunctionItem messages. Bytes of other fields are kept in
 * unknownFields and written back after the items. Instances come from the static parser, which
 * runs the stream constructor, or from Builder. Once an instance is built or parsed its list is
 * unmodifiable, which lets the size and initialization checks be cached.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class FunctionList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * Built without fields; items stays null until the static block at the end runs initFields.
    */
   private static final FunctionList defaultInstance = new FunctionList(true);
   public static Parser<FunctionList> parser = new AbstractParser<FunctionList>() {
      @Override
      public FunctionList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return new FunctionList(input, registry);
      }
   };
   /**
    * Cached isInitialized result: -1 unknown, 1 true, 0 false.
    */
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;
   private List<FunctionItem> items;
   /**
    * Bytes of fields this class does not recognize, kept so writeTo can emit them again.
    */
   private final ByteString unknownFields;

   private void initFields() {
      this.items = Collections.emptyList();
   }

   public static FunctionList getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public FunctionList getDefaultInstanceForType() {
      return defaultInstance;
   }

   public static FunctionList.Builder newBuilder() {
      return FunctionList.Builder.create();
   }

   public static FunctionList.Builder newBuilder(FunctionList prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   private FunctionList(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only for defaultInstance; items stays null here.
    */
   private FunctionList(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = ByteString.EMPTY;
   }

   private FunctionList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      // Bit 1 marks that items has been swapped for an ArrayList; until then it is the immutable
      // empty list, which would reject add.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFields = ByteString.newOutput();
      CodedOutputStream output = CodedOutputStream.newInstance(unknownFields, 1);
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               // Field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
               case 10:
                  if ((mutable_bitField0_ & 1) != 1) {
                     this.items = new ArrayList();
                     mutable_bitField0_ |= 1;
                  }

                  this.items.add(input.readMessage(FunctionItem.parser, extensionRegistry));
                  break;
               default:
                  // Copies the field into the unknown-field stream; a false return ends the loop.
                  if (!this.parseUnknownField(input, output, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaching the partial message lets Builder.mergeFrom keep whatever arrived before the
         // error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on failure too, so even an unfinished message gets a frozen list.
         if ((mutable_bitField0_ & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
         }

         try {
            // A flush failure is ignored; the inner finally still sets unknownFields on every
            // path.
            output.flush();
         } catch (IOException e) {
         } finally {
            this.unknownFields = unknownFields.toByteString();
         }

         this.makeExtensionsImmutable();
      }
   }

   @Override
   public Parser<FunctionList> getParserForType() {
      return parser;
   }

   @Override
   public int getSerializedSize() {
      // Cached after the first call; -1 means not yet computed.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.items.size(); ++i) {
            // Each item costs tag, length varint and body: a 3-byte item adds 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
         }

         size += this.unknownFields.size();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public int getItemsCount() {
      return this.items.size();
   }

   public List<FunctionItem> getItemsList() {
      // Returns the internal list itself, which is unmodifiable after parse or build.
      return this.items;
   }

   @Override
   public final boolean isInitialized() {
      // There are no required fields, and the cache is only ever set to 1, so every call returns
      // true.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Sizing first memoizes each item's size, which writeMessage reads for the length prefixes.
      this.getSerializedSize();

      for(int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(1, this.items.get(i));
      }

      // Unknown bytes follow all items, so fields that arrived interleaved with items come back
      // grouped at the end.
      output.writeRawBytes(this.unknownFields);
   }

   @Override
   public FunctionList.Builder newBuilderForType() {
      return newBuilder();
   }

   @Override
   public FunctionList.Builder toBuilder() {
      return newBuilder(this);
   }


   static {
      // Runs after the static fields above, giving defaultInstance its empty list.
      defaultInstance.initFields();
   }

   public static final class Builder extends GeneratedMessageLite.Builder<FunctionList, FunctionList.Builder>
      implements MessageLiteOrBuilder {
      /**
       * Bit 1 set means items is an ArrayList this builder owns; clear means the list may be
       * shared and must be copied before writing.
       */
      private int bitField;
      private List<FunctionItem> items = Collections.emptyList();

      private void ensureItemsIsMutable() {
         if ((this.bitField & 1) != 1) {
            this.items = new ArrayList(this.items);
            this.bitField |= 1;
         }
      }

      private static FunctionList.Builder create() {
         return new FunctionList.Builder();
      }

      @Override
      public FunctionList getDefaultInstanceForType() {
         return FunctionList.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public FunctionList.Builder clone() {
         return create().mergeFrom(this.buildPartial());
      }

      @Override
      public FunctionList build() {
         FunctionList result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public FunctionList buildPartial() {
         FunctionList result = new FunctionList(this);
         // Freezing the list and clearing bit 1 makes later merges copy it instead of changing the
         // message just built.
         if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= ~1;
         }

         result.items = this.items;
         return result;
      }

      @Override
      public FunctionList.Builder mergeFrom(FunctionList other) {
         if (other == FunctionList.getDefaultInstance()) {
            return this;
         } else {
            if (!other.items.isEmpty()) {
               // An empty builder adopts the other message's unmodifiable list without copying; a
               // later merge copies it first.
               if (this.items.isEmpty()) {
                  this.items = other.items;
                  this.bitField &= ~1;
               } else {
                  // Appends after the existing entries: [a] merged with [b, c] gives [a, b, c].
                  this.ensureItemsIsMutable();
                  this.items.addAll(other.items);
               }
            }

            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
         }
      }

      @Override
      public FunctionList.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         FunctionList parsedMessage = null;

         try {
            parsedMessage = FunctionList.parser.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // The finally block still merges the partial message before the exception propagates,
            // keeping the items read before the error.
            parsedMessage = (FunctionList)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
   }
}
