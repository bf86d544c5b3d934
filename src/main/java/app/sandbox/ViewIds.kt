package app.sandbox

import ro.quarevio.store.R

/**
 * The sandbox graph's destination and action ids that its screen model and directions read.
 */
object ViewIds {
    val defaultScreenId: Int = R.id.sandboxDefaultScreenId
    val notificationsScreenId: Int = R.id.sandboxNotificationsScreenId
    val toSandboxNotificationsScreen: Int = R.id.sandboxToSandboxNotificationsScreen
    val toScreen1: Int = R.id.sandboxToScreen1
    val toScreen2: Int = R.id.sandboxToScreen2
    val toScreen3: Int = R.id.sandboxToScreen3
    val toScreen4: Int = R.id.sandboxToScreen4
    val toScreen5: Int = R.id.sandboxToScreen5
    val toScreen6: Int = R.id.sandboxToScreen6
    val toScreen7: Int = R.id.sandboxToScreen7
    val toScreen8: Int = R.id.sandboxToScreen8
    val toScreen9: Int = R.id.sandboxToScreen9
    val toScreen10: Int = R.id.sandboxToScreen10
    val toScreen11: Int = R.id.sandboxToScreen11
    val toScreen12: Int = R.id.sandboxToScreen12
    val toScreen13: Int = R.id.sandboxToScreen13
    val toScreen14: Int = R.id.sandboxToScreen14
    val toScreen15: Int = R.id.sandboxToScreen15
    val toScreen16: Int = R.id.sandboxToScreen16
    val toScreen17: Int = R.id.sandboxToScreen17
    val toScreen18: Int = R.id.sandboxToScreen18
    val firstHintAnchor: Int = R.id.sandboxFirstHintAnchor
    val secondHintAnchor: Int = R.id.sandboxSecondHintAnchor
    val thirdHintAnchor: Int = R.id.sandboxThirdHintAnchor
    val circleHintAnchor: Int = R.id.sandboxCircleHintAnchor
    val singleActionHintAnchor: Int = R.id.sandboxSingleActionHintAnchor
    val twoActionsHintAnchor: Int = R.id.sandboxTwoActionsHintAnchor
    // The buttons screen's toggle: its binding finds it as button, its fragment skips it as toggleButton.
    @JvmField val button: Int = R.id.sandboxToggleButton
    val toggleButton: Int = R.id.sandboxToggleButton
    // The auth screen's token configuration radios (SandboxAuthViewModel.selectTokenConfig): idp, payment, main.
    val w: Int = R.id.sandboxAuthIdpRadio
    val v: Int = R.id.sandboxAuthPaymentRadio
    val u: Int = R.id.sandboxAuthMainRadio
    // The features screen's barrier and frame, and its rows' barrier.
    @JvmField val barrier: Int = R.id.sandboxFeaturesBarrier
    @JvmField val frameLayout: Int = R.id.sandboxFeaturesFrame
    @JvmField val BARRIER: Int = R.id.sandboxFeatureRowBarrier
    // The sandbox dialog screen's text (app.ui.binding3.FrameButtonBinding).
    @JvmField val textView: Int = R.id.sandboxDialogText
    // The sandbox notifications screen's notification data text (app.ui.binding3.BubbleLoadBinding).
    @JvmField val scrollView: Int = R.id.sandboxNotificationsDataText
    // The navigation screen's buttons, under the names ButtonGridBinding keys them by (slots 1 to 10).
    @JvmField val copyToClipboard: Int = R.id.sandboxCopyToClipboard
    @JvmField val deleteAll: Int = R.id.sandboxDeleteAll
    @JvmField val fetchAll: Int = R.id.sandboxFetchAll
    @JvmField val fetchProjected: Int = R.id.sandboxFetchProjected
    @JvmField val privateFetchAll: Int = R.id.sandboxPrivateFetchAll
    @JvmField val privateFetchProjected: Int = R.id.sandboxPrivateFetchProjected
    @JvmField val serializeEncrypted: Int = R.id.sandboxSerializeEncrypted
    @JvmField val serializeEncryptedIndexed: Int = R.id.sandboxSerializeEncryptedIndexed
    @JvmField val serializePublic: Int = R.id.sandboxSerializePublic
    @JvmField val serializePublicIndex: Int = R.id.sandboxSerializePublicIndex
    // The sandbox sample views' children (TextAppearanceView: label and text; ColorAttrView: color and label).
    val label: Int = R.id.sandboxSampleLabel
    val text: Int = R.id.sandboxSampleText
    val color: Int = R.id.sandboxSampleColor
    // The input fields screen's inputs without a binding expression (FormBinding's slots 8 to 10).
    @JvmField val PHONE_INPUT: Int = R.id.sandboxPhoneInput
    @JvmField val MESSAGE_INPUT: Int = R.id.sandboxMessageInput
    @JvmField val SUBJECT_INPUT: Int = R.id.sandboxSubjectInput
}
