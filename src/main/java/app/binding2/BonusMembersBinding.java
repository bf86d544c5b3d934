/*
 * Abstract binding base holding fourteen views of a bonus overview screen, among them two lists,
 * two summary views and two dividers, plus the BonusOverviewViewModel a subclass binds. It only
 * stores what a subclass constructor passes in.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bonus.overview.BonusOverviewViewModel;
import com.ixtafen.bonus.view.BonusProgressMemberView;
import com.ixtafen.bonus.view.BonusSummaryView;
import com.ixtafen.core.ui.DividerView;
import com.ixtafen.core.ui.MoneyTextView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

public abstract class BonusMembersBinding extends ViewDataBinding {

	public final ImageView arrowView;
	public final MoneyTextView amountView;
	public final BonusSummaryView summaryView;
	public final BonusProgressMemberView progressView;
	public final TextView statusView;
	public final TextView labelView;
	public final RecyclerView optionsList;
	public final DividerView bottomDivider;
	public final BonusSummaryView secondarySummaryView;
	public final RecyclerView membersList;
	public final TextView subtitleView;
	public final DividerView topDivider;
	public final ToolbarView toolbar;
	public final ImageView iconView;

	/**
	 * Protected so a subclass can set and read it; nothing in this class does.
	 */
	protected BonusOverviewViewModel viewModel;

	/**
	 * Subclasses must pass views in this parameter order, which differs from the field order;
	 * several parameters share a type, so swapped arguments still compile but bind the wrong
	 * views.
	 */
	protected BonusMembersBinding(Object _bindingComponent, View root, int localFieldCount
		, TextView labelView
		, TextView subtitleView
		, MoneyTextView amountView
		, BonusSummaryView summaryView
		, DividerView topDivider
		, DividerView bottomDivider
		, TextView statusView
		, BonusProgressMemberView progressView
		, RecyclerView membersList
		, RecyclerView optionsList
		, BonusSummaryView secondarySummaryView
		, ImageView iconView
		, ImageView arrowView
		, ToolbarView toolbar
	) {
		// localFieldCount is forwarded to ViewDataBinding as the number of observed objects a
		// subclass may register.
		super(_bindingComponent, root, localFieldCount);
		this.labelView = labelView;
		this.subtitleView = subtitleView;
		this.amountView = amountView;
		this.summaryView = summaryView;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
		this.statusView = statusView;
		this.progressView = progressView;
		this.membersList = membersList;
		this.optionsList = optionsList;
		this.secondarySummaryView = secondarySummaryView;
		this.iconView = iconView;
		this.arrowView = arrowView;
		this.toolbar = toolbar;
	}
}
