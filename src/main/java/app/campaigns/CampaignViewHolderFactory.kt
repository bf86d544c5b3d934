/*
 * Supplies the campaign row layout to CampaignListAdapter by overriding its binding hook, and the
 * companion offers a plain factory method.
 */
package app.campaigns

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.selection.CampaignListAdapter
import app.ui.binding2.CampaignItemBinding

class CampaignViewHolderFactory : CampaignListAdapter() {
    override fun createCustomBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        // Passing false means the inflated row is not attached to parent here, and parent only
        // supplies layout params.
        return CampaignItemBinding.inflate(inflater, parent, false)
    }

    companion object CampaignFactoryCompanion {
        fun create(): CampaignViewHolderFactory {
            return CampaignViewHolderFactory()
        }
    }
}
