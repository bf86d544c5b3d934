/*
 * Abstract base for a toolbar page layout: it exposes the content container, button, title text,
 * item list and toolbar view as public fields, plus the bindable ticket selection view model.
 * Subclasses supply the views from their mapped bindings and fill in the bound state.
 */
package app.chain.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ticket.select.BaseTicketSelectionViewModel;

import com.ixtafen.core.ui.toolbars.ToolbarView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final Button backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ToolbarView toolbarView;

    @Bindable
    protected BaseTicketSelectionViewModel mViewModel;

    /**
     * The views are stored as given; the subclass constructor takes them from its bindings array.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentContainer, Button backButton, TextView titleText, RecyclerView itemList
        , ToolbarView toolbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.backButton = backButton;
        this.titleText = titleText;
        this.itemList = itemList;
        this.toolbarView = toolbarView;
    }
}
