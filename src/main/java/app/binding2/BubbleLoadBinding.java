/*
 * Binds a BonusStatementsPresenter to a paged list screen with a toolbar, a title text and a
 * loading view. The presenter is observed as local field 0, and markDirty turns each changed
 * property into a bit so that executeBindings rereads only affected values. It sets the list's
 * items and a load-more listener, plus the toolbar title and close action. The title or loading
 * view shows only while the list is empty. Two cached function objects are re-pointed at each new
 * presenter.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import bonus3.BonusItemAdapter;
import bonus3.BonusStatementsPresenter;
import app.databinding.BR;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

public class BubbleLoadBinding extends ToolbarListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final BubbleLoadView loadView;
    private BubbleLoadBinding.CloseAction closeActionCache;
    private BubbleLoadBinding.RetryAction retryActionCache;
    /**
     * Bits: 1 new presenter, 2 items, 4 prefetch limit, 8 progressVisible, 16 inProgress, 32 setup
     * from invalidateAll; 64 to 512 are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public BubbleLoadBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the bit and returns true for the five tracked ids; any other property change returns
     * false and triggers no rebind.
     */
    private boolean markDirty(BonusStatementsPresenter bvonusFreemiumViewModel, int fieldId){
        boolean consumed=false;
        if(fieldId==BR._all){
            synchronized(this){
                dirtyFlags|=1L;
            }
            return true;
        }if(fieldId==BR.items){
            synchronized(this){
                dirtyFlags|=2L;
            }
            return true;
        }if(fieldId==BR.preFetchingLimit){
            synchronized(this){
                dirtyFlags|=4L;
            }
            return true;
        }if(fieldId==BR.progressVisible){
            synchronized(this){
                dirtyFlags|=8L;
            }
            return true;
        }if(fieldId==BR.inProgress){
            synchronized(this){
                dirtyFlags|=16L;
            }
            return true;
        }
        return consumed;
    }
    @Override
    public boolean setVariable(int variableId,Object variable){
        boolean consumed=false;
        if(BR.viewModel==variableId){
            consumed=true;
            setViewModel((BonusStatementsPresenter)variable);
        }
        return consumed;
    }
    public void setViewModel(BonusStatementsPresenter viewModel){
        // Moves the observer to the new presenter so its property changes reach onFieldChange as
        // local field 0.
        updateRegistration(0,viewModel);
        this.viewModel=viewModel;
        synchronized(this){
            dirtyFlags|=1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings(){
        long dirtyFlags;
        synchronized(this){
            dirtyFlags=this.dirtyFlags;
            this.dirtyFlags=0L;
        }
        BonusStatementsPresenter viewModel=this.viewModel;
        BubbleLoadBinding.RetryAction viewModelOnRetryAndroidxDatabindingViewDataBindingDirtyFlags=null;
        boolean viewModelGetIsProgressVisible=false;
        boolean viewModelGetLoading=false;
        boolean viewModelNotLoading=false;
        java.lang.String viewModelGetTitle=null;
        BubbleLoadBinding.CloseAction viewModelOnCloseClickedAndroidxDatabindingViewDataBindingDirtyFlags=null;
        int viewModelGetPreFetchingLimit=0;
        java.util.List viewModelGetItemsAndroidxDatabindingViewDataBindingDirtyFlags=null;
        // 63 covers the six stored bits; each mask below adds 32 and 1 to the bits a value depends
        // on, e.g. 37 = 32 + 4 + 1 for the prefetch limit and retry action.
        long dirtyFlagsTrigger=dirtyFlags&63L;
        if(dirtyFlagsTrigger!=0L){
            boolean dirtyFlagsTrigger_1=(dirtyFlags&37L)!=0L;
            if(dirtyFlagsTrigger_1){
                viewModel=this.viewModel;
                if(viewModel!=null){
                    if(retryActionCache==null){
                        retryActionCache=new RetryAction();
                    }
                    viewModelOnRetryAndroidxDatabindingViewDataBindingDirtyFlags=retryActionCache.bind(viewModel);
                    viewModelGetPreFetchingLimit=viewModel.getPrefetchThreshold();
                }
            }
            boolean dirtyFlagsTrigger_2=(dirtyFlags&33L)!=0L;
            if(dirtyFlagsTrigger_2){
                viewModel=this.viewModel;
                if(viewModel!=null){
                    viewModelGetTitle=viewModel.getTitle();
                    if(closeActionCache==null){
                        closeActionCache=new CloseAction();
                    }
                    viewModelOnCloseClickedAndroidxDatabindingViewDataBindingDirtyFlags=closeActionCache.bind(viewModel);
                }
            }
            // 57 = 32 + 16 + 8 + 1, so the empty check also reruns when inProgress changes, since
            // the visibility below depends on both.
            boolean dirtyFlagsTrigger_3=(dirtyFlags&57L)!=0L;
            if(dirtyFlagsTrigger_3){
                viewModel=this.viewModel;
                if(viewModel!=null){
                    // The local named progress visible holds isListEmpty; with a null presenter it
                    // stays false and both views end up hidden.
                    viewModelGetIsProgressVisible=viewModel.isListEmpty();
                }
                boolean dirtyFlagsTrigger_4=(dirtyFlags&57L)!=0L;
                if(dirtyFlagsTrigger_4){
                    // the extra bits tell below whether the loading state has to be read
                    if(viewModelGetIsProgressVisible){
                        // These bits change only the local copy, whose field was already cleared,
                        // so they never carry into the next pass, and they lie above 63 so they
                        // never clash with stored bits.
                        dirtyFlags|=128;
                        dirtyFlags|=512;
                    }else{
                        dirtyFlags|=64;
                        dirtyFlags|=256;
                    }
                }
            }
            boolean dirtyFlagsTrigger_5=(dirtyFlags&35L)!=0L;
            if(dirtyFlagsTrigger_5){
                viewModel=this.viewModel;
                if(viewModel!=null){
                    viewModelGetItemsAndroidxDatabindingViewDataBindingDirtyFlags=viewModel.getAllItems();
                }
            }
        }
        // 640 = 512 + 128, bits set only when the list is empty, so isInProgress is read only
        // then.
        boolean dirtyFlagsTrigger_6=(dirtyFlags&640L)!=0L;
        if(dirtyFlagsTrigger_6){
            viewModel=this.viewModel;
            if(viewModel!=null){
                viewModelGetLoading=viewModel.isInProgress();
            }
            boolean dirtyFlagsTrigger_7=(dirtyFlags&512L)!=0L;
            if(dirtyFlagsTrigger_7){
                viewModelNotLoading=!viewModelGetLoading;
            }
        }
        boolean titleVisible=false;
        boolean loadVisible=false;
        boolean dirtyFlagsTrigger_7=(dirtyFlags&57L)!=0L;
        if(dirtyFlagsTrigger_7){
            // Example: an inProgress change (16) with an empty list sets 640 and reads
            // isInProgress true, so the loading view shows and the title hides; with a non-empty
            // list both stay false and both views are hidden.
            loadVisible=viewModelGetIsProgressVisible?viewModelGetLoading:false;
            titleVisible=viewModelGetIsProgressVisible?viewModelNotLoading:false;
        }
        if(dirtyFlagsTrigger_7){
            ViewBindingsKt.setVisibleOrGone(this.titleView,titleVisible);
            ViewBindingsKt.setVisibleOrGone(this.loadView,loadVisible);
        }
        if((dirtyFlags&32L)!=0L){
            // The adapter is set only in the setup pass and before the items below, so later item
            // changes reuse it.
            this.list.setAdapter(BonusItemAdapter.create());
        }
        if((dirtyFlags&35L)!=0L){
            RecyclerViewBindingsKt.setItems(this.list,viewModelGetItemsAndroidxDatabindingViewDataBindingDirtyFlags);
        }
        if((dirtyFlags&37L)!=0L){
            // Reapplied when the presenter or prefetch limit changes; the retry action passed here
            // calls loadMore on the bound presenter.
            ViewBindingsKt.addLoadMoreListener(this.list,viewModelGetPreFetchingLimit,viewModelOnRetryAndroidxDatabindingViewDataBindingDirtyFlags);
        }
        if((dirtyFlags&33L)!=0L){
            // The close action and title share mask 33, so they change only with a new presenter
            // or the setup pass.
            this.toolbar.setOnCloseAction(viewModelOnCloseClickedAndroidxDatabindingViewDataBindingDirtyFlags);
            this.toolbar.setToolbarTitle(viewModelGetTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 32, which every stored-bit mask in executeBindings includes,
            // so the next pass rereads and rewrites all views.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    private BubbleLoadBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 is the observed presenter; of the five mapped views, slot 2 is the
        // list and slot 1 the toolbar handed to the base.
        super(bindingComponent, view, 1, (RecyclerView)bindings[2], (ToolbarView)bindings[1]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView)bindings[3];
        titleView.setTag(null);
        loadView = (BubbleLoadView)bindings[4];
        loadView.setTag(null);
        list.setTag(null);
        toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return markDirty((BonusStatementsPresenter) object, fieldId);
    }

    /**
     * Toolbar close action; invoking it calls onRefresh on the bound presenter, and bind returns
     * null for a null presenter so no action is set.
     */
    public static class CloseAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        private BonusStatementsPresenter viewModel;

        @Override
        public kotlin.Unit invoke() {
            viewModel.onRefresh();
            return null;
        }

        public BubbleLoadBinding.CloseAction bind(BonusStatementsPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Load-more callback; invoking it calls loadMore, and bind likewise returns null for a null
     * presenter.
     */
    public static class RetryAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        private BonusStatementsPresenter viewModel;

        @Override
        public kotlin.Unit invoke() {
            viewModel.loadMore();
            return null;
        }

        public BubbleLoadBinding.RetryAction bind(BonusStatementsPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }


}
