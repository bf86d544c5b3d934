/*
 * Binds a WizardController to a paged wizard screen made of a RecyclerView pager, dots indicator,
 * toolbar, fading overlay and two buttons. The controller is observed in slot 0, and onFieldChange
 * passes its property changes to updateFieldChange, which sets per-property dirty bits.
 * setViewModel sets 0x1 and invalidateAll sets 0x200. executeBindings reads only the getters whose
 * bits are set and updates only the matching views. Both button listeners route into onItemClick,
 * and ActionCallback turns the controller into the toolbar's close action.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ViewBindingsKt;
import app.clicks.ClickHandlers;
import com.ixtafen.core.arch.ArchIds;
import app.databinding.BR;
import com.ixtafen.core.ui.DotsIndicator;
import com.ixtafen.core.ui.LinkButton;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.styling.ButtonStyler;
import app.ui.text.TextResource;
import ui.widgets2.BindingAdaptersKt;
import ui.widgets2.WizardController;
import ui.widgets2.WizardStep;
import ui.widgets2.WizardStepAdapter;

import java.util.List;

public class ToolbarPagerBindingImpl extends ToolbarPagerBinding implements ClickHandlers.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here are mapped by id rather than by binding tag; the view with dotsId
        // lands in slot 7, which becomes the root field.
        sViewsWithIds.put(ArchIds.dotsId, 7);
    }

    // views
    private final ConstraintLayout root2;

    private final RecyclerView list;

    private final View overlay;

    private final View.OnClickListener nextClickListener;

    private final View.OnClickListener previousClickListener;

    // variables
    private long dirtyFlags = -1;

    /**
     * Reused across rebinds; bind repoints it at the current controller instead of allocating a
     * new callback each time.
     */
    private ToolbarPagerBindingImpl.ActionCallback actionCallback;

    public ToolbarPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Maps a changed controller property to the dirty bit that selects what executeBindings
     * recomputes, returning false for unknown properties so no rebind happens. Some properties
     * share a bit: items, stepCount and hasMultipleSteps set 0x1, which reruns every data block,
     * and currentStepIndex and scrollToTop both set 0x80.
     */
    private boolean updateFieldChange(WizardController vm, int fieldId) {
        // items
        if (fieldId == BR.items) {
            synchronized (this) { dirtyFlags |= 0x1L; } return true;
        }
        // nextStepPosition
        if (fieldId == BR.nextStepPosition) {
            synchronized (this) { dirtyFlags |= 0x10L; } return true;
        }
        // currentStepIndex
        if (fieldId == BR.currentStepIndex) {
            synchronized (this) { dirtyFlags |= 0x80L; } return true;
        }
        // stepCount
        if (fieldId == BR.stepCount) {
            synchronized (this) { dirtyFlags |= 0x1L; } return true;
        }
        // footerAlpha
        if (fieldId == BR.footerAlpha) {
            // Example: 0x20 matches only the 0x221 test in executeBindings, so the overlay alpha
            // is refreshed and nothing else changes.
            synchronized (this) { dirtyFlags |= 0x20L; } return true;
        }
        // toolbarElevation
        if (fieldId == BR.toolbarElevation) {
            synchronized (this) { dirtyFlags |= 0x2L; } return true;
        }
        // onPageSelected
        if (fieldId == BR.onPageSelected) {
            synchronized (this) { dirtyFlags |= 0x8L; } return true;
        }
        // scrollToTop
        if (fieldId == BR.scrollToTop) {
            synchronized (this) { dirtyFlags |= 0x80L; } return true;
        }
        // hasMultipleSteps
        if (fieldId == BR.hasMultipleSteps) {
            synchronized (this) { dirtyFlags |= 0x1L; } return true;
        }
        // toolbarElevationAnimated
        if (fieldId == BR.toolbarElevationAnimated) {
            synchronized (this) { dirtyFlags |= 0x4L; } return true;
        }
        // footerAlphaAnimated
        if (fieldId == BR.footerAlphaAnimated) {
            synchronized (this) { dirtyFlags |= 0x40L; } return true;
        }
        // currentButton
        if (fieldId == BR.currentButton) {
            synchronized (this) { dirtyFlags |= 0x100L; } return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WizardController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WizardController controller) {
        // Slot 0 is the one reserved by localFieldCount 1; registering moves observation from any
        // previous controller to this one.
        updateRegistration(0, controller);
        // Every data-block mask in executeBindings includes 0x1, so a new controller refreshes all
        // bound values except the 0x200-only styling.
        viewModel = controller; synchronized (this) { dirtyFlags |= 0x1L; } notifyPropertyChanged(BR.viewModel); super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Id 1 belongs to the link button's listener and id 2 to the button's. Both branches call
        // advance, and a null controller makes the click a no-op.
        switch (callbackId) {
            case 1:
                WizardController controller;
                controller = viewModel;
                boolean scope;
                scope = controller != null;
                if (scope) {
                    controller.advance();
                }
                break;
            case 2:
                controller = viewModel;
                scope = controller != null;
                if (scope) {
                    controller.advance();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) { flags = dirtyFlags; dirtyFlags = 0; }
        // models
        WizardController controller = viewModel;
        // fields
        boolean empty = false;
        WizardStepAdapter adapter = null;
        TextResource currentButton = null;
        int nextStepPosition = 0;
        ToolbarPagerBindingImpl.ActionCallback callback = null;
        boolean emptyFirst = false;
        float footerAlpha = 0.0F;
        float footerAlphaAnimated = 0.0F;
        float toolbarElevation = 0.0F;
        float toolbarElevationAnimated = 0.0F;
        int currentStepIndex = 0;
        int stepCount = 0;
        List<WizardStep> items = null;
        Function1<Integer, Unit> onPageSelected = null;
        // 0x3ff spans all ten bits. Each inner test combines a property bit with 0x200 for full
        // invalidation and 0x1 for a new controller or a property mapped to 0x1.
        long mask = flags & 0x3ffL;
        if (mask != 0) {
            // With a controller, empty holds getHasMultipleSteps and callback is the shared
            // ActionCallback bound to it; without one they fall back to false, 0 and null. The
            // adapter is created either way.
            if ((flags & 0x201L) != 0) {
                if (controller != null) {
                    empty = controller.getHasMultipleSteps();
                    stepCount = controller.getStepCount();
                    callback = actionCallback;
                    if (callback == null) {
                        callback = new ToolbarPagerBindingImpl.ActionCallback();
                        actionCallback = callback;
                    }
                    callback = callback.bind(controller);
                } else {
                    empty = false;
                    stepCount = 0;
                    callback = null;
                }
                adapter = WizardStepAdapter.create(controller);
                emptyFirst = !empty;
            } else {
                emptyFirst = false;
            }
            if ((flags & 0x301L) != 0) {
                currentButton = controller != null ? controller.getCurrentButton() : null;
            }
            // Items and the page callback are read only when a controller is present; otherwise
            // bindPager receives null for both.
            if ((flags & 0x209L) != 0 && controller != null) {
                onPageSelected = controller.getOnPageSelected();
                items = controller.getItems();
            }
            if ((flags & 0x211L) != 0) {
                nextStepPosition = controller != null ? controller.getNextStepPosition() : 0;
            }
            if ((flags & 0x241L) != 0) {
                footerAlphaAnimated = controller != null ? controller.getFooterAlphaAnimated() : 0.0F;
            }
            if ((flags & 0x203L) != 0) {
                toolbarElevation = controller != null ? controller.getToolbarElevation() : 0.0F;
            }
            if ((flags & 0x281L) != 0) {
                currentStepIndex = controller != null ? controller.getCurrentStepIndex() : 0;
            }
            if ((flags & 0x205L) != 0) {
                toolbarElevationAnimated = controller != null ? controller.getToolbarElevationAnimated() : 0.0F;
            }
            if ((flags & 0x221L) != 0) {
                footerAlpha = controller != null ? controller.getFooterAlpha() : 0.0F;
            }
        }
        // changes
        if ((flags & 0x281L) != 0) {
            dotsIndicator.setActiveDot(currentStepIndex);
        }
        if ((flags & 0x201L) != 0) {
            dotsIndicator.setDotsCount(stepCount);
            list.setAdapter(adapter);
            // emptyFirst is the negation of empty, so the button is shown only when
            // getHasMultipleSteps is false or there is no controller.
            ViewBindingsKt.setVisibleOrGone(button, emptyFirst);
            toolbar.setOnCloseAction(callback);
        }
        // Styling and both click listeners are applied only on construction or explicit
        // invalidateAll, not on model changes.
        if ((flags & 0x200L) != 0) {
            ButtonStyler.applyStyle(root2, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            linkButton.setOnClickListener(nextClickListener);
            button.setOnClickListener(previousClickListener);
        }
        if ((flags & 0x211L) != 0) {
            BindingAdaptersKt.scrollToPage(list, nextStepPosition);
        }
        if ((flags & 0x209L) != 0) {
            BindingAdaptersKt.bindPager(list, items, true, onPageSelected);
        }
        if ((flags & 0x221L) != 0) {
            // View.setAlpha exists from API 11, so older devices skip the static alpha while
            // setAlphaAnimated still runs.
            if (getBuildSdkInt() >= 11) {
                overlay.setAlpha(footerAlpha);
            }
        }
        if ((flags & 0x241L) != 0) {
            BindingAdaptersKt.setAlphaAnimated(overlay, footerAlphaAnimated);
        }
        if ((flags & 0x301L) != 0) {
            // Both buttons show the same currentButton text.
            ViewBindingsKt.setTextFromModel(linkButton, currentButton);
            ViewBindingsKt.setTextFromModel(button, currentButton);
        }
        if ((flags & 0x203L) != 0) {
            // setTranslationZ exists from API 21; the animated variant below runs without this
            // check.
            if (getBuildSdkInt() >= 21) {
                toolbar.setTranslationZ(toolbarElevation);
            }
        }
        if ((flags & 0x205L) != 0) {
            BindingAdaptersKt.setTranslationZAnimated(toolbar, toolbarElevationAnimated);
        }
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
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    private ToolbarPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 7 is the view found through dotsId and is stored as root. Indices 1, 4, 5 and 6
        // are the toolbar, dots indicator, link button and button.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[7], (DotsIndicator) bindings[4], (LinkButton) bindings[5], (Button) bindings[6], (ToolbarView) bindings[1]);
        // bind
        dotsIndicator.setTag(null);
        root2 = (ConstraintLayout) bindings[0];
        root2.setTag(null);
        list = (RecyclerView) bindings[2];
        list.setTag(null);
        overlay = (View) bindings[3];
        overlay.setTag(null);
        linkButton.setTag(null);
        button.setTag(null);
        toolbar.setTag(null);

        setRootTag(root);
        // listeners
        nextClickListener = new ClickHandlers(this, 1);
        // These callback ids are the ones switched on in onItemClick.
        previousClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the controller, is observed, and its changes are decoded by
        // updateFieldChange.
        if (localFieldId != 0) {
            return false;
        }
        return updateFieldChange((WizardController) object, fieldId);
    }
    /**
     * Function0 adapter used as the toolbar close action; invoke forwards to notifyDialogListener
     * on the bound controller.
     */
    public static class ActionCallback implements Function0<Unit> {
        private WizardController viewModel;

        @Override
        public Unit invoke() {
            viewModel.notifyDialogListener();
            return Unit.INSTANCE;
        }

        public ToolbarPagerBindingImpl.ActionCallback bind(WizardController controller) {
            this.viewModel = controller;
            // Returning null for a null controller means the toolbar receives no close action at
            // all, rather than a callback with nothing behind it.
            return (controller == null) ? null : this;
        }
    }
}
