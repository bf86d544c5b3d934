/*
 * Abstract base binding for one month of the bonus graph: it stores the row's views as public
 * final fields and leaves binding the protected viewModel to subclasses. inflate goes through
 * ViewDataBinding.inflateInternal with BonusViewIds.byMonthItem and the default component. The
 * object returned is whatever the binder mapper builds for that layout, and the cast fails if that
 * is not a subclass of this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bonus2.BonusMonthItem;
import com.ixtafen.core.ui.MoneyTextView;
import resources.BonusViewIds;

/**
 * Base binding of a month of the bonus overview's graph (bonus_by_month_item, AmountCardBinding):
 * the month's title, its bar (iconView, as tall as the month's fraction) and amount.
 */
public abstract class AmountCardBaseBinding extends ViewDataBinding {

    public final MoneyTextView amountView;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;

    /**
     * Nothing in this class writes or reads this field; a subclass sets it and binds the views
     * from it.
     */
    protected BonusMonthItem viewModel;

    protected AmountCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
            MoneyTextView amountView, ImageView iconView, ConstraintLayout contentLayout, TextView titleView) {
        // The views arrive already found by the subclass; this constructor only passes
        // localFieldCount on and stores them.
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    public static AmountCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AmountCardBaseBinding) ViewDataBinding.inflateInternal(inflater, BonusViewIds.byMonthItem, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
