package receipt;

import app.databinding.BR;

/**
 * The binding variable the receipt details screen hands its view model under
 * (ReceiptDetailsFragment's createViewModel): the generic web view screen's BR.viewModel.
 */
public final class ReceiptDimensionValues {
    public static final int detailsDimen = BR.viewModel;
}
