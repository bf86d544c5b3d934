/*
 * Shows an InfoBannerView inside a LinearLayout and binds its visibility and its close and link
 * actions to a SandboxBannersViewModel. setModel registers the model in slot 0, and
 * onChangeModelField turns its callbacks into dirty bits. executeBindings takes a snapshot of the
 * bits and updates the banner. The two action classes are created once, cached in fields and
 * pointed at the current model on each rebind, and the banner reaches the model through them.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.InfoBannerView;

import kotlin.jvm.functions.Function0;
import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.sandbox.banners.SandboxBannersViewModel;
import kotlin.Unit;
import app.styling.ButtonStyler;

public class InfoBannerBinding extends FormBinding2 {
    @Nullable
    private static final IncludedLayouts includeLayout = null;
    /**
     * A null id map makes mapBindings find the views by layout tag only.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    /**
     * Cached action instances. bind changes them in place, so the object the banner already holds
     * follows each new model.
     */
    private LinkAction linkActionCache;
    private CloseAction closeActionCache;
    /**
     * Bits: 0x1 is a model swap or all properties, 0x2 is infoBannerShown and 0x4 is a full rebind
     * from invalidateAll.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final InfoBannerView bannerView;

    public InfoBannerBinding(final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        // Two slots: 0 is the root layout and 1 is the banner view.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, InfoBannerBinding.includeLayout, viewIds));
    }

    private boolean onChangeModelField(@NonNull final SandboxBannersViewModel sandboxBannersViewModel, final int n) {
        // BR._all shares bit 0x1 with a model swap, which refreshes the visibility and binds both
        // actions again.
        if (n == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == BR.infoBannerShown) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private InfoBannerBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 1 is the single observed field, the model registered in slot 0.
        super(dataBindingComponent, view, 1);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag(null);
        this.bannerView = (InfoBannerView) array[1];
        this.bannerView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onChangeModelField((SandboxBannersViewModel) o, n2);
    }

    @Override
    public boolean setVariable(final int i, @Nullable final Object o) {
        boolean b = true;
        if (BR.model == i) {
            this.setModel((SandboxBannersViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    public void setModel(@Nullable final SandboxBannersViewModel model) {
        // Registers slot 0 on the new model, stores the model in mFormState, sets bit 0x1 and
        // schedules a rebind.
        this.updateRegistration(0, model);
        this.mFormState = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SandboxBannersViewModel model = mFormState;
        CloseAction onInfoBannerCloseClick = null;
        LinkAction onInfoBannerLinkClick = null;
        boolean visible = false;
        if ((dirtyFlags & 0x7L) != 0L) {
            // The actions are rebuilt only on bit 0x1 or 0x4. A lone visibility change (0x2) skips
            // this block, and with no model both actions stay null.
            if ((dirtyFlags & 0x5L) != 0L && model != null) {
                LinkAction onInfoBannerLinkClickCache = linkActionCache;

                if (onInfoBannerLinkClickCache == null) {
                    onInfoBannerLinkClickCache = new LinkAction();
                    linkActionCache = onInfoBannerLinkClickCache;
                }
                onInfoBannerLinkClick = onInfoBannerLinkClickCache.bind(model);

                CloseAction closeAction = closeActionCache;

                if (closeAction == null) {
                    closeAction = new CloseAction();
                    closeActionCache = closeAction;
                }
                onInfoBannerCloseClick = closeAction.bind(model);
            }
            // Read for any set bit. With no model, visible stays false.
            if (model != null) {
                visible = model.isInfoBannerShown();
            }
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            ButtonStyler.applyStyle(rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Mask 0x7 covers every bit, so flags of 0x2 after an infoBannerShown change still
            // update the visibility.
            ViewBindingsKt.setVisibleOrGone(this.bannerView, visible);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // With no model, null is passed for both actions.
            this.bannerView.setOnCloseAction(onInfoBannerCloseClick);
            this.bannerView.setOnLinkAction(onInfoBannerLinkClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    /**
     * Adapts the model's dismissInfoBanner to a Kotlin no-argument function, the type the banner
     * takes for its close action.
     */
    public static class CloseAction implements Function0<Unit> {
        private SandboxBannersViewModel model;

        @Override
        @Nullable
        public Unit invoke() {
            model.dismissInfoBanner();
            return null;
        }

        @Nullable
        public CloseAction bind(@Nullable final SandboxBannersViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Follows the same pattern as CloseAction, forwarding to onInfoBannerLinkClick.
     */
    public static class LinkAction implements Function0<Unit> {
        private SandboxBannersViewModel model;

        @Override
        @Nullable
        public Unit invoke() {
            model.onInfoBannerLinkClick();
            return null;
        }

        @Nullable
        public LinkAction bind(@Nullable final SandboxBannersViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }
    }
}
