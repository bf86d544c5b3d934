/*
 * Declares protobuf-lite extension fields that attach extra data to Kotlin metadata messages,
 * using the protobuf runtime bundled with Kotlin reflection. Most are repeated AnnotationMessage
 * lists, one per kind of declaration. One int32 extends VersionedMessage and one singular
 * Argument.Value extends MemberMessage. registerAllExtensions adds them all to an
 * ExtensionRegistryLite. That registry must be passed when parsing, or these fields stay unknown
 * and getExtension returns only defaults.
 */
package proto;

import metadata.AnnotationMessage;
import metadata.ClassMessage;
import metadata.ConstructorMessage;
import metadata.EnumEntryMessage;
import metadata.MemberMessage;
import metadata.PackageMessage;
import metadata.TypeMessage;
import metadata.TypeParameterMessage;
import metadata.ValueParameterMessage;
import metadata.VersionedMessage;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class ProtoExtensions {
  /**
   * Singular int32 at field number 151 with default 0. Reading it from a message where it is unset
   * also yields 0, so hasExtension is the only way to tell absent from zero. The null arguments
   * are the message default instance and enum map, neither of which applies to an int32.
   */
  public static final GeneratedMessageLite.GeneratedExtension<VersionedMessage, Integer> versionExtension =
    GeneratedMessageLite.newSingularGeneratedExtension(
      VersionedMessage.getDefaultInstance(),
      0,
      null,
      null,
      151,
      WireFormat.FieldType.INT32,
      Integer.class);
  /**
   * Repeated message extension at field number 150. The null is the enum map, and false means not
   * packed, which only scalar types could use. An unset field reads as an empty list.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
      ClassMessage, List<AnnotationMessage>> classExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      ClassMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      150,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  /**
   * Reuses number 150, which is allowed because extension numbers only need to be unique per
   * extended message type, and PackageMessage differs from ClassMessage.
   */
  public static final GeneratedMessageLite.GeneratedExtension<PackageMessage,
      List<AnnotationMessage>> packageExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      PackageMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      150,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  public static final GeneratedMessageLite.GeneratedExtension<ConstructorMessage,
      List<AnnotationMessage>> constructorExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      ConstructorMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      150,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  /**
   * First of four extensions on MemberMessage, which take numbers 150 to 153; these must stay
   * distinct, since the registry looks extensions up by containing type and number.
   */
  public static final GeneratedMessageLite.GeneratedExtension<MemberMessage,
      List<AnnotationMessage>> functionExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      MemberMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      150,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  /**
   * 152 on MemberMessage, so it does not collide with the function annotations at 150.
   */
  public static final GeneratedMessageLite.GeneratedExtension<MemberMessage,
      List<AnnotationMessage>> propertyExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      MemberMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      152,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  /**
   * 153, the last of the MemberMessage numbers.
   */
  public static final GeneratedMessageLite.GeneratedExtension<MemberMessage,
      List<AnnotationMessage>> propertyGetterExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      MemberMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      153,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  /**
   * Singular message extension at 151 on MemberMessage. It holds one Argument.Value rather than a
   * list. Its default and message prototype are both Argument.Value's default instance, so an
   * unset field reads as an empty Value, not null.
   */
  public static final GeneratedMessageLite.GeneratedExtension<MemberMessage,
      AnnotationMessage.Argument.Value> propertySetterExtension =
    GeneratedMessageLite.newSingularGeneratedExtension(
      MemberMessage.getDefaultInstance(),
      AnnotationMessage.Argument.Value.getDefaultInstance(),
      AnnotationMessage.Argument.Value.getDefaultInstance(),
      null,
      151,
      WireFormat.FieldType.MESSAGE,
      AnnotationMessage.Argument.Value.class);
  /**
   * Back to 150, this time on TypeMessage; the same list-of-annotations shape as the class and
   * package extensions.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
      TypeMessage, List<AnnotationMessage>> typeAnnotationExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      TypeMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      150,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  public static final GeneratedMessageLite.GeneratedExtension<
      EnumEntryMessage, List<AnnotationMessage>> enumEntryExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      EnumEntryMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      150,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  public static final GeneratedMessageLite.GeneratedExtension<
      ValueParameterMessage, List<AnnotationMessage>> valueParameterExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      ValueParameterMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      150,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);
  public static final
      GeneratedMessageLite.GeneratedExtension<
          TypeParameterMessage, List<AnnotationMessage>> typeParameterExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
      TypeParameterMessage.getDefaultInstance(),
      AnnotationMessage.getDefaultInstance(),
      null,
      150,
      WireFormat.FieldType.MESSAGE,
      false,
      AnnotationMessage.class);

  /**
   * Adds each of the twelve extensions to the given registry. The order of the add calls does not
   * matter. It has to happen before parsing, because the parser consults the registry when it
   * meets each extension field number.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
    // Registered even though the annotation extensions share number 150, since each entry is keyed
    // together with its own containing message type.
    registry.add(versionExtension);
    registry.add(classExtension);
    registry.add(packageExtension);
    registry.add(constructorExtension);
    registry.add(functionExtension);
    registry.add(propertyExtension);
    registry.add(propertyGetterExtension);
    registry.add(propertySetterExtension);
    registry.add(typeAnnotationExtension);
    registry.add(enumEntryExtension);
    registry.add(valueParameterExtension);
    registry.add(typeParameterExtension);
  }
}
