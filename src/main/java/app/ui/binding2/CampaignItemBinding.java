/*
 * Keeps the image, price and name views of campaign_item that a subclass passes to the
 * constructor. The static inflate method creates the binding for that layout through the data
 * binding library's default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.MoneyTextView;

import app.campaigns.CampaignItemViewModel;
import ro.quarevio.store.R;

/**
 * Base binding of a ticket's campaign row (campaign_item, bound by CouponCardBinding): the row's
 * image, price and name, and the campaign item it shows.
 */
public abstract class CampaignItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final MoneyTextView price;
    public final TextView name;
    /**
     * This class declares no setter or getter for this field, so only a subclass fills it or reads
     * it.
     */
    protected CampaignItemViewModel viewModel;

    protected CampaignItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, MoneyTextView price, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.price = price;
        this.name = name;
    }

    /**
     * The cast assumes the library maps campaign_item to a CampaignItemBinding subclass; any other
     * binding class would throw ClassCastException here.
     */
    public static CampaignItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CampaignItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.campaign_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
