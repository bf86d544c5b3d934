/*
 * Binds a payment-options screen to a PaymentOptionsViewModel. setViewModel and the change
 * callbacks only set bits in dirtyFlags; executeBindings later reads those bits to decide which
 * views to refresh. The model is observed as local field 9, and the four payment-method objects it
 * returns are observed as fields 0, 1, 4 and 8, so changes to them reach onFieldChange and the
 * handler that sets the matching bit. Five included bindings, four method rows and one add-card
 * block, are handed their view models here, then bound, invalidated and checked for pending work
 * along with this one. Two cached binders turn the model into the close and swipe callbacks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.MoneyTextView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.payment.swipetopay.SwipeToPayView;

import app.image.ImageLoader;
import app.image.ViewBindingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.BR;
import payment.R;

import payment.externalselector.PaymentOptionsViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentOptionsBinding extends ScreenBinding {

    /**
     * Describes the layouts included inside the view at slot 5. The size 15 matches the array that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps views that are found by resource id rather than by binding tag to their slots in the
     * mapped array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final BubbleLoadView loadView;
    /**
     * Bit set of pending updates. Bits 0x1, 0x2, 0x10 and 0x100 follow the four method objects,
     * 0x200 a new or wholly changed model, 0x400 to 0x10000 single model properties, and 0x20000 a
     * full invalidation. The starting value of all ones is overwritten by invalidateAll at the end
     * of the constructor.
     */
    private long dirtyFlags = -1L;
    /**
     * Created on first use and kept, so the toolbar and swipe view get the same listener object on
     * every rebind; each pass points it at the current model.
     */
    private CloseActionBinder closeActionCache;
    private SwipeActionBinder swipeActionCache;

    static {
        // The four method-item layouts fill slots 8 to 11 and the add-card layout fills slot 12.
        // The constructor casts these slots to AmountBinding and BaseBinding.
        INCLUDED_LAYOUTS.setIncludes(5, 
            new String[] { "payment_options_method_item", 
            "payment_options_method_item", 
            "payment_options_method_item", 
            "payment_options_method_item", 
            "payment_add_card_item" }, 
            new int[] { 8, 9, 10, 11, 12 }, 
            new int[] { 
                            R.layout.payment_options_method_item, 
                            R.layout.payment_options_method_item, 
                            R.layout.payment_options_method_item, 
                            R.layout.payment_options_method_item, 
                            R.layout.payment_add_card_item });
        // The title view goes to slot 13 and the content container to slot 14.
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        ids.put(R.id.title, 13);
        ids.put(R.id.content, 14);
    }


    public PaymentOptionsBinding(DataBindingComponent component, View root) {
        // mapBindings walks the root view and fills a 15-entry array with the tagged views, the
        // id-mapped views and the bindings of the included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private PaymentOptionsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The count 10 is the number of observable local fields, ids 0 to 9, that onFieldChange
        // dispatches on.
        super(component, root, 10, (BaseBinding)bindings[12], (MoneyTextView)bindings[4], (AmountBinding)bindings[8], (ImageView)bindings[2], (AmountBinding)bindings[9], (AmountBinding)bindings[11], (AmountBinding)bindings[10], (LinearLayout)bindings[5], (ConstraintLayout)bindings[0], (TextView)bindings[3], (SwipeToPayView)bindings[6], (FrameLayout)bindings[14], (TextView)bindings[13], (ToolbarView)bindings[1]);
        // Links each included binding to this one as its container, so the included bindings are
        // driven from this binding.
        setContainedBinding(this.contentBinding);
        // Clears the tag that mapBindings used to locate this view.
        this.amountView.setTag(null);
        setContainedBinding(this.firstRow);
        this.imageView.setTag(null);
        setContainedBinding(this.thirdRow);
        setContainedBinding(this.secondRow);
        BubbleLoadView bubbleLoadView = (BubbleLoadView)bindings[7];
        this.loadView = bubbleLoadView;
        bubbleLoadView.setTag(null);
        setContainedBinding(this.priceRow);
        this.infoContainer.setTag(null);
        this.actionContainer.setTag(null);
        this.infoText.setTag(null);
        this.swipeToPay.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Handles local field 2. Only a whole-object change (BR._all) is recorded, as bit 4; any other
     * property id is reported as not handled.
     */
    private boolean onChangeAmount(AmountBinding binding, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles local field 7 and records a whole-object change as bit 128.
     */
    private boolean onChangeCardState(AmountBinding binding, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles local field 8, which executeBindings registers on the mobile-pay method. Bit 256 is
     * also set when the model reports mobilePayPaymentMethod, so replacing that method and
     * changing it in place both refresh the third row.
     */
    private boolean onChangeCloseIcon(PaymentOptionsViewModel.PaymentMethodViewModel method, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles local field 3 and records a whole-object change as bit 8.
     */
    private boolean onChangeLabel(AmountBinding binding, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles local field 4, the e-money method registered in executeBindings. It shares bit 16
     * with the model's eMoneyPaymentMethod property.
     */
    private boolean onChangeMethodCount(PaymentOptionsViewModel.PaymentMethodViewModel method, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles local field 0, the external method registered in executeBindings. It shares bit 1
     * with the model's externalPaymentMethod property.
     */
    private boolean onChangeMethodName(PaymentOptionsViewModel.PaymentMethodViewModel method, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles local field 5 and records a whole-object change as bit 32.
     */
    private boolean onChangeStatus(BaseBinding binding, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles local field 6 and records a whole-object change as bit 64.
     */
    private boolean onChangeSubtitle(AmountBinding binding, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Handles local field 1, the bonus method registered in executeBindings. It shares bit 2 with
     * the model's bonusPaymentMethod property.
     */
    private boolean onChangeSwipeAction(PaymentOptionsViewModel.PaymentMethodViewModel method, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Maps each model property id to the bit that re-reads that property in executeBindings.
     * BR._all sets 512, which every mask there contains, so every model value is re-read.
     */
    private boolean onChangeViewModel(PaymentOptionsViewModel model, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 512L;
                return true;
            }
        } else if(fieldId == BR.storeLogo) {
            synchronized(this) {
                dirtyFlags |= 1024L;
                return true;
            }
        } else if(fieldId == BR.amountToPay) {
            synchronized(this) {
                dirtyFlags |= 2048L;
                return true;
            }
        } else if(fieldId == BR.bonusPaymentMethod) {
            synchronized(this) {
                dirtyFlags |= 2L;
                return true;
            }
        } else if(fieldId == BR.mobilePayPaymentMethod) {
            synchronized(this) {
                dirtyFlags |= 256L;
                return true;
            }
        } else if(fieldId == BR.externalPaymentMethod) {
            synchronized(this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else if(fieldId == BR.eMoneyPaymentMethod) {
            synchronized(this) {
                dirtyFlags |= 16L;
                return true;
            }
        } else if(fieldId == BR.shouldAddCard) {
            synchronized(this) {
                dirtyFlags |= 4096L;
                return true;
            }
        } else if(fieldId == BR.remainingAmountToPay) {
            synchronized(this) {
                dirtyFlags |= 8192L;
                return true;
            }
        } else if(fieldId == BR.amountToPayText) {
            synchronized(this) {
                dirtyFlags |= 16384L;
                return true;
            }
        } else if(fieldId == BR.confirmationSliderVisible) {
            synchronized(this) {
                dirtyFlags |= 32768L;
                return true;
            }
        } else if(fieldId == BR.inProgress) {
            synchronized(this) {
                dirtyFlags |= 65536L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentOptionsViewModel model = this.viewModel;
        PaymentOptionsViewModel.PaymentMethodViewModel thirdMethod = null;
        boolean fourthMethodVisible;
        boolean firstMethodVisible;
        float amount;
        boolean secondMethodVisible;
        boolean thirdMethodVisible;
        String imageUrl;
        PaymentOptionsViewModel.PaymentMethodViewModel fourthMethod;
        String infoTextValue;
        String amountToPayText;
        boolean payActive;
        PaymentOptionsViewModel.PaymentMethodViewModel firstMethod;
        boolean addCardVisible;
        boolean loading;
        PaymentOptionsViewModel.PaymentMethodViewModel secondMethod;
        SwipeActionBinder swipeAction;
        CloseActionBinder closeAction;
        boolean swipeVisible;
        // 0x3ff13 is the union of every mask tested below. When none of its bits is set, no view
        // is updated and only the included bindings run.
        if((0x3ff13L & flags) != 0L) {
            // Runs on invalidation or a new model. With a null model both listeners stay null, and
            // the swipe view and toolbar receive no callback.
            if((flags & 0x20200L) != 0L && model != null) {
                CloseActionBinder closeBinder = this.closeActionCache;
                if(closeBinder == null) {
                    closeBinder = new CloseActionBinder();
                    this.closeActionCache = closeBinder;
                }
                closeAction = closeBinder.bindTo(model);
                infoTextValue = model.getStoreName();
                SwipeActionBinder swipeBinder = this.swipeActionCache;
                if(swipeBinder == null) {
                    swipeBinder = new SwipeActionBinder();
                    this.swipeActionCache = swipeBinder;
                }
                swipeAction = swipeBinder.bindTo(model);
            } else {
                closeAction = null;
                swipeAction = null;
                infoTextValue = null;
            }

            if((flags & 0x20201L) != 0L) {
                if(model != null) {
                    fourthMethod = model.getExternalPaymentMethod();
                } else {
                    fourthMethod = null;
                }
                // Moves the observer for local field 0 onto the object just read, so in-place
                // changes to the current external method reach onChangeMethodName. A null object
                // just drops the old observer.
                updateRegistration(0, fourthMethod);
                fourthMethodVisible = fourthMethod != null ? fourthMethod.isAvailable() : false;
            } else {
                fourthMethodVisible = false;
                fourthMethod = null;
            }

            // 0x1000 is the shouldAddCard bit; the value controls the add-card block's visibility.
            if((flags & 0x21200L) != 0L && model != null) {
                addCardVisible = model.getShouldAddCard();
            } else {
                addCardVisible = false;
            }

            if((flags & 0x20202L) != 0L) {
                if(model != null) {
                    firstMethod = model.getBonusPaymentMethod();
                } else {
                    firstMethod = null;
                }
                // Observes the bonus method as local field 1, so its own changes set bit 2.
                updateRegistration(1, firstMethod);
                if(firstMethod != null) {
                    firstMethodVisible = firstMethod.isAvailable();
                } else {
                    firstMethodVisible = false;
                }
            } else {
                firstMethod = null;
                firstMethodVisible = false;
            }

            if((flags & 0x20600L) != 0L && model != null) {
                imageUrl = model.getStoreLogo();
            } else {
                imageUrl = null;
            }

            // The 0 default only reaches the view when the mask matches and the model is null.
            amount = (flags & 0x20a00L) != 0L && model != null ? model.getAmountToPay() : 0.0F;

            if((flags & 0x24200L) != 0L && model != null) {
                amountToPayText = model.getAmountToPayText();
            } else {
                amountToPayText = null;
            }

            // isFullyPaid is re-read on remainingAmountToPay changes (0x2000) and sets whether the
            // swipe view is active.
            if((flags & 0x22200L) != 0L && model != null) {
                payActive = model.isFullyPaid();
            } else {
                payActive = false;
            }

            if((flags & 0x20210L) != 0L) {
                if(model != null) {
                    secondMethod = model.getEMoneyPaymentMethod();
                } else {
                    secondMethod = null;
                }
                // Observes the e-money method as local field 4, so its own changes set bit 16.
                updateRegistration(4, secondMethod);
                if(secondMethod != null) {
                    secondMethodVisible = secondMethod.isAvailable();
                } else {
                    secondMethodVisible = false;
                }
            } else {
                secondMethod = null;
                secondMethodVisible = false;
            }

            swipeVisible = (flags & 0x28200L) != 0L && model != null ? model.isConfirmationSliderVisible() : false;

            // thirdMethod keeps the null it was declared with when the model is null, because this
            // branch only assigns it from a non-null model.
            if((flags & 0x20300L) != 0L) {
                if(model != null) {
                    thirdMethod = model.getMobilePayPaymentMethod();
                }
                // Observes the mobile-pay method as local field 8, so its own changes set bit 256.
                updateRegistration(8, thirdMethod);
                if(thirdMethod != null) {
                    thirdMethodVisible = thirdMethod.isAvailable();
                } else {
                    thirdMethodVisible = false;
                }
            } else {
                thirdMethodVisible = false;
            }

            if((flags & 0x30200L) != 0L && model != null) {
                loading = model.isInProgress();
            } else {
                loading = false;
            }
        } else {
            // These defaults satisfy Java's definite-assignment rule. None of them is applied,
            // because every view update below needs a bit from 0x3ff13.
            thirdMethod = null;
            firstMethod = null;
            secondMethod = null;
            closeAction = null;
            infoTextValue = null;
            swipeAction = null;
            imageUrl = null;
            fourthMethod = null;
            amountToPayText = null;
            addCardVisible = false;
            firstMethodVisible = false;
            thirdMethodVisible = false;
            secondMethodVisible = false;
            amount = 0.0F;
            swipeVisible = false;
            payActive = false;
            fourthMethodVisible = false;
            loading = false;
        }

        // The add-card block is shown or hidden from shouldAddCard.
        if((flags & 0x21200L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.contentBinding.getRoot(), addCardVisible);
        }

        if((flags & 0x20200L) != 0L) {
            // Hands the whole model to the add-card binding, which reads from it during its own
            // pass at the end of this method.
            this.contentBinding.setViewModel(model);
            TextViewBindingAdapter.setText(this.infoText, infoTextValue);
            this.swipeToPay.setOnSwipeListener(swipeAction);
            this.toolbar.setOnCloseAction(closeAction);
        }

        if((flags & 0x20a00L) != 0L) {
            this.amountView.setAmount(amount);
        }

        if((flags & 0x20202L) != 0L) {
            // Each method row is shown only when its method exists and reports isAvailable, and
            // the row receives that method as its view model.
            ViewBindingsKt.setVisibleOrGone(this.firstRow.getRoot(), firstMethodVisible);
            this.firstRow.setViewModel(firstMethod);
        }

        if((flags & 0x20600L) != 0L) {
            ImageView image = this.imageView;
            // Loads the store logo URL into the image, at the size given by a dimension resource.
            // A null model gives a null URL.
            ImageLoader.load(image, imageUrl, null, null, image.getResources().getDimension(R.dimen.payment_option_image), 0, false, false, null, null, null);
        }

        if((flags & 0x20300L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.thirdRow.getRoot(), thirdMethodVisible);
            this.thirdRow.setViewModel(thirdMethod);
        }

        if((flags & 0x20210L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.secondRow.getRoot(), secondMethodVisible);
            this.secondRow.setViewModel(secondMethod);
        }

        if((0x30200L & flags) != 0L) {
            // The loading view follows the model's inProgress state.
            ViewBindingsKt.setVisibleOrGone(this.loadView, loading);
        }

        if((flags & 0x20201L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.priceRow.getRoot(), fourthMethodVisible);
            this.priceRow.setViewModel(fourthMethod);
        }

        if((0x22200L & flags) != 0L) {
            this.swipeToPay.setActiveStatus(payActive);
        }

        if((0x24200L & flags) != 0L) {
            this.swipeToPay.setAmountToPayText(amountToPayText);
        }

        // The pay label comes from a string resource and does not depend on the model, so it is
        // set only on full invalidation.
        if((0x20000L & flags) != 0L) {
            SwipeToPayView payView = this.swipeToPay;
            payView.setPayText(payView.getResources().getString(R.string.swipe_to_pay));
        }

        if((flags & 0x28200L) != 0L) {
            // The swipe view's visibility follows confirmationSliderVisible.
            ViewBindingsKt.setVisibleOrInvisible(this.swipeToPay, swipeVisible);
        }

        // Included bindings run after this binding has handed them their view models, so they bind
        // with the values just set.
        ViewDataBinding.executeBindingsOn(this.firstRow);
        ViewDataBinding.executeBindingsOn(this.thirdRow);
        ViewDataBinding.executeBindingsOn(this.priceRow);
        ViewDataBinding.executeBindingsOn(this.secondRow);
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or any included binding reports
        // pending bindings.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        if(this.firstRow.hasPendingBindings()) {
            return true;
        } else if(this.thirdRow.hasPendingBindings()) {
            return true;
        } else if(this.priceRow.hasPendingBindings()) {
            return true;
        } else if(this.secondRow.hasPendingBindings()) {
            return true;
        } else if(this.contentBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20000 is part of every mask in executeBindings, so everything is rebound.
            this.dirtyFlags = 131072L;
        }

        // Included bindings are invalidated too, so a full rebind reaches every row and the
        // add-card block.
        this.firstRow.invalidateAll();
        this.thirdRow.invalidateAll();
        this.priceRow.invalidateAll();
        this.secondRow.invalidateAll();
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration. 0, 1, 4 and 8 are the method
        // objects and 9 is the model; each case forwards to the handler that sets that slot's bit.
        switch (localFieldId) {
            case 0:
                return this.onChangeMethodName((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
            case 1:
                return this.onChangeSwipeAction((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
            case 2:
                return this.onChangeAmount((AmountBinding) object, fieldId);
            case 3:
                return this.onChangeLabel((AmountBinding) object, fieldId);
            case 4:
                return this.onChangeMethodCount((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
            case 5:
                return this.onChangeStatus((BaseBinding) object, fieldId);
            case 6:
                return this.onChangeSubtitle((AmountBinding) object, fieldId);
            case 7:
                return this.onChangeCardState((AmountBinding) object, fieldId);
            case 8:
                return this.onChangeCloseIcon((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
            case 9:
                return this.onChangeViewModel((PaymentOptionsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only the viewModel variable is accepted. Any other id returns false, and the variable is
        // not stored.
        if(BR.viewModel == variableId) {
            this.setViewModel((PaymentOptionsViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Re-registers the model as local field 9 so its property changes reach onChangeViewModel,
     * then sets 512 so the next pass re-reads every model value.
     */
    public void setViewModel(PaymentOptionsViewModel model) {
        super.updateRegistration(9, model);
        super.viewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        // Notifies observers of this binding's viewModel property, then schedules the pass that
        // applies bit 512.
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Serves as the toolbar's close callback; invoking it calls requestConfirmation on the last
     * bound model.
     */
    public static class CloseActionBinder implements Function0<Unit> {
        private PaymentOptionsViewModel value;

        /**
         * Returns itself for a non-null model and null otherwise, so the caller can hand the
         * result straight to a view as an optional listener.
         */
        public CloseActionBinder bindTo(PaymentOptionsViewModel model) {
            this.value = model;
            CloseActionBinder binder;
            if (model == null) {
                binder = null;
            } else {
                binder = this;
            }

            return binder;
        }

        @Override
        public Unit invoke() {
            // Reached only through an instance returned by bindTo, which has a non-null model at
            // that point.
            this.value.requestConfirmation();
            return null;
        }
    }

    /**
     * Serves as the swipe view's listener; invoking it calls submitSelection on the last bound
     * model.
     */
    public static class SwipeActionBinder implements Function0<Unit> {
        private PaymentOptionsViewModel value;

        /**
         * Same contract as CloseActionBinder.bindTo: it returns null for a null model, so the
         * swipe view gets no listener.
         */
        public SwipeActionBinder bindTo(PaymentOptionsViewModel model) {
            this.value = model;
            SwipeActionBinder binder;
            if (model == null) {
                binder = null;
            } else {
                binder = this;
            }

            return binder;
        }

        @Override
        public Unit invoke() {
            this.value.submitSelection();
            return null;
        }
    }
}
