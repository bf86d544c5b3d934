/*
 * Binds a saved card cell to a CreditCardViewModel. The view model is observed as local field 0,
 * and any change to its properties sets dirty bit 0x1 and requests a rebind. executeBindings then
 * rewrites every view from a fresh read of the model. Bit 0x2, set by invalidateAll, also makes
 * that pass attach the three click listeners. Each listener is a ClickHandlers carrying a source
 * id, which onItemClick maps to an action on the view model that is set at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtafen.core.ui.LinkButton;

import app.clicks.ClickHandlers;
import app.image.ViewBindingsKt;
import payment.ui.CreditCardViewModel;

/**
 * Payment settings' card cell (payment_settings_cell_credit_card): the saved card's logo, name and
 * masked number; its links change or remove the card (CreditCardViewModel's confirmChange and
 * confirmRemove, shown while the card can be edited) or, for an unbound card, delete it (onDeleteClick).
 */
public class LinkCardBindingImpl extends LinkCardBinding implements ClickHandlers.ClickListener {
    private final View.OnClickListener changeListener;
    private final View.OnClickListener removeListener;
    private final View.OnClickListener deleteListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public LinkCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's nine tagged views into the array that the private
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private LinkCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, which setViewModel
        // registers.
        super(bindingComponent, root, 1, (View) bindings[1], (LinkButton) bindings[6], (ImageView) bindings[3],
                (LinkButton) bindings[7], (ConstraintLayout) bindings[2], (TextView) bindings[4],
                (LinkButton) bindings[8], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags of views 1 to 8, so they no longer hold layout tag values once the
        // binding owns them.
        for (int i = 1; i < 9; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Source ids 1, 2 and 3 are the values onItemClick tests: 1 means change, 2 means remove,
        // and any other id means delete.
        changeListener = new ClickHandlers(this, 1);
        removeListener = new ClickHandlers(this, 2);
        deleteListener = new ClickHandlers(this, 3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CreditCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CreditCardViewModel viewModel) {
        // Registers the new model as field 0 and drops the watch on the previous one, so
        // onFieldChange only hears from the current model. A null model just ends the watch.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CreditCardViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.confirmChange();
        } else if (sourceId == 2) {
            viewModel.confirmRemove();
        } else {
            // Any source id other than 1 or 2 lands here, which, given the three listeners, means
            // id 3.
            viewModel.onDeleteClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreditCardViewModel viewModel = this.viewModel;
        boolean hasCard = false;
        boolean canEdit = false;
        boolean unbound = false;
        int logo = 0;
        String name = null;
        String number = null;
        // A null view model leaves hasCard, canEdit and unbound false. Content, background and all
        // three links are then hidden, the icon gets resource 0 and both texts get null.
        if (viewModel != null) {
            hasCard = viewModel.getCreditCard1() != null;
            canEdit = viewModel.getCanEdit();
            unbound = viewModel.isUnbound();
            logo = viewModel.getCardLogoResId();
            name = viewModel.getCardName();
            number = viewModel.getFormattedCardNumber();
        }
        // Listeners are attached only on a pass after invalidateAll. For example, a fresh binding
        // plus setViewModel gives 0x3, so they are set; a later model change gives 0x1 and skips
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            primaryLinkButton.setOnClickListener(changeListener);
            secondaryLinkButton.setOnClickListener(removeListener);
            tertiaryLinkButton.setOnClickListener(deleteListener);
        }
        ViewBindingsKt.setVisibleOrGone(contentLayout, hasCard);
        ViewBindingsKt.setVisibleOrGone(backgroundView, hasCard);
        ViewBindingsKt.setImageResourceId(iconView, logo);
        TextViewBindingAdapter.setText(titleTextView, name);
        TextViewBindingAdapter.setText(descriptionTextView, number);
        // Change and remove need canEdit and a bound card. Delete shows whenever the card is
        // unbound, whatever canEdit is. For example, canEdit true with unbound true shows only
        // delete.
        ViewBindingsKt.setVisibleOrGone(primaryLinkButton, canEdit && !unbound);
        ViewBindingsKt.setVisibleOrGone(secondaryLinkButton, canEdit && !unbound);
        ViewBindingsKt.setVisibleOrGone(tertiaryLinkButton, unbound);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is replaced. That is harmless
            // because executeBindings rereads every value regardless of that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every property of the model counts as a change, whatever the fieldId. Returning true
        // makes the library request a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
