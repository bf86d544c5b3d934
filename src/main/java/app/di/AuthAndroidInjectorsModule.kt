/*
 * Maps each signed-in screen's fragment class to the factory of the subcomponent that injects it,
 * so the injector map finds the right factory from a fragment's runtime class. The subcomponents
 * list declares each injector as a child of whichever graph includes this module; that is what
 * makes each Factory or Builder available to the @Binds methods below. Each of the 14 listed
 * subcomponents has exactly one map entry here. A fragment with no entry cannot be injected
 * through this map.
 */
package app.di

import app.payment2.PaymentLoadingSubcomponent
import app.payment2.PaymentMobilePaySubcomponent
import app.payment2.PaymentProcessingSubcomponent
import com.ixtafen.payment.loading.PaymentLoadingFragment
import com.ixtafen.payment.processing.PaymentMobilePayFragment
import com.ixtafen.payment.processing.PaymentProcessingFragment
import com.ixtafen.dalnevio.states.start.StartDalneVioFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the screens that exist only while a user is signed in (their view models take
 * the signed-in graph's bindings, e.g. the payment session). They join AndroidInjectorsModule's map
 * in [AuthComponent], which re-injects ProfiApp on sign-in.
 */
@Module(
    subcomponents = [
        PaymentLoadingSubcomponent::class,
        PaymentProcessingSubcomponent::class,
        PaymentMobilePaySubcomponent::class,
        pos.checkin.logging.StartDalneVioSubcomponent::class,
        pos.checkin.logging.CheckInLoadingSubcomponent::class,
        pos.checkin.logging.CheckedInSubcomponent::class,
        app.payment2.PaymentPinCodeSubcomponent::class,
        app.payment2.PaymentCompleteSubcomponent::class,
        BonusFreemiumFragmentInjector::class,
        app.payment2.PaymentOptionsSubcomponent::class,
        app.payment2.PaymentExternalMethodSelectorSubcomponent::class,
        paymentsettings.ChangePinCodeFragmentInjector::class,
        paymentsettings.CreditCardFragmentInjector::class,
        paymentsettings.PaymentSettingsFragmentInjector::class,
    ],
)
abstract class AuthAndroidInjectorsModule {

    @Binds
    @IntoMap
    @ClassKey(PaymentLoadingFragment::class)
    abstract fun paymentLoadingFragment(factory: PaymentLoadingSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PaymentProcessingFragment::class)
    abstract fun paymentProcessingFragment(factory: PaymentProcessingSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Adding a second entry for the same fragment class in any module of the same graph makes
     * Dagger report a duplicate map key at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(PaymentMobilePayFragment::class)
    abstract fun paymentMobilePayFragment(factory: PaymentMobilePaySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(StartDalneVioFragment::class)
    abstract fun startDalneVioFragment(factory: pos.checkin.logging.StartDalneVioSubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * The check-in loading state uses its own injector from the same package as the start state's.
     */
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.dalnevio.states.loading.CheckInLoadingFragment::class)
    abstract fun checkInLoadingFragment(factory: pos.checkin.logging.CheckInLoadingSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.dalnevio.states.checkedin.CheckedInFragment::class)
    abstract fun checkedInFragment(factory: pos.checkin.logging.CheckedInSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.payment.pincode.PaymentPinCodeFragment::class)
    abstract fun paymentPinCodeFragment(factory: app.payment2.PaymentPinCodeSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The payment complete screen has its own entry, separate from the pin code and processing
     * steps.
     */
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.payment.complete.PaymentCompleteFragment::class)
    abstract fun paymentCompleteFragment(factory: app.payment2.PaymentCompleteSubcomponent.Factory): AndroidInjector.Factory<*>

    /** The freemium bonus overview: its device binding prompt reads the signed-in member's payment cards. */
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.bonus.overview.freemium.BonusFreemiumFragment::class)
    abstract fun bonusFreemiumFragment(factory: BonusFreemiumFragmentInjector.Builder): AndroidInjector.Factory<*>

    /**
     * The payment options screen and the external method selector below it each get their own map
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.payment.options.PaymentOptionsFragment::class)
    abstract fun paymentOptionsFragment(factory: app.payment2.PaymentOptionsSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.payment.options.PaymentExternalMethodSelectorFragment::class)
    abstract fun paymentExternalMethodSelectorFragment(factory: app.payment2.PaymentExternalMethodSelectorSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The payment settings screens take their injectors from the paymentsettings package, each
     * bound through its Builder.
     */
    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.paymentsettings.pin.ChangePinCodeFragment::class)
    abstract fun changePinCodeFragment(factory: paymentsettings.ChangePinCodeFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.paymentsettings.creditcard.CreditCardFragment::class)
    abstract fun creditCardFragment(factory: paymentsettings.CreditCardFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(com.ixtafen.paymentsettings.overview.PaymentSettingsFragment::class)
    abstract fun paymentSettingsFragment(factory: paymentsettings.PaymentSettingsFragmentInjector.Builder): AndroidInjector.Factory<*>
}
